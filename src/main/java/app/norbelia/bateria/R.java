package app.norbelia.bateria;

public final class R {
  private R() {}
}

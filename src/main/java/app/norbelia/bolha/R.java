package app.norbelia.bolha;

public final class R {
  private R() {}
}

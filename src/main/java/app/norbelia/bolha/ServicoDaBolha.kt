package app.norbelia.bolha

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

// Mostra a bolha da rota (o ícone do app) por cima dos outros apps.
// Um toque na bolha traz o app de volta.
class ServicoDaBolha : Service() {
  private var bolha: ImageView? = null

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    // Android 8.0+ só aceita TYPE_APPLICATION_OVERLAY pra desenhar sobre outros apps
    @Suppress("DEPRECATION")
    val tipo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
      WindowManager.LayoutParams.TYPE_PHONE
    }
    val parametros = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT,
      tipo,
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
      PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }
    val view = ImageView(this)
    view.setImageDrawable(applicationInfo.loadIcon(packageManager))
    view.setOnClickListener {
      packageManager.getLaunchIntentForPackage(packageName)?.let {
        startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      }
    }
    gerenciador().addView(view, parametros)
    bolha = view
  }

  override fun onDestroy() {
    bolha?.let { gerenciador().removeView(it) }
    bolha = null
    super.onDestroy()
  }

  private fun gerenciador() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

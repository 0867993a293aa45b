package app.norbelia.bateria

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

// Lê o nível de bateria do aparelho (0-100) e se está carregando.
// Também verifica e pede a permissão de instalar atualizações (APK).
class BateriaDoAparelhoModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("BateriaDoAparelho")

    // Retorna o nível de bateria atual (0 a 100), ou -1 se não conseguir ler
    Function("bateria") {
      // -1 keeps a failed read apart from a real 0%.
      val context = appContext.reactContext ?: return@Function -1
      val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
      manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    }

    // Retorna true se o telefone tá carregando (conectado na tomada)
    Function("naTomada") {
      val context = appContext.reactContext ?: return@Function false
      val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
      manager?.isCharging ?: false
    }

    // Android 8.0+ exige autorização pra instalar APK.
    // Retorna true se já tem permissão (sempre em Android < 8.0).
    Function("podeInstalarAtualizacoes") {
      val context = appContext.reactContext ?: return@Function false
      // canRequestPackageInstalls only exists from Android 8.0 (API 26), so older versions skip
      // the call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.packageManager.canRequestPackageInstalls()
      } else {
        true
      }
    }

    // Abre a tela de "Permitir instalar de fontes desconhecidas" pro usuário autorizar
    Function("pedirInstalarAtualizacoes") {
      val context = appContext.reactContext ?: return@Function false
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (!context.packageManager.canRequestPackageInstalls()) {
          val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${context.packageName}")
          ).apply {
            // reactContext is not an Activity, so starting an activity from it needs NEW_TASK or
            // Android throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          context.startActivity(intent)
        }
      }
      // Always false, even when already allowed; the user decides later in settings, so the real
      // answer comes from podeInstalarAtualizacoes.
      false
    }
  }
}

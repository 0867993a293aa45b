/*
 * Exposes an overlay bubble to JavaScript: it checks and requests the draw-over-other-apps
 * permission, then starts or stops ServicoDaBolha. Each function fetches the React context again
 * through contexto(), which throws if none exists yet. mostrar starts the service only when the
 * permission is already granted, so pedirPermissao has to be called first.
 */
package app.norbelia.bolha

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class BolhaDeRotaModule : Module() {
  // Contexto do React; falha se o módulo ainda não tiver um
  private fun contexto(): Context = appContext.reactContext ?: throw IllegalStateException("Sem contexto do React.")
  override fun definition() = ModuleDefinition {
    Name("BolhaDeRota")
    Function("temPermissao") { Settings.canDrawOverlays(contexto()) }
    // Abre a tela de permissão de sobreposição quando ainda não foi concedida
    Function("pedirPermissao") {
      if (!Settings.canDrawOverlays(contexto())) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${contexto().packageName}")).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        contexto().startActivity(intent)
        // Returns false right after opening settings because the user hasn't granted it yet, so
        // call temPermissao later to check.
        false
      } else {
        true
      }
    }
    Function("mostrar") {
      if (!Settings.canDrawOverlays(contexto())) {
        false
      } else {
        val intent = Intent(contexto(), ServicoDaBolha::class.java)
        contexto().startService(intent)
        true
      }
    }
    Function("esconder") {
      // Returns true whether or not the service was running.
      contexto().stopService(Intent(contexto(), ServicoDaBolha::class.java))
      true
    }
  }
}

/*
 * Tests the route bubble module and its overlay service. The permission check and the settings
 * screen follow the shadowed overlay permission, and mostrar and esconder start and stop
 * ServicoDaBolha. The service is also created directly so the test can inspect the window it adds.
 * Unlike the battery module, every function here throws when there is no context.
 */
package app.norbelia.bolha

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.WindowManager
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class BolhaDeRotaModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  // Chama a função pelo nome, como o JavaScript
  private fun chamar(funcao: String, contexto: Context? = app): Any? {
    val host = AppContext(contexto)
    host.register(BolhaDeRotaModule())
    return host.call("BolhaDeRota", funcao)
  }

  @Test
  fun temPermissaoSegueOAparelho() {
    ShadowSettings.setCanDrawOverlays(true)
    assertEquals(true, chamar("temPermissao"))
    ShadowSettings.setCanDrawOverlays(false)
    assertEquals(false, chamar("temPermissao"))
  }

  @Test
  fun pedirPermissaoAbreATelaSoSemPermissao() {
    ShadowSettings.setCanDrawOverlays(false)
    assertEquals(false, chamar("pedirPermissao"))
    val tela = shadowOf(app).nextStartedActivity
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, tela.action)
    assertEquals("package:${app.packageName}", tela.dataString)
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tela.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

    // Once permission is granted, pedirPermissao returns true and opens no screen, while the
    // missing-permission case above returned false.
    ShadowSettings.setCanDrawOverlays(true)
    assertEquals(true, chamar("pedirPermissao"))
    assertNull(shadowOf(app).nextStartedActivity)
  }

  @Test
  fun mostrarEEsconderOServico() {
    ShadowSettings.setCanDrawOverlays(false)
    // Without overlay permission, mostrar returns false and starts no service.
    assertEquals(false, chamar("mostrar"))
    assertNull(shadowOf(app).nextStartedService)

    ShadowSettings.setCanDrawOverlays(true)
    assertEquals(true, chamar("mostrar"))
    assertEquals(ServicoDaBolha::class.java.name, shadowOf(app).nextStartedService.component?.className)
    assertEquals(true, chamar("esconder"))
    assertEquals(ServicoDaBolha::class.java.name, shadowOf(app).nextStoppedService.component?.className)
  }

  @Test
  fun aBolhaFicaSobreOsAppsEUmToqueTrazOApp() {
    val inicio = ComponentName(app, "app.norbelia.entregadornovo.MainActivity")
    // The launcher filter gives getLaunchIntentForPackage something to resolve. Without it, the
    // click listener gets null and starts nothing.
    shadowOf(app.packageManager).addActivityIfNotPresent(inicio)
    shadowOf(app.packageManager).addIntentFilterForActivity(
      inicio,
      IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
    )
    // create() runs onCreate, which adds the bubble to the window manager. single() fails if zero
    // views or several views were added.
    val servico = Robolectric.buildService(ServicoDaBolha::class.java).create()
    val janelas = Shadow.extract<ShadowWindowManagerImpl>(servico.get().getSystemService(Context.WINDOW_SERVICE))
    val bolha = janelas.views.single()
    val parametros = bolha.layoutParams as WindowManager.LayoutParams
    // This holds only when the test runs on API 26 or later, since the service picks TYPE_PHONE
    // below that.
    assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, parametros.type)
    assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, parametros.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    bolha.performClick()
    val aberto = shadowOf(app).nextStartedActivity
    assertEquals(inicio, aberto.component)
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, aberto.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

    // destroy() runs onDestroy, which removes the view and clears the field, so no window remains.
    servico.destroy()
    assertEquals(0, janelas.views.size)
  }

  @Test
  fun semContextoDoReactFalha() {
    for (funcao in listOf("temPermissao", "pedirPermissao", "mostrar", "esconder")) {
      // All four functions must fail with the same IllegalStateException and message when the host
      // has no context.
      val erro = assertThrows(IllegalStateException::class.java) { chamar(funcao, null) }
      assertEquals("Sem contexto do React.", erro.message)
    }
  }
}

/*
 * Checks the battery module through the same name-based calls JavaScript makes. Each test sets
 * state on Robolectric shadows of BatteryManager and PackageManager, calls a function by name and
 * compares the result. The last test repeats the calls with no context to pin the fallback values.
 */
package app.norbelia.bateria

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BateriaDoAparelhoModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * These shadow handles let a test set the battery capacity, the charging state and the install
   * permission that the module then reads back.
   */
  private val bateria = shadowOf(app.getSystemService(BatteryManager::class.java))
  private val pacotes = shadowOf(app.packageManager)

  // Chama a função pelo nome, como o JavaScript
  private fun chamar(funcao: String, contexto: Context? = app): Any? {
    // A new host per call registers a fresh module with the given context, so a null context
    // stands for a missing React context.
    val host = AppContext(contexto)
    host.register(BateriaDoAparelhoModule())
    return host.call("BateriaDoAparelho", funcao)
  }

  @Test
  fun leONivelECarga() {
    bateria.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 73)
    bateria.setIsCharging(true)
    assertEquals(73, chamar("bateria"))
    assertEquals(true, chamar("naTomada"))
    bateria.setIsCharging(false)
    assertEquals(false, chamar("naTomada"))
  }

  @Test
  fun podeInstalarSegueAPermissao() {
    pacotes.setCanRequestPackageInstalls(true)
    assertEquals(true, chamar("podeInstalarAtualizacoes"))
    pacotes.setCanRequestPackageInstalls(false)
    assertEquals(false, chamar("podeInstalarAtualizacoes"))
  }

  @Test
  fun pedirAbreAsConfiguracoesSoSemPermissao() {
    pacotes.setCanRequestPackageInstalls(false)
    assertEquals(false, chamar("pedirInstalarAtualizacoes"))
    // nextStartedActivity removes and returns the oldest recorded start, so the null check after
    // the second call means that call started nothing.
    val tela = shadowOf(app).nextStartedActivity
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, tela.action)
    assertEquals("package:${app.packageName}", tela.dataString)
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tela.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

    pacotes.setCanRequestPackageInstalls(true)
    assertEquals(false, chamar("pedirInstalarAtualizacoes"))
    assertNull(shadowOf(app).nextStartedActivity)
  }

  @Test
  fun semContextoDoReact() {
    bateria.setIsCharging(true)
    pacotes.setCanRequestPackageInstalls(true)
    // Even with the shadows reporting charging and install permission, a null context yields -1
    // for the level and false for the other three functions.
    assertEquals(-1, chamar("bateria", null))
    assertEquals(false, chamar("naTomada", null))
    assertEquals(false, chamar("podeInstalarAtualizacoes", null))
    pacotes.setCanRequestPackageInstalls(false)
    assertEquals(false, chamar("pedirInstalarAtualizacoes", null))
    assertNull(shadowOf(app).nextStartedActivity)
  }
}

package app.norbelia

import app.norbelia.bateria.BateriaDoAparelhoModule
import app.norbelia.bolha.BolhaDeRotaModule
import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// O papel do host: registra os dois módulos no contexto do app (o Android do Robolectric)
// e chama cada função pelo nome, como o JavaScript faria.
@RunWith(RobolectricTestRunner::class)
class Exemplo {
  @Test
  fun executar() {
    val host = AppContext(RuntimeEnvironment.getApplication())
    host.register(BateriaDoAparelhoModule())
    host.register(BolhaDeRotaModule())
    val chamadas = mapOf(
      "BateriaDoAparelho" to listOf("bateria", "naTomada", "podeInstalarAtualizacoes", "pedirInstalarAtualizacoes"),
      "BolhaDeRota" to listOf("temPermissao", "pedirPermissao", "mostrar", "esconder")
    )
    for ((modulo, funcoes) in chamadas) {
      for (funcao in funcoes) println("$modulo.$funcao() = ${host.call(modulo, funcao)}")
    }
  }
}

// Stand-in do host de módulos do Expo: registra os módulos e chama suas funções pelo nome,
// como faz o JavaScript com requireNativeModule("Nome").funcao().
package expo.modules.kotlin

import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AppContext(val reactContext: Context?) {
  private val modulos = mutableMapOf<String, ModuleDefinition>()

  // Entrega este contexto ao módulo e o guarda pelo seu Name
  fun register(module: Module) {
    module.appContext = this
    val definicao = module.definition()
    modulos[definicao.nome] = definicao
  }

  // Falha com NoSuchElementException se o módulo ou a função não existir
  fun call(module: String, function: String): Any? = modulos.getValue(module).funcoes.getValue(function)()
}

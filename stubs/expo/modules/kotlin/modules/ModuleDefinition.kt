// Stand-in do host de módulos do Expo: a definição de um módulo (nome e funções).
package expo.modules.kotlin.modules

class ModuleDefinition(bloco: ModuleDefinition.() -> Unit) {
  var nome = ""
  val funcoes = mutableMapOf<String, () -> Any?>()

  init {
    bloco()
  }

  fun Name(nome: String) {
    this.nome = nome
  }

  // Função sem argumentos que o JavaScript chama pelo nome
  fun Function(nome: String, corpo: () -> Any?) {
    funcoes[nome] = corpo
  }
}

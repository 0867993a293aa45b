// Stand-in do host de módulos do Expo: só o que os módulos deste projeto usam.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  // Entregue pelo host ao registrar o módulo
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

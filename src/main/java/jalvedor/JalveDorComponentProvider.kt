package jalvedor

/**
 * Implemented by the Application, which hands out its app component as the jalve dor component.
 */
interface JalveDorComponentProvider {
    fun jalveDorComponent(): JalveDorComponent
}

package icje

/**
 * Implemented by the Application, which hands out its app component as the icje component.
 */
interface IcjeComponentProvider {
    fun icjeComponent(): IcjeComponent
}

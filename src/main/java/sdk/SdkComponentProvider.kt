package sdk

/**
 * Implemented by the Application, which hands out its app component as the sdk component.
 */
interface SdkComponentProvider {
    fun sdkComponent(): SdkComponent
}

package kyc

/**
 * Implemented by the Application, which hands out its app component as the kyc component.
 */
interface KycComponentProvider {
    fun kycComponent(): KycComponent
}

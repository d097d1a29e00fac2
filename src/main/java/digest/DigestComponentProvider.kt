package digest

/**
 * Implemented by the Application, which hands out its app component as the digest component.
 */
interface DigestComponentProvider {
    fun digestComponent(): DigestComponent
}

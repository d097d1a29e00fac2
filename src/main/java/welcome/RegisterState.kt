/*
 * Registration is either none, pre-register with optional CyroVan data, or post-register with an
 * optional image URL.
 */
package welcome

sealed interface RegisterState {
    data object None : RegisterState
    data class PreRegister(val cyroVan: CyroVan?) : RegisterState
    data class PostRegister(val imageUrl: String?) : RegisterState
}

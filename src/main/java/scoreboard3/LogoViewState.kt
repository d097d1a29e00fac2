/*
 * Either a logo to load from a URL at a given size, or no logo at all.
 */
package scoreboard3

sealed interface LogoViewState {
    data class Available(val url: String, val size: Int) : LogoViewState
    data object Hidden : LogoViewState
}

/*
 * Navigation arguments for the casino tab, holding an optional casino deeplink.
 */
package casino

data class CasinoTabDestinationArgs(
    val casinoDeeplink: String?,
)

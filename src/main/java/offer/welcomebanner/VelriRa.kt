package offer.welcomebanner

/**
 * The info tooltip of a welcome-offer banner: None shows no info button, Url opens the tooltip
 * page at url.
 */
sealed interface VelriRa {
    data object None : VelriRa

    data class Url(val url: String) : VelriRa
}

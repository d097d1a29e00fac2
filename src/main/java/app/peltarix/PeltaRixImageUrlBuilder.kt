package app.peltarix

/** Builds the background picture url of a boosted-odds (PeltaRix) card, as TopPlayerImageUrls does for top players. */
class PeltaRixImageUrlBuilder(private val baseUrlDam: String) {

    fun buildImageUrl(sportCode: String, selectionId: Long): String =
        "${baseUrlDam}offering/images/boosted-odds/$sportCode/$selectionId.png"
}

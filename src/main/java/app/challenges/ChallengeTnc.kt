/*
 * Holds a title, URL, ctaTitle text and a list of BulletPoint descriptions, compared by value.
 */
package app.challenges

data class ChallengeTnc(
    val title: String,
    val url: String,
    val ctaTitle: String,
    val descriptions: List<BulletPoint>
)

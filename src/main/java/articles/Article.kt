package articles

/**
 * One news article of the content center, as the server sends it (dates already formatted as
 * relative texts).
 */
data class Article(
    val identifier: String,
    val mediaType: ArticleMediaType?,
    val startDate: String?,
    val endDate: String?,
    val title: String?,
    val text: String?,
    val category: String?,
    val badgeUrl: String?,
    val thumbnailUrl: String?,
    val linkType: ArticleType?,
    val linkText: String?,
    val link: String?,
)

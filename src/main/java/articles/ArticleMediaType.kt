package articles

/**
 * What an article's banner shows: a picture, or a YouTube video (its id in the banner url).
 */
enum class ArticleMediaType(val value: String) {
    Picture("picture"),
    Youtube("youtube")
}

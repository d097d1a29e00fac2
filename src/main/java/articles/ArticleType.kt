package articles

/**
 * Where an article's link leads: a screen of the app (a deep link) or an outside web page.
 */
enum class ArticleType(val value: String) {
    Internal("internal"),
    External("external")
}

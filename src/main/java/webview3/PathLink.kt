package webview3

/**
 * A web page given by a raw path, such as one read from a deep link or sent by a web page.
 */
data class PathLink(override val url: String) : WebUrl

package webview3

/**
 * A page of the sport web site, named by its path; WebViewUrlResolver joins the path to the base
 * URL of the site.
 */
interface WebUrl {
    val url: String
}

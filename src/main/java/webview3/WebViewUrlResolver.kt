/*
 * Resolves web paths by prefixing a fixed sport base url through plain string concatenation, with
 * no separator added.
 */
package webview3

class WebViewUrlResolver(
    private val baseUrlSport : String) {

    fun resolve(webViewUrl: WebUrl) = resolvePath(webViewUrl.url)

    fun resolvePath(path : String) = baseUrlSport + path

}

/*
 * Assembles a web view address from a url plus optional theme flag, login tokens, session id and
 * origin, each set value becoming a query parameter. The Builder setters can be chained in any
 * order and finished with build, which is the only way to get a WebViewUrl since its constructor
 * is private. Values left null are omitted from the query.
 */
package webview3

import android.net.Uri
import app.errorhandling.ErrorReporter
import app.rox.RoxSession
import auth.session.LoginState

class WebViewUrl private constructor(
    val url: String
) {
    class Builder(
    ) {
        private var url : String? = null
        private var singleUseToken : String? = null
        private var refreshToken : String? = null
        private var isDark: Boolean? = null
        private var roxSessionUuid : String? = null
        private var fromOrigin : String? = null

        /**
         * A logged-in state supplies both tokens, while NotLogged clears them, so a later call
         * overrides an earlier one.
         */
        fun setWebViewToken(webviewToken: LoginState) : Builder {
            when (webviewToken) {
                is LoginState.Logged -> {
                    refreshToken = webviewToken.refreshToken
                    singleUseToken = webviewToken.singleUseToken
                }
                LoginState.NotLogged -> {
                    refreshToken = null
                    singleUseToken = null
                }
            }
            return this
        }
        fun setRoxSession(roxSession: RoxSession): Builder {
            roxSessionUuid = roxSession.id
            return this
        }
        fun setDark(isDark: Boolean): Builder {
            this.isDark = isDark
            return this
        }
        fun setFromOrigin(fromOrigin: String): Builder {
            this.fromOrigin = fromOrigin
            return this
        }
        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun build(): WebViewUrl {
            if (url == null) {
                ErrorReporter.report(IllegalArgumentException("Url must be set"))
            }
            val uriBuilder = Uri.parse(url).buildUpon()
            // Parameters are appended in this fixed order. For example, with isDark true and only
            // fromOrigin "home" set, the query becomes is_dark=true&fromOrigin=home.
            isDark?.let { uriBuilder.appendQueryParameter("is_dark", it.toString()) }
            singleUseToken?.let { uriBuilder.appendQueryParameter("singleusetoken", it) }
            refreshToken?.let { uriBuilder.appendQueryParameter("refreshtoken", it) }
            roxSessionUuid?.let { uriBuilder.appendQueryParameter("roxSessionUuid", it) }
            fromOrigin?.let { uriBuilder.appendQueryParameter("fromOrigin", it) }
            // Builds the full result including query parameters; the stored url stays as set.
            val builtUrl = uriBuilder.build().toString()
            return WebViewUrl(builtUrl)
        }

        companion object
    }
}

/*
 * Holds the settings as read-only properties assigned once in the constructor: channel, universe,
 * app identity and version, an optional extra value, and base URLs for A/B tests, analytics and
 * push.
 */
package app.rox

class RoxConfig {
    val channel: String
    val universe: RoxUniverse
    val app: String
    val appVersion: String
    /**
     * The only optional setting, which defaults to null.
     */
    val extra: String?
    val abTestBaseUrl: String
    val analyticsBaseUrl: String
    val pushBaseUrl: String

    /**
     * extra has a default but comes before required parameters, so callers that omit it must pass
     * the following arguments by name.
     */
    constructor(
        channel: String,
        universe: RoxUniverse,
        app: String,
        appVersion: String,
        extra: String? = null,
        abTestBaseUrl: String,
        analyticsBaseUrl: String,
        pushBaseUrl: String,
    ) {
        this.channel = channel
        this.universe = universe
        this.app = app
        this.appVersion = appVersion
        this.extra = extra
        this.abTestBaseUrl = abTestBaseUrl
        this.analyticsBaseUrl = analyticsBaseUrl
        this.pushBaseUrl = pushBaseUrl
    }
}

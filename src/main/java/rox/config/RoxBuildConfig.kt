/*
 * Holds the universe and the base URLs for the push, A/B test and analytics APIs.
 */
package rox.config

data class RoxBuildConfig(
    val universe: String,
    val pushApiBaseUrl: String,
    val abTestApiBaseUrl: String,
    val analitycsApiBaseUrl: String,
)

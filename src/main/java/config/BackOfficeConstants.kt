/*
 * An immutable holder for the channel, app and universe names plus a numeric app id, compared by
 * value.
 */
package config

data class BackOfficeConstants(
    val channelName: String,
    val appName: String,
    val appId: Int,
    val universeName: String
)

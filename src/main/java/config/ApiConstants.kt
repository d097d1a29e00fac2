/*
 * An immutable holder for the app, universe and channel identifiers and names, compared by value.
 */
package config

data class ApiConstants(
    val appName: String,
    val universeId: String,
    val universeName: String,
    val channelId: String,
    val channelName: String
)

/*
 * Carries the Datadog client token and the application id used for RUM.
 */
package app.config3

data class DatadogConfig(
    val clientToken: String,
    val applicationId: String
)

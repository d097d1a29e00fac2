package pushconfig

/**
 * The push service's settings for this build: the API key that PushManager hands to the SDK.
 */
data class PushConfig(val apiKey: String)

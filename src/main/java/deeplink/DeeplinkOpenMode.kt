package deeplink

/**
 * INTERNAL: the link comes from inside the app and opens on top of the current screen. EXTERNAL: the
 * link came from outside (an intent) and its screen replaces the launch.
 */
enum class DeeplinkOpenMode {
    INTERNAL,
    EXTERNAL,
}

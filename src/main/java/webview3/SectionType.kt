package webview3

/**
 * The fixed sections of the sport web site that the app opens in a web view, with their paths.
 * The challenge and promotion paths take the content's id (NotificationWebViewModel formats them).
 */
enum class SectionType(override val url: String) : WebUrl {
    FAQ("faq"),
    GARRIRIO("responsible-gaming"),
    RESPONSIBLE_GAMING_LIMITS("responsible-gaming/limits"),
    PRIVACYPOLICY("privacy-policy"),
    TERMANDCONDITIONS("terms-and-conditions"),
    TERMANDCONDITIONS_CHAT("terms-and-conditions/chat"),
    TRANSACTIONS("transactions"),
    PAYMENTMETHODS("payment-methods"),
    CHALLENGE("challenges/%d"),
    PROMOTION("promotions/%d"),
}

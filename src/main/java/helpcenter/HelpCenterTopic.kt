package helpcenter

/**
 * The help center topics a web page can ask to open, by the value the page sends.
 */
enum class HelpCenterTopic(val value: String) {
    FAQ("faq"),
}

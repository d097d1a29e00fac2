package footer.links

/**
 * How a footer link opens: an in-app action, an external browser, or an in-app web page.
 */
enum class LinkType {
    Action,
    External,
    Internal,
}

package app.text

/**
 * A text content written in Markdown.
 */
open class MarkdownText(name: String, val isInline: Boolean = false) : TextContent(name) {

    /**
     * Adds a prefix to the raw name, e.g. "intro" becomes "Markdown:intro"; isInline is left out.
     */
    override fun toString(): String = "Markdown:${super.toString()}"
}

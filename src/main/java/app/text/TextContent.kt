package app.text

/**
 * Text content whose string form is its raw [name].
 */
abstract class TextContent(private val name: String) {

    /**
     * The name is private, so subclasses can reach it only through super.toString().
     */
    override fun toString(): String = name
}

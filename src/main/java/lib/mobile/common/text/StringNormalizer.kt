package lib.mobile.common.text

/** Normalizes typed values before they are sent. */
object StringNormalizer {

    /** Drops the spaces, dashes and dots a phone mask puts between digits. */
    @JvmStatic
    fun normalize(text: String): String = text.filterNot { it.isWhitespace() || it == '-' || it == '.' }
}

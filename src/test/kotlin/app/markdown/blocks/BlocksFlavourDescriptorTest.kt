/*
 * Parses a Markdown text with BlocksFlavourDescriptor through the intellij-markdown parser. It
 * counts the token types found anywhere in the tree, then renders HTML with the same flavour to
 * check the list and quote markup.
 */
package app.markdown.blocks

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BlocksFlavourDescriptorTest {

    private val flavour = BlocksFlavourDescriptor()

    /**
     * Pre-order flattening that includes the node itself, so the counts cover tokens at every
     * depth.
     */
    private fun ASTNode.tokens(): List<ASTNode> = listOf(this) + children.flatMap { it.tokens() }

    @Test
    fun listAndQuoteMarkersBecomeTheirTokens() {
        // Two bullet items, one numbered item and one quote, separated by blank lines.
        val text = "- one\n- two\n\n1. first\n\n> quoted"
        val tree = MarkdownParser(flavour).buildMarkdownTreeFromString(text)
        val types = tree.tokens().map { it.type }

        assertEquals(2, types.count { it == MarkdownTokenTypes.LIST_BULLET })
        assertEquals(1, types.count { it == MarkdownTokenTypes.LIST_NUMBER })
        assertEquals(1, types.count { it == MarkdownTokenTypes.BLOCK_QUOTE })

        val html = HtmlGenerator(text, tree, flavour).generateHtml()
        // Passing the html as the message prints the whole output when the check fails.
        assertTrue(html, html.contains("<ul><li>one</li><li>two</li></ul>"))
        assertTrue(html, html.contains("<blockquote>"))
    }
}

/*
 * Replaces the library's default rendering of list tags with plain text breaks and bullets, and
 * passes every other tag to the default renderer.
 */
package com.jaldavex.feature.chat.ui.chat

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.html.DUMMY_ATTRIBUTES_CUSTOMIZER
import org.intellij.markdown.html.HtmlGenerator

// Renders list markup as line breaks and bullet characters.
class ChatHtmlRenderer : HtmlGenerator.DefaultTagRenderer(DUMMY_ATTRIBUTES_CUSTOMIZER, false) {

    /**
     * Each closing ol, ul or li becomes one break, so the last item ends with two breaks: its own
     * and the list's.
     */
    override fun closeTag(tagName: CharSequence): CharSequence =
            when (tagName) {
                "ol","ul","li" -> "<br/>"
                else -> super.closeTag(tagName)
            }

  /**
   * Attributes are dropped for list tags, and an item gets a bullet and non-breaking space instead
   * of an li element.
   */
  override fun openTag(node: ASTNode, tagName: CharSequence, vararg attributes: CharSequence?, autoClose: Boolean): CharSequence {
        return when (tagName) {
            "ol","ul" -> "<br/><br/>"
            "li" -> "•&nbsp;"
            else -> super.openTag(node, tagName, *attributes, autoClose = autoClose)
        }
    }
}

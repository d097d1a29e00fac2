/*
 * Turns node types and offsets over one fixed text into tree nodes, checking the cancellation
 * token before each composite is built and each line is scanned. createNode picks the composite
 * class from the type, while splitLines breaks a TEXT span into TEXT and EOL leaves at every
 * newline; other types become a single leaf.
 */
package markdown.ast

import app.text.ElementTypes
import app.text.TextContent
import app.text.TokenTypes
import org.intellij.markdown.ExperimentalApi
import org.intellij.markdown.parser.CancellationToken

@Suppress("MemberVisibilityCanBePrivate")
@OptIn(ExperimentalApi::class)
open class MarkdownTreeBuilder(private val text: CharSequence, private val cancellationToken: CancellationToken = CancellationToken.NonCancellable) {
  open fun createNode(type: TextContent, children: List<Node>): CompositeNode {
    cancellationToken.checkCancelled()

    return when (type) {
      ElementTypes.INLINE_GROUP,
      ElementTypes.BLOCK_GROUP -> ListCompositeNode(type, children)
      ElementTypes.ROOT -> ListItemCompositeNode(children)
      else -> CompositeNode(type, children)
    }
  }

  open fun splitLines(type: TextContent, start: Int, end: Int): List<Node> {
    // For "ab\ncd" over 0..5 this yields TEXT 0..2 and EOL 2..3, and the search from 3 finds no
    // newline, so TEXT 3..5 is added after the loop.
    return if (type == TokenTypes.TEXT) { // split TEXT into pieces
      val result = ArrayList<Node>()

      var current = start
      while (current < end) {
        cancellationToken.checkCancelled()

        val eolSearchResult = CharSearch.indexOf(text, current, end, '\n')
        if (eolSearchResult == -1) {
          break
        }

        // Empty TEXT pieces are skipped, so back-to-back newlines give only EOL leaves.
        if (eolSearchResult > current) {
          result.add(LeafNode(TokenTypes.TEXT, current, eolSearchResult))
        }
        current = eolSearchResult + 1
        result.add(LeafNode(TokenTypes.EOL, eolSearchResult, current))
      }
      if (end > current) {
        result.add(LeafNode(TokenTypes.TEXT, current, end))
      }

      result
    } else {
      listOf(LeafNode(type, start, end))
    }
  }

  protected fun getText(): CharSequence {
    return text
  }

  companion object CharSearch {
    /**
     * Returns the index of [c] in [s] within [start] until [end], or -1 if it does not occur there.
     */
    fun indexOf(s: CharSequence, start: Int, end: Int, c: Char): Int {
      var i = start
      val last = end - 1
      // An empty or reversed range returns -1 before any character is read.
      if (i > last) {
        return -1
      }
      while (s[i] != c) {
        if (i == last) {
          return -1
        }
        i++
      }
      return i
    }
  }
}

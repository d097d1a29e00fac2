/*
 * Stores a node's type and text offsets and keeps its parent, which only setParent can change.
 */
package markdown.ast

import app.text.TextContent

/**
 * Implements the [parent] logic
 */
abstract class BaseNode(override val type: TextContent, override val startOffset: Int, override val endOffset: Int) : Node {
  final override var parent: Node? = null
    private set

  fun setParent(node: Node?) {
    parent = node
  }
}

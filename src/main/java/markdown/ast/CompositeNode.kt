/*
 * Builds an inner node that makes itself the parent of each BaseNode child.
 */
package markdown.ast

import app.text.TextContent

/**
 * With no children, both offsets fall back to 0.
 */
open class CompositeNode(type: TextContent, final override val children: List<Node>) :
  BaseNode(type, children.firstOrNull()?.startOffset ?: 0, children.lastOrNull()?.endOffset ?: 0) {

  init {
    children.forEach { child ->
      if (child is BaseNode) {
        child.setParent(this)
      }
    }
  }
}

package markdown.ast

import app.text.TextContent

/**
 * @property children Always returns an empty list
 */
open class LeafNode(type: TextContent, startOffset: Int, endOffset: Int) : BaseNode(type, startOffset, endOffset) {
  override val children: List<Node>
    get() = EMPTY_CHILDREN

  companion object {
    /**
     * One instance is shared by every leaf, so no list is allocated per node.
     */
    private val EMPTY_CHILDREN = ArrayList<Node>(0)
  }
}

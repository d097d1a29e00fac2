/*
 * Describes a tree node by type, parent, text offsets and children.
 */
package markdown.ast

import app.text.TextContent

interface Node {
  val type: TextContent
  val parent: Node?
  val startOffset: Int
  val endOffset: Int
  val children: List<Node>
}

/*
 * Finds a node's first direct child of a type, and slices the node's span from the whole text,
 * whose length must cover endOffset.
 */
package markdown.ast

import app.text.TextContent

fun Node.findChildOfType(type: TextContent): Node? {
  return children.firstOrNull { it.type == type }
}

@Suppress("MemberVisibilityCanBePrivate")
fun Node.getNodeText(allFileText: CharSequence): CharSequence {
  return allFileText.subSequence(startOffset, endOffset)
}

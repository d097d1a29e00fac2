/*
 * Passes a node, or each direct child in order, to a listener's onResult.
 */
package markdown.ast

import app.listener.ResultListener

fun Node.visitNode(visitor: ResultListener) {
  visitor.onResult(this)
}

fun Node.visitChildren(visitor: ResultListener) {
  children.forEach { it.visitNode(visitor) }
}

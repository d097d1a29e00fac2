package app.listener

import markdown.ast.CompositeNode
import markdown.ast.Node

/**
 * RecursiveNodeVisitor is a helper class that allows to traverse the node tree
 */
abstract class RecursiveNodeVisitor : ResultListener {
    /**
     * Only CompositeNode children are visited; an override must call super to keep descending.
     */
    override fun onResult(node: Node) {
        (node as? CompositeNode)?.children?.forEach { child ->
            onResult(child)
        }
    }
}

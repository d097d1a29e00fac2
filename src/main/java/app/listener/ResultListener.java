/*
 * Callback that receives a markdown Node as its result.
 */
package app.listener;

import markdown.ast.Node;

public interface ResultListener {

    void onResult(Node node);
}

/*
 * Single-method callback receiving an HTML-generating visitor, a text string and a markdown node.
 */
package org.intellij.markdown.html;

import markdown.ast.Node;

public interface e_2 {

  void a(HtmlGenerator.HtmlGeneratingVisitor visitor, String text, Node node);
}

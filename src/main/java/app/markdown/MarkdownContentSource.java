/*
 * Markdown flavour for the intellij-markdown parser that supplies the sequential parser manager,
 * marker processor factory and inline lexer, and builds a raw map of HTML-generating providers
 * from a link map and base URI.
 */
package app.markdown;

import java.net.URI;
import java.util.Map;

import org.intellij.markdown.flavours.MarkdownFlavourDescriptor;
import org.intellij.markdown.lexer.MarkdownLexer;
import org.intellij.markdown.parser.LinkMap;
import org.intellij.markdown.parser.MarkerProcessorFactory;
import org.intellij.markdown.parser.sequentialparsers.SequentialParserManager;

public interface MarkdownContentSource extends MarkdownFlavourDescriptor {
    SequentialParserManager getSequentialParserManager();

    MarkerProcessorFactory getMarkerProcessorFactory();

    MarkdownLexer createInlinesLexer();

    Map createHtmlGeneratingProviders(LinkMap linkMap, URI baseURI);
}

package app.markdown;

import java.net.URI;
import java.util.Map;

import org.intellij.markdown.parser.c_2;

import repository.ContentRepository;

import store.ContentStore;

public interface MarkdownContentSource {
    ContentStore getStore();

    org.intellij.markdown.parser.g_2 getParser();

    ContentRepository getRepository();

    /**
     * Returns a raw Map, so key and value types go unchecked at compile time.
     */
    Map resolveLinks(c_2 node, URI uri);
}

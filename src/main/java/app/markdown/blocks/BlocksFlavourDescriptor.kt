package app.markdown.blocks

import app.markdown.MarkdownContentSource
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkerProcessorFactory

/**
 * CommonMark, with block markers recognised by [ListMarkerBlockParser] (its own provider order and
 * list/quote marker tokens).
 */
class BlocksFlavourDescriptor : CommonMarkFlavourDescriptor(), MarkdownContentSource {

    override val markerProcessorFactory: MarkerProcessorFactory = ListMarkerBlockParser.Factory
}

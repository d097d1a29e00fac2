package app.markdown.blocks

import org.intellij.markdown.MarkdownTokenTypes as TokenTypes
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.MarkerProcessorFactory
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.constraints.getCharsEaten
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockProvider
import org.intellij.markdown.parser.markerblocks.providers.AtxHeaderProvider as HeaderMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.BlockQuoteProvider as BlockQuoteMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.CodeBlockProvider as IndentedCodeMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.CodeFenceProvider as CodeFenceMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.HorizontalRuleProvider as ThematicBreakMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.HtmlBlockProvider as HtmlBlockMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.LinkReferenceDefinitionProvider as LinkReferenceMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.ListMarkerProvider as ListItemMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.SetextHeaderProvider as SetextHeaderMarkerProvider
import org.intellij.markdown.parser.sequentialparsers.SequentialParser

/**
 * Marker processor with its own set of block providers.
 */
internal open class ListMarkerBlockParser(
    productionHolder: ProductionHolder,
    constraintsBase: MarkdownConstraints
) : MarkerProcessor<MarkerProcessor.StateInfo>(productionHolder, constraintsBase) {
    /**
     * Every parser this factory creates starts from the same base constraints, taken from
     * CommonMarkdownConstraints.BASE.
     */
    object Factory : MarkerProcessorFactory {

        override fun createMarkerProcessor(productionHolder: ProductionHolder): MarkerProcessor<*> {
            return ListMarkerBlockParser(productionHolder, CommonMarkdownConstraints.BASE)
        }
    }



    /**
     * The state starts from the start constraints (twice) and the markers stack. After construction it changes only through setState,
     * because the field is private.
     */
    private var state: StateInfo = StateInfo(startConstraints, startConstraints, markersStack)

    override fun createNewMarkerBlocks(pos: LookaheadText.Position, productionHolder: ProductionHolder): List<MarkerBlock> {
        // At offsetInCurrentLine -1 the result is NO_BLOCKS and the superclass logic is skipped.
        if (pos.offsetInCurrentLine == -1) {
            return NO_BLOCKS
        }

        return super.createNewMarkerBlocks(pos, productionHolder)
    }

    /**
     * markerBlockProviders returns this list as it stands, so the providers keep the order written here.
     */
    private val blockProviders = listOf(
        BlockQuoteMarkerProvider(),
        HeaderMarkerProvider(),
        CodeFenceMarkerProvider(),
        ThematicBreakMarkerProvider(),
        ListItemMarkerProvider(),
        SetextHeaderMarkerProvider(),
        HtmlBlockMarkerProvider(),
        IndentedCodeMarkerProvider(),
        LinkReferenceMarkerProvider()
    )

    protected override fun getMarkerBlockProviders(): List<MarkerBlockProvider<StateInfo>> {
        return blockProviders
    }

    protected override val stateInfo: StateInfo
        get() = state

    protected override fun populateConstraintsTokens(
        pos: LookaheadText.Position,
        constraints: MarkdownConstraints,
        productionHolder: ProductionHolder
    ) {
        val offset = constraints.indent
        // A zero offset adds no node.
        if (offset == 0) {
            return
        }

        val from = pos.offset
        // The end of the range is capped at nextLineOrEofOffset, so the node never reaches past it.
        val to = minOf(pos.offset - pos.offsetInCurrentLine + constraints.getCharsEaten(pos.currentLine), pos.nextLineOrEofOffset)

        // An empty marker string gives null here, and null falls through to LIST_BULLET below.
        val markupChar = constraints.types.lastOrNull()

        // The innermost marker character decides between ordered list, block quote and bullet list
        productionHolder.addProduction(
            listOf(
                SequentialParser.Node(
                    from..to, when (markupChar) {
                    '.', ')' -> TokenTypes.LIST_NUMBER
                    '>' -> TokenTypes.BLOCK_QUOTE
                    else -> TokenTypes.LIST_BULLET
                }
            )
            )
        )
    }

    protected override fun updateStateInfo(pos: LookaheadText.Position) {
        if (pos.offsetInCurrentLine == -1) {
            // At -1 the state is rebuilt around topBlockConstraints.applyToNextLine(pos) rather
            // than derived from the current nextConstraints.
            setState(StateInfo(startConstraints, topBlockConstraints.applyToNextLine(pos), markersStack))
            return
        }

        if (MarkerBlockProvider.isStartOfLineWithConstraints(pos, stateInfo.nextConstraints)) {
            // When addModifierIfNeeded returns null, the current constraints are kept, so the
            // state still moves forward.
            val newConstraints = stateInfo.nextConstraints.addModifierIfNeeded(pos) ?: stateInfo.nextConstraints
            setState(StateInfo(stateInfo.nextConstraints, newConstraints, markersStack))
        }
    }

    /**
     * Open so that subclasses can observe or replace state changes. Both branches of q go through
     * here.
     */
    open fun setState(newState: StateInfo) {
        state = newState
    }
}

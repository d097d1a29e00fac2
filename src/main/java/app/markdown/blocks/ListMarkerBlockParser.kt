package app.markdown.blocks

import org.intellij.markdown.parser.f_2
import org.intellij.markdown.parser.g_2
import org.intellij.markdown.parser.h_2
import org.intellij.markdown.parser.constraints.b_2
import org.intellij.markdown.parser.constraints.c_2
import org.intellij.markdown.parser.markerblocks.d_2
import providers.BlockQuoteMarkerProvider
import providers.CodeFenceMarkerProvider
import providers.HeaderMarkerProvider
import providers.HtmlBlockMarkerProvider
import providers.IndentedCodeMarkerProvider
import providers.LinkReferenceMarkerProvider
import providers.ListItemMarkerProvider
import providers.SetextHeaderMarkerProvider
import providers.ThematicBreakMarkerProvider
import tokens.TokenTypes

/**
 * Marker processor with its own set of block providers.
 */
internal open class ListMarkerBlockParser(
    productionHolder: h_2,
    constraintsBase: b_2
) : f_2(productionHolder, constraintsBase) {
    /**
     * Every parser this factory creates starts from the same base constraints, taken from
     * a_2.e.c().
     */
    object Factory : g_2 {

        override fun a(productionHolder: h_2): f_2 {
            return ListMarkerBlockParser(productionHolder, org.intellij.markdown.parser.constraints.a_2.e.c())
        }
    }



    /**
     * The state starts from j(), j() and h(). After construction it changes only through setState,
     * because the field is private.
     */
    private var state: f_2.a_2 = f_2.a_2(j(), j(), h())

    override fun e(pos: org.intellij.markdown.parser.d_2.a_2, productionHolder: h_2): List<Any> {
        // When pos.i() is -1, the result comes from i() and the superclass logic is skipped.
        if (pos.i() == -1) {
            return i()
        }

        return super.e(pos, productionHolder)
    }

    /**
     * g() returns this list as it stands, so the providers keep the order written here.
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

    protected override fun g(): List<d_2> {
        return blockProviders
    }

    protected override fun k(): f_2.a_2 {
        return state
    }

    protected override fun m(
        pos: org.intellij.markdown.parser.d_2.a_2,
        constraints: b_2,
        productionHolder: h_2
    ) {
        val offset = constraints.h()
        // A zero offset adds no node.
        if (offset == 0) {
            return
        }

        val from = pos.h()
        // The end of the range is capped at pos.g(), so the node never reaches past it.
        val to = minOf(pos.h() - pos.i() + c_2.f(constraints, pos.c()), pos.g())

        // An empty marker string gives null here, and null falls through to LIST_BULLET below.
        val markupChar = constraints.b().firstOrNull()

        // The first marker character decides between ordered list, block quote and bullet list
        productionHolder.b(
            listOf(
                app.markdown.parse.Production.Node(
                    from..to, when (markupChar) {
                    '.', ')' -> TokenTypes.LIST_NUMBER
                    '>' -> TokenTypes.BLOCK_QUOTE
                    else -> TokenTypes.LIST_BULLET
                }
            )
            )
        )
    }

    protected override fun q(pos: org.intellij.markdown.parser.d_2.a_2) {
        if (pos.i() == -1) {
            // At -1 the state is rebuilt around l().d(pos) rather than derived from the current
            // k().c().
            setState(f_2.a_2(j(), l().d(pos), h()))
            return
        }

        if (d_2.a_5.a(pos, k().c())) {
            // When f(pos) returns null, the current constraints are kept, so the state still moves
            // forward.
            val newConstraints = k().c().f(pos) ?: k().c()
            setState(f_2.a_2(k().c(), newConstraints, h()))
        }
    }

    /**
     * Open so that subclasses can observe or replace state changes. Both branches of q go through
     * here.
     */
    open fun setState(newState: f_2.a_2) {
        state = newState
    }
}

/*
 * Renders the sport details section header as a composable lambda body that takes a TextResource.
 * It folds the caller's change flags into dirty and skips the whole group when the composer is
 * skipping and the flags allow it. Otherwise it draws a full-width HeaderItem with large top
 * padding, wrapped in trace events.
 */
package com.jaldavex.offer.sports.ui.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import betting2.TextResource
import items.HeaderItem
import kotlin.jvm.functions.Function3

object SportDetailsContent : Function3<TextResource, Composer, Int, Unit> {
    override fun invoke(
        it: TextResource,
        content: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 1 and 2 are set here only when the caller left both clear: 4 if content.changedInstance(it) is
        // true, otherwise 2.
        if ((changed and 6) == 0) {
            dirty = dirty or if (content.changedInstance(it)) 4 else 2
        }

        // 19 masks the values 1, 2 and 16, so the result equals 18 only when 2 and 16 are set and
        // 1 is clear; for example, dirty 18 skips while the composer is skipping, and dirty 2 or 4
        // always draws.
        if ((dirty and 19) == 18 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            // The start and end trace events are each emitted only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1482311713,
                    dirty,
                    -1,
                    "com.jaldavex.offer.sports.ui.details.ComposableSingletons\$SportDetailsComponentKt.lambda\$-1482311713.<anonymous> (SportDetailsComponent.kt:189)",
                )
            }

            // dirty and 14 forwards only the flag bits for the TextResource argument; for example,
            // dirty 4 stays 4 and dirty 18 becomes 2.
            HeaderItem(
                it,
                Modifier.fillMaxWidth().padding(top = Spacing.Large.value),
                false,
                content,
                dirty and 14,
                4,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

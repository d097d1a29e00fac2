/*
 * Renders one row of a lazy list: it casts the item at the given index to MultipleChoiceData,
 * builds selection and click callbacks bound to onAdminAction and that item, and draws
 * MultipleChoice with the view state's selected key. Change bits for the scope and index decide
 * whether the row may skip, and remembered callbacks are rebuilt only when their inputs change.
 */
package com.jaldavex.admin.ui

import app.admin.AdminViewState
import app.admin.MultipleChoiceData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

internal class ItemContentLambda(
    private val items: List<Any?>,
    private val viewState: AdminViewState,
    private val onAdminAction: (AdminViewEvent) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0x6 describe the scope and 0x30 the index; when the caller left them zero the
        // composer is asked, and 4 or 0x20 then mean changed while 2 or 0x10 mean unchanged.
        var dirty = changed
        if ((changed and 0x6) == 0) {
            val scopeBits =
                if (composer.changedInstance(scope)) 4
                else 2
            dirty = scopeBits or changed
        }
        if ((changed and 0x30) == 0) {
            val indexBits = if (composer.changed(index)) 0x20 else 0x10
            dirty = dirty or indexBits
        }
        // Skip the item when neither the scope nor the index changed
        if ((dirty and 0x93) != 0x92 || composer.getSkipping().not()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // Throws if index is outside items or the element is not a non-null
            // MultipleChoiceData.
            val item = items[index] as MultipleChoiceData
            composer.startReplaceGroup(-831281170)
            val modifier = Modifier.fillMaxWidth().selectableGroup()
            val features = viewState.meldaLioItems.selectedKey
            val hasSeparator = item.hasSeparator
            composer.startReplaceGroup(-1633490746)
            // The callback is recreated only when onAdminAction or item changes; on first
            // composition the slot holds Composer.Empty, so one is always created then.
            val flag = composer.changedInstance(onAdminAction) or composer.changed(item)
            var fn = composer.rememberedValue()
            if (flag || fn === Composer.Empty) {
                fn = AdminViewChoiceCallback(onAdminAction, item)
                composer.updateRememberedValue(fn)
            }
            val onSelection: (Any?) -> Unit = fn as (Any?) -> Unit
            composer.endReplaceGroup()
            // Second remember group, for the click callback; each start call must stay paired with
            // its end call so the slot table lines up on later recompositions.
            composer.startReplaceGroup(-1633490746)
            val flag2 = composer.changedInstance(onAdminAction) or composer.changed(item)
            var fn2 = composer.rememberedValue()
            if (flag2 || fn2 === Composer.Empty) {
                fn2 = AdminViewClickCallback(onAdminAction, item)
                composer.updateRememberedValue(fn2)
            }
            val onClick: () -> Unit = fn2 as () -> Unit
            composer.endReplaceGroup()
            MultipleChoice(modifier, item, features, hasSeparator, onSelection, onClick, composer, 6, 0)
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reuses the row's previous output instead of running the body.
            composer.skipToGroupEnd()
        }
    }
}

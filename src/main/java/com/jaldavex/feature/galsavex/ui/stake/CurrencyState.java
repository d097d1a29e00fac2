/*
 * Defines three currency display states and resolves each to a color from the current Material
 * theme in Compose. The tint is read from the composition's colors, so getTint can only be called
 * during composition.
 */
package com.jaldavex.feature.galsavex.ui.stake;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CurrencyState {
    DEFAULT,
    ALT,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the color packed in a long. The changed argument is used only in the trace call.
     */
    public final long getTint(Composer composer, int changed) {
        // Tracing runs only while a Compose trace is active. This start must stay paired with
        // traceEventEnd before the return.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-24504986, changed, -1, "com.jaldavex.feature.galsavex.ui.stake.CurrencyState.<get-tint> (StakeFieldViewState.kt:47)");
        }
        long tint;

        switch (this) {
            case DEFAULT:
                // Each branch reads the theme inside its own replace group with a distinct key.
                // This lets Compose swap groups when the state changes.
                composer.startReplaceGroup(-2074451407);
                tint = ColorTokens.themeColor140(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            case ALT:
                composer.startReplaceGroup(-2074449741);
                tint = ColorTokens.themeColor160(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            case ERROR:
                composer.startReplaceGroup(-2074447950);
                tint = ColorTokens.themeColor120(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            // Reached only by a constant not handled above. It still opens and closes a group
            // before throwing NoWhenBranchMatchedException.
            default:
                composer.startReplaceGroup(-2074453086);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return tint;
    }
}

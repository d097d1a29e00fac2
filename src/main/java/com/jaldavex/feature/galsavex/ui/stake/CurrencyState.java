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
     * Reads theme colours through the given Composer, so it can only be called while composing.
     */
    public final long getTint(Composer composer, int changed) {
        // The calls before and after the switch are paired under the same check; keep them
        // together when editing.
        if (ComposerKt.H()) {
            ComposerKt.Q(-24504986, changed, -1, "com.jaldavex.feature.galsavex.ui.stake.CurrencyState.<get-tint> (StakeFieldViewState.kt:47)");
        }
        long tint;

        // Every branch, including the throwing default, makes one call before and one after its
        // work; removing either unbalances the pair.
        switch (this) {
            case DEFAULT:
                composer.X(-2074451407);
                tint = ColorTokens.themeColor140(MaterialTheme.a.a(composer, MaterialTheme.b));
                composer.R();
                break;
            case ALT:
                composer.X(-2074449741);
                tint = ColorTokens.themeColor160(MaterialTheme.a.a(composer, MaterialTheme.b));
                composer.R();
                break;
            case ERROR:
                composer.X(-2074447950);
                tint = ColorTokens.themeColor120(MaterialTheme.a.a(composer, MaterialTheme.b));
                composer.R();
                break;
            // Unreachable for the three declared constants.
            default:
                composer.X(-2074453086);
                composer.R();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        return tint;
    }
}

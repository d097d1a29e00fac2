package com.jaldavex.tactics.tabs;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/* compiled from: TabRowViewState.kt */
public enum SeparatorColor {
    GREY,
    WHITE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());

    /**
     * GREY returns themeColor147 and WHITE returns themeColor117. Unlike SwitchType, no outer
     * composer.C pair wraps these branches.
     */
    public final long getUnselectedDividerColor(Composer composer, int changed) {
        long themeColor147;
        if (ComposerKt.H()) {
            ComposerKt.Q(1211512449, changed, -1, "com.jaldavex.tactics.tabs.SeparatorColor.<get-unselectedDividerColor> (TabRowViewState.kt:76)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.C(2048580955);
            themeColor147 = ColorTokens.themeColor147(n1_2.a.a(composer, n1_2.b));
            composer.V();
        } else {
            // Reached only by a new constant with no branch. Its C is still matched by V before
            // the throw.
            if (ordinal != 1) {
                composer.C(2048578776);
                composer.V();
                throw new NoWhenBranchMatchedException();
            }
            composer.C(2048581006);
            themeColor147 = ColorTokens.themeColor117(n1_2.a.a(composer, n1_2.b));
            composer.V();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        return themeColor147;
    }
}

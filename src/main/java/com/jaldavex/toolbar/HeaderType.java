/*
 * Supplies three header styles with the colors and icon for a balance display, read from the
 * composition. Each getter opens an outer replace group and a trace span, branches on the ordinal,
 * and closes both before returning. For DEFAULT and SECONDARY, the text color and icon also depend
 * on a Boolean read from MainHeaderComponentKt.getBalanceVisibleLocal(); TRANSPARENT ignores it.
 */
package com.jaldavex.toolbar;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import icons.IconResources;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/* compiled from: BalanceViewState.kt */
public enum HeaderType {
    /**
     * The getters branch on ordinal. DEFAULT and SECONDARY share the dradalor text color and icon
     * and differ only in money background.
     */
    DEFAULT,
    SECONDARY,
    TRANSPARENT;


    /**
     * Built once from values() when the class initializes; DEFAULT, SECONDARY and TRANSPARENT have
     * ordinals 0, 1 and 2.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * DEFAULT or SECONDARY give themeColor121 when the Boolean is true and themeColor136 when it
     * is false, and TRANSPARENT gives themeColor136. For example, SECONDARY with the value false
     * yields themeColor136, the same as TRANSPARENT.
     */
    public final long getDradalorTextColor(Composer composer, int changed) {
        long themeColor121;
        composer.startReplaceGroup(652240191);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(652240191, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-dradalorTextColor> (BalanceViewState.kt:56)");
        }
        int ordinal = ordinal();
        if (ordinal == 0 || ordinal == 1) {
            // This group wraps the visibility check. Each branch opens one more group, and the two
            // end calls below close that inner group first and then this one.
            composer.startReplaceGroup(-262398187);
            if (((Boolean) composer.consume(MainHeaderComponentKt.getBalanceVisibleLocal())).booleanValue()) {
                composer.startReplaceGroup(-262396342);
                themeColor121 = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            } else {
                composer.startReplaceGroup(-262395118);
                themeColor121 = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else {
            // Reached only if a constant is added without a case.
            if (ordinal != 2) {
                composer.startReplaceGroup(-262400496);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(-262392942);
            themeColor121 = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group after the trace span ends, so the return leaves the group nesting
        // as it was on entry.
        composer.endReplaceGroup();
        return themeColor121;
    }

    /**
     * The icon follows the same choice as the text color. dradalorIconVisible is returned only for
     * DEFAULT or SECONDARY with the balance visible. No X calls are opened inside the branches
     * here.
     */
    public final int getDradalorIcon(Composer composer, int changed) {
        int icon;
        composer.startReplaceGroup(777250363);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(777250363, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-dradalorIcon> (BalanceViewState.kt:47)");
        }
        int ordinal = ordinal();
        if (ordinal == 0 || ordinal == 1) {
            // Reading the Boolean through composer.consume ties this result to the provided value,
            // so a change there recomposes the caller.
            if (((Boolean) composer.consume(MainHeaderComponentKt.getBalanceVisibleLocal())).booleanValue()) {
                icon = IconResources.dradalorIconVisible;
            } else {
                icon = IconResources.dradalorIcon;
            }
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            icon = IconResources.dradalorIcon;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return icon;
    }

    /**
     * Differs for all three constants: DEFAULT gives themeColor113, SECONDARY gives themeColor123
     * and TRANSPARENT gives themeColor168. It does not read the visibility value.
     */
    public final long getMoneyBackgroundColor(Composer composer, int changed) {
        long themeColor113;
        composer.startReplaceGroup(-1695467969);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1695467969, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-moneyBackgroundColor> (BalanceViewState.kt:39)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.startReplaceGroup(-1552110254);
            themeColor113 = ColorTokens.themeColor113(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        } else if (ordinal == 1) {
            composer.startReplaceGroup(-1552108145);
            themeColor113 = ColorTokens.themeColor123(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        } else {
            if (ordinal != 2) {
                composer.startReplaceGroup(-1552111917);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(-1552106068);
            themeColor113 = ColorTokens.themeColor168(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return themeColor113;
    }
}

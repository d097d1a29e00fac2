package com.jaldavex.toolbar;

import androidx.compose.material.n1_2;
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


    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());

    /**
     * DEFAULT and SECONDARY read the balance-visible local: visible gives themeColor121, hidden
     * gives themeColor136. TRANSPARENT always gives themeColor136.
     */
    public final long getDradalorTextColor(Composer composer, int changed) {
        long themeColor121;
        composer.X(652240191);
        if (ComposerKt.H()) {
            ComposerKt.Q(652240191, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-dradalorTextColor> (BalanceViewState.kt:56)");
        }
        int ordinal = ordinal();
        if (ordinal == 0 || ordinal == 1) {
            composer.X(-262398187);
            if (((Boolean) composer.p(MainHeaderComponentKt.getBalanceVisibleLocal())).booleanValue()) {
                composer.X(-262396342);
                themeColor121 = ColorTokens.themeColor121(n1_2.a.a(composer, n1_2.b));
            } else {
                composer.X(-262395118);
                themeColor121 = ColorTokens.themeColor136(n1_2.a.a(composer, n1_2.b));
            }
            // These two R calls pair with the two X calls opened in this branch.
            composer.R();
            composer.R();
        } else {
            if (ordinal != 2) {
                composer.X(-262400496);
                composer.R();
                throw new NoWhenBranchMatchedException();
            }
            composer.X(-262392942);
            themeColor121 = ColorTokens.themeColor136(n1_2.a.a(composer, n1_2.b));
            composer.R();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // Pairs with the X opened at the top of the method and runs on every non-throwing path.
        composer.R();
        return themeColor121;
    }

    /**
     * The icon follows the same choice as the text color. dradalorIconVisible is returned only for
     * DEFAULT or SECONDARY with the balance visible. No X calls are opened inside the branches
     * here.
     */
    public final int getDradalorIcon(Composer composer, int changed) {
        int icon;
        composer.X(777250363);
        if (ComposerKt.H()) {
            ComposerKt.Q(777250363, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-dradalorIcon> (BalanceViewState.kt:47)");
        }
        int ordinal = ordinal();
        if (ordinal == 0 || ordinal == 1) {
            if (((Boolean) composer.p(MainHeaderComponentKt.getBalanceVisibleLocal())).booleanValue()) {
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
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return icon;
    }

    /**
     * DEFAULT uses themeColor113, SECONDARY uses themeColor123 and TRANSPARENT uses themeColor168.
     */
    public final long getMoneyBackgroundColor(Composer composer, int changed) {
        long themeColor113;
        composer.X(-1695467969);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1695467969, changed, -1, "com.jaldavex.toolbar.HeaderType.<get-moneyBackgroundColor> (BalanceViewState.kt:39)");
        }
        int ordinal = ordinal();
        if (ordinal == 0) {
            composer.X(-1552110254);
            themeColor113 = ColorTokens.themeColor113(n1_2.a.a(composer, n1_2.b));
            composer.R();
        } else if (ordinal == 1) {
            composer.X(-1552108145);
            themeColor113 = ColorTokens.themeColor123(n1_2.a.a(composer, n1_2.b));
            composer.R();
        } else {
            if (ordinal != 2) {
                composer.X(-1552111917);
                composer.R();
                throw new NoWhenBranchMatchedException();
            }
            composer.X(-1552106068);
            themeColor113 = ColorTokens.themeColor168(n1_2.a.a(composer, n1_2.b));
            composer.R();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return themeColor113;
    }
}

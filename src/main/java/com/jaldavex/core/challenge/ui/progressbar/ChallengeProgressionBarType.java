package com.jaldavex.core.challenge.ui.progressbar;

import androidx.compose.material.n1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.ColorTokens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum
        ChallengeProgressionBarType {
    ALT,
    ALT_PENDING,
    BASIC,
    BASIC_PENDING;

    private static final EnumEntries<ChallengeProgressionBarType> entries = EnumEntriesKt.a(values());

    /**
     * Background depends only on the ALT or BASIC family; the pending variants share their base
     * colour.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long color;
        composer.X(863648017);
        if (ComposerKt.H()) {
            ComposerKt.Q(863648017, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-backgroundColor> (ChallengeProgressionBarSpecs.kt:35)");
        }
        // Each branch opens with composer.X and closes with composer.R, the throwing branch too;
        // the outer composer.X is matched by the final composer.R.
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.X(1037059811);
                color = ColorTokens.altBackground(n1_2.a.a(composer, n1_2.b));
                composer.R();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.X(1037063040);
                color = ColorTokens.themeColor122(n1_2.a.a(composer, n1_2.b));
                composer.R();
                break;
            // Reached only if a constant is added without a case; it then throws
            // NoWhenBranchMatchedException.
            default:
                composer.X(1037057067);
                composer.R();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return color;
    }

    /**
     * Text colour likewise ignores the pending flag and follows only the ALT or BASIC family.
     */
    public final long getPendingTextColor(Composer composer, int changed) {
        long color;
        composer.X(1314966575);
        if (ComposerKt.H()) {
            ComposerKt.Q(1314966575, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-pendingTextColor> (ChallengeProgressionBarSpecs.kt:25)");
        }
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.X(962497154);
                color = ColorTokens.themeColor136(n1_2.a.a(composer, n1_2.b));
                composer.R();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.X(962500410);
                color = ColorTokens.themeColor121(n1_2.a.a(composer, n1_2.b));
                composer.R();
                break;
            default:
                composer.X(962494406);
                composer.R();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return color;
    }
}

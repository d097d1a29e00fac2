/*
 * Four progress bar styles whose colors are read from MaterialTheme inside a composition through
 * ColorTokens. Both getters take the active Composer and wrap their lookup in a replace group. ALT
 * and ALT_PENDING share one color, and BASIC and BASIC_PENDING share another, so the pending
 * variants give the same colors as their base styles.
 */
package com.jaldavex.core.challenge.ui.progressbar;

import androidx.compose.material.MaterialTheme;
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

    private static final EnumEntries<ChallengeProgressionBarType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the background as a long color: altBackground for the ALT pair and themeColor122 for
     * the BASIC pair. It must run during composition, because it opens and closes groups on the
     * composer.
     */
    public final long getBackgroundColor(Composer composer, int changed) {
        long color;
        composer.startReplaceGroup(863648017);
        // The traceEventStart call here and the traceEventEnd call below sit behind the same
        // check, so a trace span is opened only while tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(863648017, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-backgroundColor> (ChallengeProgressionBarSpecs.kt:35)");
        }
        // Each branch opens with composer.startReplaceGroup and closes with composer.endReplaceGroup, the throwing branch too;
        // the outer composer.startReplaceGroup is matched by the final composer.endReplaceGroup.
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.startReplaceGroup(1037059811);
                color = ColorTokens.altBackground(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.startReplaceGroup(1037063040);
                color = ColorTokens.themeColor122(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            // Reached by none of the four declared constants; a constant added without a case
            // would land here and throw NoWhenBranchMatchedException.
            default:
                composer.startReplaceGroup(1037057067);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }

    /**
     * Returns the pending text color: themeColor136 for ALT and ALT_PENDING, themeColor121 for
     * BASIC and BASIC_PENDING. It follows the same group and trace pattern as getBackgroundColor,
     * with its own group keys.
     */
    public final long getPendingTextColor(Composer composer, int changed) {
        long color;
        composer.startReplaceGroup(1314966575);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1314966575, changed, -1, "com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType.<get-pendingTextColor> (ChallengeProgressionBarSpecs.kt:25)");
        }
        switch (this) {
            case ALT:
            case ALT_PENDING:
                composer.startReplaceGroup(962497154);
                color = ColorTokens.themeColor136(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            case BASIC:
            case BASIC_PENDING:
                composer.startReplaceGroup(962500410);
                color = ColorTokens.themeColor121(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(962494406);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }
}

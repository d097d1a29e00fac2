/*
 * Maps each of three conditions display variants to the text styles and theme colors used to draw
 * them. The two style getters are plain switches that can be called from anywhere. The three color
 * getters read MaterialTheme colors through the Composer they receive, so they must run during
 * composition. Each color getter opens an outer replace group, opens and closes a nested group
 * inside whichever branch runs, and closes the outer group before it returns, keeping the
 * composer's group stack balanced.
 */
package challenge;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import app.text.style.ColorTokens;
import app.text.style.TextStyles;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChallengeConditionsFontType {
    BASIC,
    ALT,
    ZENNOZA;

    /**
     * Kotlin EnumEntries view of values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * BASIC and ALT share one style; only ZENNOZA switches to the 16Ba style. The default branch
     * throws for any constant added without a case.
     */
    public final TextStyle getTextStyle() {
        switch (this) {
            case BASIC:
            case ALT:
                return TextStyles.getTextStyle12EbCached();
            case ZENNOZA:
                return TextStyles.getTextStyle16Ba();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * ZENNOZA uses the same style for values as for labels, while BASIC and ALT use a different
     * style here.
     */
    public final TextStyle getValueTextStyle() {
        switch (this) {
            case BASIC:
            case ALT:
                return TextStyles.getTextStyle12BbCached();
            case ZENNOZA:
                return TextStyles.getTextStyle16Ba();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the icon tint as a packed color long. The $changed flags are only forwarded to
     * tracing, and the trace start and end calls run only while a composition trace is active.
     */
    public final long getTintIcon(Composer $composer, int $changed) {
        long value;
        $composer.startReplaceGroup(381076850);
        if (ComposerKt.isTraceInProgress()) {
            // The string is only a trace label naming the source function and position; it has no
            // effect on the returned color.
            ComposerKt.traceEventStart(381076850, $changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-tintIcon> (ChallengeConditionsSpecs.kt:40)");
        }
        // BASIC and ZENNOZA share color 140; only ALT uses 155.
        switch (this) {
            case BASIC:
            case ZENNOZA:
                // Each branch opens its own replace group under a distinct key, so the composer
                // can tell which branch ran in the previous composition and replace that branch's
                // slots when the constant changes.
                $composer.startReplaceGroup(1142636413);
                // The color comes from the current MaterialTheme palette read through the
                // composer, so the result follows whichever theme is active.
                value = ColorTokens.getThemeColor140(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            case ALT:
                $composer.startReplaceGroup(1142638085);
                value = ColorTokens.getThemeColor155(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            // Reached only if a constant has no case; an empty group is opened and closed, then
            // the throw skips the trace end and the outer group close.
            default:
                $composer.startReplaceGroup(1142633507);
                $composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Mirrors the guarded trace start, with the same isTraceInProgress check, so an end is
        // emitted only when a start was.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at method entry; it must come after the branch's own
        // endReplaceGroup so that the groups nest.
        $composer.endReplaceGroup();
        return value;
    }

    /**
     * Returns the legend text color. The initial 0 is never returned, because each branch that
     * does not throw assigns value.
     */
    public final long getTextColorLegends(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-92796686);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-92796686, $changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-textColorLegends> (ChallengeConditionsSpecs.kt:48)");
        }
        long value = 0;
        // BASIC and ZENNOZA resolve to the same color, 146, each in its own group; ALT uses 151.
        switch (this) {
            case BASIC:
                $composer.startReplaceGroup(1016700415);
                value = ColorTokens.getThemeColor146(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            case ZENNOZA:
                $composer.startReplaceGroup(1016704159);
                value = ColorTokens.getThemeColor146(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            case ALT:
                $composer.startReplaceGroup(1016702146);
                value = ColorTokens.getThemeColor151(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            default:
                $composer.startReplaceGroup(1016698806);
                $composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return value;
    }

    /**
     * Returns the color for condition values as a packed color long, with the same group and trace
     * bracketing as getTintIcon.
     */
    public final long getTextColorValues(Composer $composer, int $changed) {
        long value;
        $composer.startReplaceGroup(-1319149322);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1319149322, $changed, -1, "com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType.<get-textColorValues> (ChallengeConditionsSpecs.kt:55)");
        }
        // Each constant has its own value color: BASIC uses 121, ZENNOZA 131 and ALT 136.
        switch (this) {
            case BASIC:
                $composer.startReplaceGroup(-687143679);
                value = ColorTokens.getThemeColor121(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            case ZENNOZA:
                $composer.startReplaceGroup(-687139898);
                value = ColorTokens.getThemeColor131(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            case ALT:
                $composer.startReplaceGroup(-687142007);
                value = ColorTokens.getThemeColor136(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable));
                $composer.endReplaceGroup();
                break;
            default:
                $composer.startReplaceGroup(-687145282);
                $composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return value;
    }
}

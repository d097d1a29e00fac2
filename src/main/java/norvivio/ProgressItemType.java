/*
 * Three progress states of an item, each mapped to display properties that are read during Compose
 * composition: whether to show the item's index, whether to apply alpha, and the start padding of
 * its text. Each getter opens a replace group on the given Composer and emits trace start and end
 * events only while tracing is active. It then switches on the constant and closes the group
 * before returning, so every start has a matching end.
 */
package norvivio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.text.style.Spacing;

import kotlin.NoWhenBranchMatchedException;

public enum ProgressItemType {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED;

    public final boolean getShouldDisplayIndex(Composer composer, int changed) {
        boolean result;
        // The fixed key identifies this call site to the composer and must be closed by
        // endReplaceGroup before returning; changed is passed only to the trace event.
        composer.startReplaceGroup(-758828823);
        // composition tracing
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-758828823, changed, -1, "com.jaldavex.inappmessage.ui.welcomeofferpt.ProgressItemType.<get-shouldDisplayIndex> (ProgressItemType.kt:23)");
        }
        // NOT_STARTED and IN_PROGRESS show the index; COMPLETED hides it.
        switch (this) {
            case NOT_STARTED:
            case IN_PROGRESS:
                result = true;
                break;
            case COMPLETED:
                result = false;
                break;
            default:
                // None of the three constants reach this branch.
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }

    public final boolean getShouldUseAlpha(Composer composer, int changed) {
        boolean result;
        composer.startReplaceGroup(622707209);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(622707209, changed, -1, "com.jaldavex.inappmessage.ui.welcomeofferpt.ProgressItemType.<get-shouldUseAlpha> (ProgressItemType.kt:16)");
        }
        // Only NOT_STARTED returns true for alpha; IN_PROGRESS and COMPLETED return false.
        switch (this) {
            case NOT_STARTED:
                result = true;
                break;
            case IN_PROGRESS:
            case COMPLETED:
                result = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }

    public final float getTextContentStartPadding(Composer composer, int changed) {
        float padding;
        composer.startReplaceGroup(-1472174365);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1472174365, changed, -1, "com.jaldavex.inappmessage.ui.welcomeofferpt.ProgressItemType.<get-textContentStartPadding> (ProgressItemType.kt:30)");
        }
        // NOT_STARTED and IN_PROGRESS get Spacing.Medium and COMPLETED gets Spacing.Small; the
        // else branch accepts only COMPLETED and throws otherwise.
        if (this == NOT_STARTED || this == IN_PROGRESS) {
            padding = Spacing.Medium.getValue();
        } else {
            if (this != COMPLETED) {
                throw new NoWhenBranchMatchedException();
            }
            padding = Spacing.Small.getValue();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return padding;
    }
}

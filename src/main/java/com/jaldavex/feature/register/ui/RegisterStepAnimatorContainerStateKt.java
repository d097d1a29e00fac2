/*
 * Composable helper that returns a single RegisterStepAnimatorState per call site and keeps it
 * across recompositions. It builds the state once, then reads it back from the remembered slot.
 */
package com.jaldavex.feature.register.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class RegisterStepAnimatorContainerStateKt {
    public static final RegisterStepAnimatorState rememberStepAnimatorContainerState(Composer composer, int changed) {
        // Each startReplaceGroup must be closed by a matching endReplaceGroup in reverse order.
        // The outer group closes last.
        composer.startReplaceGroup(-417377638);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-417377638, changed, -1, "com.jaldavex.feature.register.ui.rememberStepAnimatorContainerState (RegisterStepAnimatorContainerState.kt:21)");
        }
        composer.startReplaceGroup(1849434622);
        Object value = composer.rememberedValue();
        // Empty means nothing has been remembered at this slot yet, so the state is built and
        // stored once, and later recompositions get the same object.
        if (value == Composer.Companion.getEmpty()) {
            value = new RegisterStepAnimatorState(0, 0, 0, 7, null);
            composer.updateRememberedValue(value);
        }
        RegisterStepAnimatorState registerStepAnimatorState = (RegisterStepAnimatorState) value;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return registerStepAnimatorState;
    }
}

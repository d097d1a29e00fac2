package com.jaldavex.feature.register.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class RegisterStepAnimatorContainerStateKt {
    public static final RegisterStepAnimatorState rememberStepAnimatorContainerState(Composer composer, int changed) {
        composer.X(-417377638);
        if (ComposerKt.H()) {
            ComposerKt.Q(-417377638, changed, -1, "com.jaldavex.feature.register.ui.rememberStepAnimatorContainerState (RegisterStepAnimatorContainerState.kt:21)");
        }
        composer.X(1849434622);
        Object value = composer.D();
        // A new state with default values is built and stored only when the read value equals the
        // companion marker. Otherwise the stored instance is cast and returned.
        if (value == Composer.Companion.a()) {
            value = new RegisterStepAnimatorState(0, 0, 0, 7, null);
            composer.u(value);
        }
        RegisterStepAnimatorState registerStepAnimatorState = (RegisterStepAnimatorState) value;
        composer.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return registerStepAnimatorState;
    }
}

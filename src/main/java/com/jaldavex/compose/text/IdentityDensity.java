/*
 * A MotionDurationScale whose scale factor is fixed at 1.0, so animations that read it from a
 * coroutine context keep their normal length. The private constructor leaves INSTANCE as the only
 * object, and all four CoroutineContext.Element methods forward to
 * MotionDurationScale.DefaultImpls.
 */
package com.jaldavex.compose.text;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Motion duration scale that leaves animation durations unchanged.
 */
final class IdentityDensity implements MotionDurationScale {

    public static final IdentityDensity INSTANCE = new IdentityDensity();

    private IdentityDensity() {
    }

    @Override
    public float getScaleFactor() {
        // Durations are multiplied by this factor, so a 300 ms animation stays at 300 ms.
        return 1.0f;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }
}

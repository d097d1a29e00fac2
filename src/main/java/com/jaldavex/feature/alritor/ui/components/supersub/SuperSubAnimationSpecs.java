/*
 * Shares one cubic Bézier easing curve through a singleton; the curve is built once when the class
 * loads.
 */
package com.jaldavex.feature.alritor.ui.components.supersub;

import androidx.compose.animation.core.CubicBezierEasing;

public final class SuperSubAnimationSpecs {
    public static final SuperSubAnimationSpecs INSTANCE = new SuperSubAnimationSpecs();
    private static final CubicBezierEasing springSpec = new CubicBezierEasing(0.51F, 0.93F, 1.0F, 0.08F);

    private SuperSubAnimationSpecs() {
    }

    /**
     * Returns the same easing object on every call, so all callers share it.
     */
    public final CubicBezierEasing getSpringSpec() {
        return springSpec;
    }

}

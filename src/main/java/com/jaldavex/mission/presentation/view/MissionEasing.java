/*
 * Holds one shared cubic Bezier easing, read through getEasing. Both control points have y 1.0, so
 * progress rises quickly and then flattens toward the end.
 */
package com.jaldavex.mission.presentation.view;

import androidx.compose.animation.core.CubicBezierEasing;

final class MissionEasing {

    public static final MissionEasing instance = new MissionEasing();

    private MissionEasing() {
        ;
    }

    private static final CubicBezierEasing easing = new CubicBezierEasing(0.22F, 1.0F, 0.36F, 1.0F);

    public final CubicBezierEasing getEasing() {
        return easing;
    }

    ;
}

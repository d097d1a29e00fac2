/*
 * Turns a tutorial step number into a progress bar view state. The step sets the fill as a
 * fraction of eight, and every other setting is a fixed style choice: small size, square shape,
 * light border theme and no animation mode.
 */
package com.jaldavex.feature.bettutorial.ui;

import com.jaldavex.compose.progressbar.ProgressAnimation;
import com.jaldavex.compose.progressbar.ProgressBarShape;
import com.jaldavex.compose.progressbar.ProgressBarSize;
import com.jaldavex.compose.progressbar.ProgressBarViewState;
import com.jaldavex.compose.progressbar.ProgressBorder;
import com.jaldavex.compose.progressbar.ProgressFlame;
import com.jaldavex.compose.progressbar.ProgressBarMode;
import com.jaldavex.compose.progressbar.ProgressBarSizeSpec;
import com.jaldavex.compose.progressbar.ProgressBarTheme;

public abstract class TutorialProgressBarFactory {


    /**
     * Public entry point that passes the step straight to buildProgressState without checking it.
     */
    public static final ProgressBarViewState getProgressState(int step) {
         return buildProgressState(step);
    }

    private static final ProgressBarViewState buildProgressState(int step) {
        // The fill is step / 8 in float math, so step 2 gives 0.25 and step 8 gives 1.0. Nothing
        // clamps the step, so 10 gives 1.25 and -1 gives -0.125. The border, animation and flame
        // are each built with a false flag.
        return new ProgressBarViewState(
                ((float) (step)) / 8f,
                ProgressBarSize.SmallSize.INSTANCE,
                new ProgressBorder(false, ProgressBarTheme.LightTheme.INSTANCE),
                new ProgressAnimation(false, ProgressBarMode.None),
                ProgressBarShape.SquareShape.INSTANCE,
                new ProgressFlame(false, ProgressBarSizeSpec.MediumSize.INSTANCE)
                );
    }

}

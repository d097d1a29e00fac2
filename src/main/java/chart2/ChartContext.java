/*
 * Declares a drawing context with density, scale, bounds and a measuring model, plus static
 * helpers that forward to the parent DrawContext's default bodies with the context as receiver.
 */
package chart2;

import android.graphics.RectF;

import app.spacing.ChartModel;

public interface ChartContext extends com.patrykandpatrick.vico.core.context.DrawContext {

    float     getDensity2    ();
    float     getScaleFactor ();
    RectF     getBounds      ();
    ChartModel getMeasuringContext();

    // Delegates to the default implementations of the parent context.
    abstract class ChartContextHelper {

        /**
         * Restores the canvas save stack to the count passed as layerIndex.
         */
        public static void setLayerIndex(final ChartContext self, final int layerIndex) {
            com.patrykandpatrick.vico.core.context.DrawContext.DefaultImpls.restoreCanvasToCount(self, layerIndex);
        }

        /**
         * Passes x, y, dx, dy to saveLayer and returns its save count, which setLayerIndex can
         * restore to.
         */
        public static int computeOffset(final ChartContext self, final float x, final float y, final float dx, final float dy) {
            return com.patrykandpatrick.vico.core.context.DrawContext.DefaultImpls.saveLayer(self, x, y, dx, dy);
        }
    }
}

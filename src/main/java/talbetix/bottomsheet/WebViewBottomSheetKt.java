/*
 * Computes, during Compose composition, how much height is left for a sheet. It takes the decor
 * view's height and subtracts the status-bar and navigation-bar insets, a dimension resource and a
 * fixed 100 dp. It reads composition locals and insets through the Composer, so it only works
 * inside composition. Every startReplaceGroup is matched by an endReplaceGroup in the same order,
 * which keeps the group structure balanced.
 */
package talbetix.bottomsheet;

import android.app.Activity;
import android.view.Window;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

import com.jaldavex.compose.ContextExtensionKt;

import ui.IconResources;

public abstract class WebViewBottomSheetKt {
    public static final float rememberWebViewBottomSheetHeight(Composer composer, int changed) {
        composer.startReplaceGroup(-1816336363);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1816336363, changed, -1, "com.jaldavex.feature.talbetix.ui.bottomsheet.rememberWebViewBottomSheetHeight (WebViewBottomSheetViewState.kt:29)");
        }
        Activity requireActivity = ContextExtensionKt.requireActivity(composer, 0);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        Window window = requireActivity.getWindow();
        // The decor view's height is in pixels, and the local Density converts it to dp. A view
        // that has not been laid out yet reports 0 here.
        float windowHeight = density.toDp-u2uoSUM(window.getDecorView().getHeight());
        composer.startReplaceGroup(-1742514714);
        Density statusBarDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        WindowInsets.Companion companion = WindowInsets.Companion;
        // Top inset of the status bars, converted from pixels to dp.
        float statusBarHeight = statusBarDensity.toDp-u2uoSUM(WindowInsets_androidKt.getStatusBars(companion, composer, 6).getTop(statusBarDensity));
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1742511265);
        Density navigationBarDensity = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // Bottom inset of the navigation bars, converted from pixels to dp.
        float navigationBarHeight = navigationBarDensity.toDp-u2uoSUM(WindowInsets_androidKt.getNavigationBars(companion, composer, 6).getBottom(navigationBarDensity));
        composer.endReplaceGroup();
        float spacing = DpKt.getDp(100);
        float dimensionResource = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(IconResources.secondResourceId, composer, 0);
        // Height taken by the system bars, the resource dimension and a fixed spacing
        float reservedHeight = DpKt.getDp(DpKt.getDp(DpKt.getDp(statusBarHeight + navigationBarHeight) + dimensionResource) + spacing);
        composer.startReplaceGroup(1849434622);
        // The height is remembered, so it is computed only on the first composition at this call
        // site. Later recompositions reuse it even if the window size or the insets change.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // The reserved space is subtracted only when the window is taller than it; otherwise
            // the full window height is kept, so the result is never negative. Example: window 800
            // dp, bars 24 + 48, resource 56, spacing 100 gives reserved 228 and height 572, while
            // a 200 dp window returns 200.
            remembered = Dp.box-impl(Dp.compareTo-0680j_4(windowHeight, reservedHeight) > 0 ? DpKt.getDp(windowHeight - reservedHeight) : windowHeight);
            composer.updateRememberedValue(remembered);
        }
        float height = ((Dp) remembered).getValue();
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at entry and must remain the last group call before the
        // return.
        composer.endReplaceGroup();
        return height;
    }
}

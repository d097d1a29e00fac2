package talbetix.bottomsheet;

import android.app.Activity;
import android.view.Window;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.jaldavex.compose.ContextExtensionKt;

import ui.IconResources;

public abstract class WebViewBottomSheetKt {
    public static final float rememberWebViewBottomSheetHeight(Composer composer, int changed) {
        composer.X(-1816336363);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1816336363, changed, -1, "com.jaldavex.feature.talbetix.ui.bottomsheet.rememberWebViewBottomSheetHeight (WebViewBottomSheetViewState.kt:29)");
        }
        // Window height, status bar and navigation bar are each read under their own density.
        Activity requireActivity = ContextExtensionKt.requireActivity(composer, 0);
        s1.d_2 density = (s1.d_2) composer.p(CompositionLocalsKt.e());
        Window window = requireActivity.getWindow();
        float windowHeight = density.B(window.getDecorView().getHeight());
        composer.X(-1742514714);
        s1.d_2 statusBarDensity = (s1.d_2) composer.p(CompositionLocalsKt.e());
        WindowInsets.Companion companion = WindowInsets.Companion;
        float statusBarHeight = statusBarDensity.B(WindowInsets_androidKt.c(companion, composer, 6).c(statusBarDensity));
        composer.R();
        composer.X(-1742511265);
        s1.d_2 navigationBarDensity = (s1.d_2) composer.p(CompositionLocalsKt.e());
        float navigationBarHeight = navigationBarDensity.B(WindowInsets_androidKt.d(companion, composer, 6).a(navigationBarDensity));
        composer.R();
        float spacing = s1.h_2.i(100);
        float dimensionResource = k1.f_2.a(IconResources.secondResourceId, composer, 0);
        // Height taken by the system bars, the resource dimension and a fixed spacing
        float reservedHeight = s1.h_2.i(s1.h_2.i(s1.h_2.i(statusBarHeight + navigationBarHeight) + dimensionResource) + spacing);
        composer.X(1849434622);
        Object remembered = composer.D();
        // Computed only on the first pass and then reused, so later window or inset changes do not
        // change the returned height.
        if (remembered == Composer.Companion.a()) {
            // Subtracts the reserved height only when the comparison is positive; otherwise the
            // full window height is kept, avoiding zero or negative. For example, 800 against 228
            // gives 572.
            remembered = s1.h_2.f(s1.h_2.h(windowHeight, reservedHeight) > 0 ? s1.h_2.i(windowHeight - reservedHeight) : windowHeight);
            composer.u(remembered);
        }
        float height = ((s1.h_2) remembered).w();
        composer.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.R();
        return height;
    }
}

/*
 * Finds the ViewModelStoreOwner attached to the view tree of the view provided by the current
 * composition.
 */
package app.viewmodel.compose;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewTreeViewModelStoreKt {
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
        // This start must stay paired with endReplaceableGroup after the read, and the number
        // serves as the group key.
        composer.startReplaceableGroup(1382572291);
        // Trace start and end events are emitted only while composition tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382572291, changed, -1,
                    "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // Reads the host view from LocalView and asks its view tree for the owner, which is null
        // when none has been set.
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return owner;
    }
}

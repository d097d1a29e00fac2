/*
 * Returns localized strings for composables. Each method gets the Resources through
 * ResourcesKt.currentResources, which also reads LocalConfiguration from the composer, then calls
 * the matching Resources lookup: plain, with format arguments, or plural. Each lookup is wrapped
 * in trace events that run only while tracing is on.
 */
package app.compose.res;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StringResourcesKt {
    /**
     * selector picks the plural form from the current locale's quantity rules, for example 1
     * choosing the one form and 5 the other form in English. args fill the format placeholders and
     * are copied with Arrays.copyOf before the call.
     */
    @NotNull
    public static final String pluralStringResource(int id, int selector, @NotNull Object[] args, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(523207213, $changed, -1, "androidx.compose.ui.res.pluralStringResource (StringResources.android.kt:88)");
        }

        String quantityString = ResourcesKt.currentResources($composer, 0).getQuantityString(id, selector, Arrays.copyOf(args, args.length));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return quantityString;
    }

    @NotNull
    public static final String stringResource(int id, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1223887937, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
        }

        String string = ResourcesKt.currentResources($composer, 0).getString(id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return string;
    }

    /**
     * Formats the resource string with args through Resources.getString, so the placeholders in
     * the string must match the count and types of the arguments or formatting throws.
     */
    @NotNull
    public static final String stringResourceWithArgs(int id, @NotNull Object[] args, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071230100, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)");
        }

        String string = ResourcesKt.currentResources($composer, 0).getString(id, Arrays.copyOf(args, args.length));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return string;
    }
}

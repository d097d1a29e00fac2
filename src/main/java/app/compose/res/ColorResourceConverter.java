package app.compose.res;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

final class ColorResourceConverter {
    public static final @NotNull ColorResourceConverter INSTANCE = new ColorResourceConverter();

    private ColorResourceConverter() {}

    /**
     * Resolves against the context's current theme; the ARGB int is passed through ColorKt.Color.
     */
    public final long toColor(@NotNull Context context, int id) {
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }
}

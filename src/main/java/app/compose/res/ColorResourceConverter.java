package app.compose.res;

import android.content.Context;

import androidx.compose.ui.graphics.w1_2;

import org.jetbrains.annotations.NotNull;

final class ColorResourceConverter {
    public static final @NotNull ColorResourceConverter INSTANCE = new ColorResourceConverter();

    private ColorResourceConverter() {}

    /**
     * Resolves against the context's current theme; the ARGB int is passed through w1_2.b.
     */
    public final long toColor(@NotNull Context context, int id) {
        return w1_2.b(context.getResources().getColor(id, context.getTheme()));
    }
}

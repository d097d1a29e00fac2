package app.compose.res;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.b0_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TypedValueCache {
    private final b0_2 cache = new b0_2(0, 1, null);

    public final void clear() {
        synchronized (this) {
            cache.i();
            Unit unit = Unit.a;
        }
    }

    @NotNull
    public final TypedValue getTypedValue(@NotNull Resources res, int id) {
        TypedValue value;
        // Check, resolve and store share one lock, so each id resolves once.
        synchronized (this) {
            value = (TypedValue) cache.c(id);
            if (value == null) {
                value = new TypedValue();
                res.getValue(id, value, true);
                cache.p(id, value);
            }
        }

        return value;
    }
}

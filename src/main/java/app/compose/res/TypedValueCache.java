/*
 * Memoizes resolved TypedValue objects per resource id, so repeated lookups for the same id skip
 * Resources.getValue. Lookups and clear() both hold the instance lock, and after clear() every id
 * is resolved again on its next request.
 */
package app.compose.res;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.MutableIntObjectMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TypedValueCache {
    private final MutableIntObjectMap cache = new MutableIntObjectMap(0, 1, null);

    public final void clear() {
        synchronized (this) {
            cache.clear();
            Unit unit = Unit.a;
        }
    }

    @NotNull
    public final TypedValue getTypedValue(@NotNull Resources res, int id) {
        TypedValue value;
        synchronized (this) {
            value = (TypedValue) cache.get(id);
            if (value == null) {
                value = new TypedValue();
                // Passing true resolves references, so the cached value holds the final data
                // rather than a reference to another resource.
                res.getValue(id, value, true);
                cache.put(id, value);
            }
        }

        return value;
    }
}

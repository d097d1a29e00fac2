/*
 * Single helper that returns a new, empty WindowInsets.Builder on each call.
 */
package app.resources.attrs;

import android.view.WindowInsets;

public abstract class InsetsBuilderFactory {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}

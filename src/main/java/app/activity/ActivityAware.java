/*
 * Callback for objects that need an Android Activity once one is attached.
 */
package app.activity;

import android.app.Activity;

public interface ActivityAware {
    void onActivityAttached(Activity activity);
}

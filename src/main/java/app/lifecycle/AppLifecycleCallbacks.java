/*
 * Callbacks for activity creation and destruction, app creation and destruction, and app
 * visibility changes.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

public interface AppLifecycleCallbacks {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onAppCreated(Context context);

    void onAppDestroyed(Context context);

    void onAppVisibilityChanged(Context context, boolean z);
}

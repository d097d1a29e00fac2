package com.jaldavex.toolbar;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Lifecycle callbacks, each taking the Activity, Context or FragmentActivity that the event concerns.
 */
public interface ToolbarNavigator {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onAttach(Context context);

    void onContextDetached(Context context);

    void onContextReady(Context context);

    void onFragmentAttached(FragmentActivity activity);
}

package com.jaldavex.sdk.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Provides an interface with the same methods as the Android ActivityLifecycleCallbacks,
 * with empty default implementations so that only the needed callbacks have to be overridden.
 *
 */
public interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
  /**
   * Called when the activity has been created.
   *
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

  /**
   * Called when an activity has been destroyed.
   *
   */
  override fun onActivityDestroyed(activity: Activity) = Unit

  /**
   * Called when the activity is paused.
   *
   */
  override fun onActivityPaused(activity: Activity) = Unit

  /**
   * Called when the activity has been resumed.
   *
   */
  override fun onActivityResumed(activity: Activity) = Unit

  /**
   * Called when activity state should be saved.
   *
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

  /**
   * Called when the activity is started.
   *
   */
  override fun onActivityStarted(activity: Activity) = Unit

  /**
   * Called when the activity is stopped.
   *
   */
  override fun onActivityStopped(activity: Activity) = Unit
}

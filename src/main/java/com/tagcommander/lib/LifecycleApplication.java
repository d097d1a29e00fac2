package com.tagcommander.lib;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

abstract class LifecycleApplication extends Application implements LifecycleObserver {

}

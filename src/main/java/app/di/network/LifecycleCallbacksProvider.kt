/*
 * Exposes NetworkModule's lifecycle-callbacks binding as a static Dagger factory method that
 * forwards the ServerStateLifecycleCallbacks to the module and rejects a null result.
 */
package app.di.network

import android.app.Application
import app.serverstate2.ServerStateLifecycleCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class LifecycleCallbacksProvider : Factory<Application.ActivityLifecycleCallbacks> {

    companion object FACTORY {

        @JvmStatic
        fun provideLifecycleCallbacks(callbacks: ServerStateLifecycleCallbacks): Application.ActivityLifecycleCallbacks {
            // A null result throws NullPointerException here.
            return Preconditions.checkNotNull(NetworkModule.provideLifecycleCallbacks(callbacks), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

package app.common.sport.injection

import android.content.Context

/** Implemented by the application that holds the sport injector. */
interface SportInjectorProvider {
    fun sportInjector(): SportInjector

    companion object {
        @JvmStatic
        fun get(context: Context): SportInjector =
            (context.applicationContext as SportInjectorProvider).sportInjector()
    }
}

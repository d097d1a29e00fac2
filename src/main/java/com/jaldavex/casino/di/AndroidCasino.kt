/*
 * Builds the casino module's screen dependencies from the application's graph. getComponent
 * reaches that graph through the application context, and inject must run before StartGameActivity
 * reads its viewModel.
 */
package com.jaldavex.casino.di

import android.content.Context
import com.jaldavex.androidcasinomodule.domain.api.CasinoApi
import com.jaldavex.androidcasinomodule.feature.startgame.StartGameActivity
import com.jaldavex.androidcasinomodule.feature.startgame.StartGameViewModel
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.AppComponent

/** The casino module's injector: its screens get what they need from the app's graph. */
object AndroidCasino {
    fun getComponent(context: Context): AndroidCasinoComponent =
        AndroidCasinoComponent((context.applicationContext as JaldavexApplication).appComponent)
}

class AndroidCasinoComponent(private val appComponent: AppComponent) {
    fun inject(activity: StartGameActivity) {
        // Each call makes a new view model, with its CasinoApi created from the app's Retrofit
        // instance.
        activity.viewModel = StartGameViewModel(
            appComponent.retrofit().create(CasinoApi::class.java),
            appComponent.analyticsDispatcher(),
        )
    }
}

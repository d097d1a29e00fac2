package com.jaldavex.sdk.di

import android.view.View
import app.common.sport.injection.SportInjector
import app.common.sport.injection.SportInjectorProvider

/** The legacy injector of the application that holds [view]. */
fun appComponent(view: View): SportInjector = SportInjectorProvider.get(view.context)

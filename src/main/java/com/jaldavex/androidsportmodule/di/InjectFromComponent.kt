package com.jaldavex.androidsportmodule.di

import android.view.View
import app.common.sport.injection.SportInjector
import com.jaldavex.androidsportmodule.injection.ComponentInjector

/** The legacy sport injector of the application that holds this view. */
fun View.injectFromComponent(): SportInjector = ComponentInjector.from(this)

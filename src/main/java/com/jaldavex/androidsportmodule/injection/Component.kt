package com.jaldavex.androidsportmodule.injection

import android.view.View
import app.common.sport.injection.SportInjector

/** The legacy sport injector of the application that holds [view]. */
fun component(view: View): SportInjector = ComponentInjector.from(view)

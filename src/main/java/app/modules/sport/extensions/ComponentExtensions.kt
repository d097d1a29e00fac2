package app.modules.sport.extensions

import android.view.View
import app.common.sport.injection.SportInjector
import com.jaldavex.androidsportmodule.injection.ComponentInjector

/** The legacy sport injector of the application that holds this view. */
fun View.component(): SportInjector = ComponentInjector.from(this)

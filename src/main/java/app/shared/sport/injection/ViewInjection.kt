package app.shared.sport.injection

import android.view.View
import app.common.sport.injection.SportInjector
import app.common.sport.injection.SportInjectorProvider

/** The legacy sport injector of the application that holds this view. */
fun View.injector(): SportInjector = SportInjectorProvider.get(context)

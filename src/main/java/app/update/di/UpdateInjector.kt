package app.update.di

import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.NotAvailableUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity

/** Injects the update screens; the app's component implements it. */
interface UpdateInjector {
    fun inject(activity: MandatoryUpdateActivity)
    fun inject(activity: NotAvailableUpdateActivity)
    fun inject(activity: OptionalUpdateActivity)
}

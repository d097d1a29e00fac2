package limits

import android.app.Activity

/**
 * Provides the limits injector held by the application to activities.
 */
val Activity.limitsInjector: LimitsComponent
    get() = (application as LimitsComponentProvider).limitsComponent()

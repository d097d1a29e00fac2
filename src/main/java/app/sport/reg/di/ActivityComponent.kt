package app.sport.reg.di

import android.app.Activity
import app.common.sport.injection.SportInjectorProvider
import reg.jaldavex.sport.features.accountreactivation.AccountReactivationRegActivity
import reg.jaldavex.sport.features.landing.SoftLandingRegActivity

/** Injects the app's own legacy screens (reg); the legacy sport injector implements it. */
interface ActivityComponent {
    fun inject(activity: AccountReactivationRegActivity)

    fun inject(activity: SoftLandingRegActivity)
}

fun activityComponent(activity: Activity): ActivityComponent =
    SportInjectorProvider.get(activity) as ActivityComponent

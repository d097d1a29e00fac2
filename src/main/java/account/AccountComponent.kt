/*
 * Declares one member-injection entry point per account or exclusion activity; each activity
 * passes itself to the overload matching its own type, and the graph then fills that activity's
 * injected fields before they are read.
 */
package account

/**
 * A part of the app's Dagger graph that the app component extends.
 */
interface AccountComponent {
    fun inject(activity: com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity)

    fun inject(activity: com.jaldavex.account.features.myaccount.ui.MyAccountActivity)

    fun inject(activity: com.jaldavex.account.features.exclusion.ui.ExclusionActivity)

    fun inject(activity: com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity)

    fun inject(activity: com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity)

    fun inject(activity: com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity)

    fun inject(activity: com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity)
}

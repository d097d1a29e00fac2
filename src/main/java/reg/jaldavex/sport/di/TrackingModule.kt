package reg.jaldavex.sport.di

import analytics.appsflyer2.AppsFlyerTracker
import analytics.firebase.FirebaseTracker
import analytics7.Tracker
import app.analytics.RoxEventTracker
import com.appsflyer.AppsFlyerLib

/**
 * The analytics trackers of the graph: every event the app dispatches goes to Rox, AppsFlyer and
 * Firebase.
 */
object TrackingModule {

    fun provideTrackers(
        roxEventTracker: RoxEventTracker,
        appsFlyerTracker: AppsFlyerTracker,
        firebaseTracker: FirebaseTracker,
    ): Set<Tracker> = setOf(roxEventTracker, appsFlyerTracker, firebaseTracker)

    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()
}

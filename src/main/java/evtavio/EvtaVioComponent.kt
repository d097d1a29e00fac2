package evtavio

/**
 * The evta vio part of the app's Dagger graph; the app component implements it.
 */
interface EvtaVioComponent {
    fun inject(activity: com.jaldavex.evtavio.ui.EvtaVioActivity)
}

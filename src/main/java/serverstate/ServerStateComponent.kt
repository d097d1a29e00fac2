package serverstate

/**
 * The server state part of the app's Dagger graph; the app component implements it.
 */
interface ServerStateComponent {
    fun inject(activity: com.jaldavex.serverstate.ui.ServerStateActivity)
}

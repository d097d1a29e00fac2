package login

/**
 * The login part of the app's Dagger graph; the app component implements it.
 */
interface LoginComponent {
    fun inject(activity: com.jaldavex.feature.login.ui.login.LoginActivity)
}

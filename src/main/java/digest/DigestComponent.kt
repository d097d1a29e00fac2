package digest

/**
 * The digest part of the app's Dagger graph; the app component implements it.
 */
interface DigestComponent {
    fun inject(activity: com.jaldavex.feature.login.ui.digest.DigestLoginActivity)
}

package admin

/**
 * The admin part of the app's Dagger graph; the app component implements it.
 */
interface AdminComponent {
    fun inject(activity: com.jaldavex.admin.ui.AdminActivity)
}

package camera

/**
 * The camera part of the app's Dagger graph; the app component implements it.
 */
interface CameraComponent {
    fun inject(activity: com.jaldavex.camera.takepicture.TakePictureActivity)
    fun inject(fragment: com.jaldavex.camera.ui.permissions.PermissionsFragment)
    fun inject(fragment: com.jaldavex.camera.ui.ibanocr.IbanOcrFragment)
}

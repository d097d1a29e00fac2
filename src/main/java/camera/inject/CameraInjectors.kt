package camera.inject

import android.app.Activity
import androidx.fragment.app.Fragment

internal object CameraInjectors {

  @JvmStatic
  fun getCameraInjector(activity: Activity): CameraInjector {
    // Throws ClassCastException if the application does not implement CameraInjectorProvider.
    val application = activity.application as CameraInjectorProvider
    return application.getCameraInjector()
  }

  @JvmStatic
  fun getCameraInjector(fragment: Fragment): CameraInjector {
    val fragmentActivity = fragment.activity
    val application = fragmentActivity?.application
    // Null only when the fragment has no activity. An application that is not a provider still
    // throws ClassCastException.
    val injectorProvider = application as CameraInjectorProvider?
    if (injectorProvider != null) {
      val cameraInjector: CameraInjector = injectorProvider.getCameraInjector()
      return cameraInjector
    }
    throw IllegalStateException("Cannot inject without a proper reference to the application")
  }
}

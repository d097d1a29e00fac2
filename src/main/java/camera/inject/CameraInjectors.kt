/*
 * Finds the CameraComponent held by the application, reached from an activity or from a fragment's
 * host activity; the application must implement CameraComponentProvider.
 */
package camera.inject

import android.app.Activity
import androidx.fragment.app.Fragment
import camera.CameraComponent
import camera.CameraComponentProvider

internal object CameraInjectors {

  @JvmStatic
  fun getCameraInjector(activity: Activity): CameraComponent {
    // Throws ClassCastException if the application does not implement CameraComponentProvider.
    val application = activity.application as CameraComponentProvider
    return application.cameraComponent()
  }

  @JvmStatic
  fun getCameraInjector(fragment: Fragment): CameraComponent {
    // A fragment with no activity makes this chain null, which ends in the IllegalStateException
    // below; a non-null application that is not a provider fails at the cast instead.
    val fragmentActivity = fragment.activity
    val application = fragmentActivity?.application
    val injectorProvider = application as CameraComponentProvider?
    if (injectorProvider != null) {
      return injectorProvider.cameraComponent()
    }
    throw IllegalStateException("Cannot inject without a proper reference to the application")
  }
}

/*
 * Shows no layout of its own and only reacts to effects from PermissionsViewModel. It requests the
 * camera permission when asked and follows navigation actions. On the permission result, it either
 * finishes the activity or asks the view model to navigate to the IBAN OCR screen.
 */
package com.jaldavex.camera.ui.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.dialog.LifecycleAwareBase
import camera.inject.CameraInjectors
import com.jaldavex.architecture.extensions.lifecycleBoundViewModels
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.camera.ui.permissions.PermissionsViewModel.PermissionsViewModelFactory
import javax.inject.Inject
import app.lifecycle.NavigationAction

class PermissionsFragment : LifecycleAwareBase() {

    @Inject
    lateinit var viewModelFactory: PermissionsViewModelFactory
    private val viewModel by lifecycleBoundViewModels<PermissionsViewModel> {
        viewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because the lazily created view model reads the lateinit
        // viewModelFactory on first access.
        CameraInjectors.getCameraInjector(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An empty View is returned because the fragment displays nothing itself.
        return View(context)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first grant result is checked. An empty array, as when the request is
            // cancelled, counts as denied because null is not PERMISSION_GRANTED.
            val deniedPermission = grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
            // Either a denial or a device without a camera closes the whole activity rather than
            // just this fragment.
            if (deniedPermission || !viewModel.isCameraSupported()) {
                requireActivity().finish()
            } else {
                viewModel.navigateToIbanOcr()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                is PermissionsViewEffect.Navigation -> navigateTo(effect.navigationViewEffect)
                is PermissionsViewEffect.CheckPermissions -> {
                    requestPermissions(REQUIRED_PERMISSIONS, PERMISSIONS_REQUEST_CODE)
                }
            }
        }
    }

    private fun navigateTo(navigationViewEffect: NavigationAction) {
        when (navigationViewEffect) {
            is NavigationAction.NavigateTo -> findNavController().navigate(navigationViewEffect.direction)
            is NavigationAction.NavigateUp -> findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Compared in onRequestPermissionsResult so that results for any other request code are
         * ignored.
         */
        private const val PERMISSIONS_REQUEST_CODE = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}

/*
 * Hosts the registration outro screen in a dialog and turns the view model's effects into
 * navigation. In onCreate it injects its dependencies, sets the dialog style, links any
 * fingerprint onboarding child to the view model and attaches the biometric manager. onCreateView
 * then sets the Compose content, and onViewCreated subscribes to effects. Each effect either calls
 * a navigator callback and finishes the host activity, or stays on screen to show onboarding or
 * mark enrollment. Injection must happen before the view model is first read, because
 * provideViewModel uses the injected factory.
 */
package com.jaldavex.feature.register.ui.outro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.fingerprint.BiometricAuthManager
import designsystem.R
import app.dialog.DialogHostActivity
import app.extensions.showInDialog
import app.injection2.getInjector
import javax.inject.Inject
import app.lifecycle.AppLifecycleCallbacks
import app.fingerprint.onboarding.FingerprintOnboardingDialogFragment

class RegisterOutroDialogFragment : DialogHostActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterOutroViewModel.RegisterOutroViewModelFactory
    @Inject
    lateinit var biometricManager: BiometricAuthManager
    @Inject
    lateinit var navigator: AppLifecycleCallbacks

    // The view model is created at the latest once the host activity reaches ON_CREATE.
    private val viewModel: RegisterOutroViewModel by lazy { provideViewModel() }.also { lazyViewModel ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterOutroDialogFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                lazyViewModel.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * ViewModelProvider caches by class in the owner's store, so repeated calls return the same
     * instance for that owner.
     */
    private fun provideViewModel(): RegisterOutroViewModel {
        // Activity-bound view models are scoped to the host activity and its intent extras.
        val isActivityScoped = LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterOutroViewModel::class.java)
        // Choosing the owner chooses the view model's scope: with the activity it outlives this
        // dialog, otherwise it is cleared with it.
        val owner: LifecycleOwner = if (isActivityScoped) requireActivity() else this
        val defaultArgs = if (isActivityScoped) requireActivity().intent.extras else arguments
        // The injected factory receives the SavedStateHandle, which is filled from defaultArgs.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle) as T
        }
        val providedViewModel: ViewModel? =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[RegisterOutroViewModel::class.java]
        checkNotNull(providedViewModel) { "The ViewModel cannot be provided: ${RegisterOutroViewModel::class.java}" }
        if (providedViewModel is LifecycleObserver) {
            if (isActivityScoped) {
                owner.lifecycle.addObserver(providedViewModel)
            } else {
                // Each new view lifecycle gets the view model as an observer; observing with this
                // as owner stops the updates once this is destroyed.
                viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(providedViewModel)
                }
            }
        }
        return providedViewModel as RegisterOutroViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInjector().inject(this)
        // Called in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)

        // Any FingerprintOnboardingDialogFragment attached later as a child, including one shown
        // by the ShowFingerprintOnboarding effect, reports to the view model.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is FingerprintOnboardingDialogFragment) {
                fragment.setListener(viewModel)
            }
        }

        biometricManager.attachFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent background keeps the dialog frame from showing around the composed sheet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = setComposeContent {
            RegisterOutroComponent(viewModel)
        }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    override fun onDestroy() {
        // Clears the prompt before the base class tears the instance down.
        biometricManager.clearPrompt()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are tied to this lifecycle, so onViewEffectReceived runs only while it is
        // active.
        viewModel.observeViewEffects(this as androidx.fragment.app.Fragment, onEffectSent = ::onViewEffectReceived)
    }

    private fun onViewEffectReceived(effect: OutroEffect) {
        when (effect) {
            is OutroEffect.NavigateToDigest -> {
                // The navigator is called while the activity is still alive, then finish closes
                // the host activity together with this dialog.
                navigator.onActivityCreated(requireActivity())
                requireActivity().finish()
            }
            is OutroEffect.NavigateToDeposit -> {
                navigator.onAppVisibilityChanged(requireActivity(), true)
                requireActivity().finish()
            }
            is OutroEffect.NavigateToLogin -> {
                navigator.onActivityDestroyed(requireActivity())
                requireActivity().finish()
            }
            is OutroEffect.ShowFingerprintOnboarding -> {
                // The tag lets the child be looked up later, and the attach listener from onCreate
                // sets its listener.
                FingerprintOnboardingDialogFragment.newInstance().showInDialog(
                    this,
                    "FingerprintOnboardingDialogFragment"
                )
            }
            is OutroEffect.ShowFingerprintEnrollment -> {
                // Unlike the navigation effects, this one leaves the activity open.
                biometricManager.markEnrolled()
            }
        }
    }

    companion object
}

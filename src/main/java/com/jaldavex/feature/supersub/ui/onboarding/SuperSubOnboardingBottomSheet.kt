/*
 * Hosts the SuperSub onboarding as a bottom sheet dialog fragment whose body is Compose content
 * driven by SuperSubOnboardingViewModel. newInstance stores the duration in the fragment
 * arguments, and the saved-state view model is built from the injected factory. onCreateView
 * renders the component and asks the view model to refresh after the first layout. Dismissal flows
 * back the other way: the view model emits a Dismiss effect, which onViewCreated turns into
 * dismissFragment.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.dismissFragment
import app.injection.FragmentInjector.requireOnboardingListener
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.compose.extensions.setComposeContent
import javax.inject.Inject
import theme.BottomSheetStyle

class SuperSubOnboardingBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * The style is set and the onboarding listener is told of this step before super.onCreate
     * runs, so both happen ahead of the base class's own creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, BottomSheetStyle.Default)
        requireOnboardingListener().onStepChanged(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The savedStateViewModel lambda reads this factory, so injection must be complete before
     * viewModel is first read.
     */
    @Inject
    lateinit var superSubOnboardingviewModelFactory: SuperSubOnboardingViewModel.ViewModelFactory

    // Scoped to the activity or the fragment depending on the view model type
    private val viewModel: SuperSubOnboardingViewModel by savedStateViewModel { handle ->
        superSubOnboardingviewModelFactory.create(handle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Safe calls skip this when no dialog or window exists yet; otherwise the window shows no
        // background of its own behind the Compose content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return setComposeContent { SuperSubOnboardingComponent(viewModel) }
            .apply {
                // Match-parent params make the Compose view fill the sheet in both directions.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // This listener fires once. It removes itself on the first layout pass, so
                // refresh runs once per created view.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        removeOnLayoutChangeListener(this)
                        viewModel.refresh()
                    }
                })
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are observed against this fragment; Dismiss is the only case handled, and it
        // closes the sheet.
        viewModel.observeViewEffects(this) { action ->
            when (action) {
                is SuperSubNavigationEvent.Dismiss -> dismissFragment()
            }
        }
    }

    companion object {
        fun newInstance(
            duration: Int,
        ): SuperSubOnboardingBottomSheet {
            return SuperSubOnboardingBottomSheet().apply {
                // The duration is stored under "superSubDuration" and then merged with the view
                // model's own arguments. putAll overwrites any shared key with the toBundle
                // value.
                arguments = bundleOf("superSubDuration" to duration)
                    .apply {
                        putAll(
                            SuperSubOnboardingViewModel.toBundle(
                                duration = duration,
                            ),
                        )
                    }
            }
        }
    }
}

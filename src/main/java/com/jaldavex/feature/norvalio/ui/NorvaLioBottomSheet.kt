/*
 * Shows the rules content as a bottom sheet dialog whose body is a Compose component fed by
 * NorvaLioViewModel. Dependencies are injected in onCreate. The view model is resolved lazily and
 * forced once both the fragment and its activity reach ON_CREATE. The first layout of the view
 * triggers a reload that makes the content visible. Effects from the view model come back through
 * handleEvent, which either opens a URL through the navigator or dismisses the sheet.
 */
package com.jaldavex.feature.norvalio.ui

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
import bottomsheet.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.norvalio.ui.component.NorvaLioComponent
import com.jaldavex.tactics.themes.TacticsTheme
import app.extensions.dismissFragment
import injection.AppInjector
import javax.inject.Inject
import navigation.Navigator
import theme.BottomSheetStyle

class NorvaLioBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        fun create(): NorvaLioBottomSheet = NorvaLioBottomSheet()
    }

    @Inject
    lateinit var viewModelFactory: NorvaLioViewModel.NorvaLioViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    /**
     * The delegate returns the lazy itself, while the observers registered below resolve it early
     * instead of on first use.
     */
    private val viewModel: NorvaLioViewModel by run {
        val lazyViewModel = lazy {
            // View models bound to the lifecycle are scoped to the activity, others to this fragment
            val scopedToActivity =
                LifecycleBoundViewModel::class.java.isAssignableFrom(NorvaLioViewModel::class.java)
            // NorvaLioViewModel extends LifecycleBoundViewModel, so this picks the activity: the
            // instance lives in the activity's view model store and is seeded with the activity's
            // intent extras rather than the fragment arguments.
            val owner: LifecycleOwner = if (scopedToActivity) requireActivity() else this@NorvaLioBottomSheet
            val defaultArgs = if (scopedToActivity) requireActivity().intent.extras else arguments
            // The factory ignores the key, class and saved state handle and asks the injected
            // assisted factory for a new instance, so viewModelFactory must already be injected
            // when the lazy runs.
            val factory = object : AbstractSavedStateViewModelFactory(this@NorvaLioBottomSheet, defaultArgs) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create() as T
            }
            val createdViewModel: NorvaLioViewModel? =
                ViewModelProvider(owner as ViewModelStoreOwner, factory)[NorvaLioViewModel::class.java]
            if (createdViewModel == null) {
                throw IllegalStateException("The ViewModel cannot be provided: ${NorvaLioViewModel::class.java}")
            }
            // If the view model observes lifecycles, it follows the activity when activity scoped,
            // otherwise each new view lifecycle of this fragment.
            if (createdViewModel is LifecycleObserver) {
                if (scopedToActivity) {
                    owner.lifecycle.addObserver(createdViewModel)
                } else {
                    viewLifecycleOwnerLiveData.observe(this@NorvaLioBottomSheet) {
                        it.lifecycle.addObserver(createdViewModel)
                    }
                }
            }
            createdViewModel
        }

        // Create the view model once the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Both observers remove themselves, so the view model is forced at most
                        // once per fragment instance. An observer added to an activity that is
                        // already created still receives ON_CREATE right away.
                        lifecycle.removeObserver(this)

                        val activity = requireActivity()
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    if (event == Lifecycle.Event.ON_CREATE) {
                                        activity.lifecycle.removeObserver(this)
                                        lazyViewModel.value
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )
        lazyViewModel
    }

    /**
     * Style and injection happen before super.onCreate, and so before the fragment lifecycle
     * reports ON_CREATE and the lazy view model reads viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, BottomSheetStyle.STYLE)
        AppInjector.of(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves all drawing of the sheet to the Compose content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return setComposeContent {
            TacticsTheme {
                NorvaLioComponent(viewModel = viewModel)
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Reload only when view created and laid out
            addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself, so reload runs once per created view, on
                        // its first layout. reload loads the rules again with display set to true,
                        // while the load started in the view model's init keeps display false.
                        view.removeOnLayoutChangeListener(this)
                        viewModel.reload()
                    }
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected with this fragment as the owner and passed to handleEvent.
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    /**
     * OpenUrl carries a non-null URL. Dismiss can come from the user or from the rules data being
     * missing.
     */
    private fun handleEvent(event: NorvaLioEffect) {
        // requireActivity throws if an OpenUrl effect arrives while the fragment is not attached.
        when (event) {
            is NorvaLioEffect.OpenUrl -> navigator.navigate(requireActivity(), event.url)
            is NorvaLioEffect.Dismiss -> dismissFragment()
        }
    }
}

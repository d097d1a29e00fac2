/*
 * Shows a bottom-sheet modal whose title, icon, tagged message and single button come from a view
 * model's state. The view model is built lazily from an injected factory. It is scoped to the
 * activity when its class is a LifecycleBoundViewModel and to the fragment otherwise, and it is
 * created once both the fragment and the activity have reached ON_CREATE. After the view exists,
 * the stored listener goes to the view model, each state is rendered with Compose, and a Dismissed
 * effect closes the fragment.
 */
package melrizo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import injection2.requireAppComponent
import app.extensions.dismissFragment
import bottomsheet.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.NoTaxBannerTooltipDialogBinding
import javax.inject.Inject
import resources.ColorResIds

class MelriZoDialogFragment : BaseBottomSheetDialogFragment() {

  companion object {
    fun create(): MelriZoDialogFragment = MelriZoDialogFragment()

    /**
     * Rebuilds the whole Compose content for one view state: the message is parsed for tags into
     * an AnnotatedString, then BrandModal gets the title, icon, that text and one tertiary button.
     */
    private fun bindContent(
      binding: NoTaxBannerTooltipDialogBinding,
      fragment: MelriZoDialogFragment,
      viewState: MelriZoViewState,
    ) {
      val message = buildAnnotatedString {
        // Both b entries apply to the same tag, so bold text also takes the primary color; i is
        // listed with no style.
        appendStyledText(
          viewState.message,
          listOf(
            ContentMarker.TagMarker("b") to UiStyle.ColorUiStyle(
              fragment.requireContext().getColor(ColorResIds.primaryColor),
            ),
            ContentMarker.TagMarker("b") to UiStyle.FontWeightUiStyle(FontWeight.Bold),
            ContentMarker.TagMarker("i") to null,
          ),
        )
      }
      with(binding) {
        composeView.setContent {
          TacticsTheme {
            BrandModal(
              titleSpecs = TitleSpecs(
                titleText = viewState.titleText,
                drawableRes = viewState.titleDrawableRes,
              ),
              contentText = message,
              onDismissRequest = fragment.viewModel::onDismissDialog,
              upButtonViewState = UpButtonViewState(
                style = ButtonStyle.TERTIARY,
                buttonViewState = ButtonViewState(
                  text = viewState.buttonText,
                  onClick = fragment.viewModel::onDismissDialog,
                ),
              ),
            )
          }
        }
      }
    }

    /**
     * Expression body, so the when must cover every MelriZoEvent; a new event subtype will not
     * compile until it gets a branch here.
     */
    private fun handleEvent(fragment: MelriZoDialogFragment, event: MelriZoEvent) =
      when (event) {
        MelriZoEvent.Dismissed -> fragment.dismissFragment()
      }
  }

  /**
   * Handed to the view model only in onViewCreated, so a listener set later reaches it only on the
   * next view creation.
   */
  private var listener: MelriZoListener? = null

  /**
   * Must be set before viewModel is first read, or the lazy initializer fails on this
   * uninitialized lateinit property.
   */
  @Inject
  lateinit var viewModelFactory: MelriZoViewModel.Factory

  private val viewModel: MelriZoViewModel by lazy {
    // View models bound to the activity lifecycle are scoped to the host activity.
    val isActivityScoped =
      LifecycleBoundViewModel::class.java.isAssignableFrom(MelriZoViewModel::class.java)
    // Activity-scoped models live in the activity's ViewModelStore and take the activity intent
    // extras as default arguments; others use the fragment and its arguments.
    val owner: LifecycleOwner = if (isActivityScoped) requireActivity() else this
    val defaultArgs = if (isActivityScoped) requireActivity().intent.extras else arguments
    // The fragment stays the saved-state registry owner in both cases. The key, class and
    // SavedStateHandle are ignored, and every create call returns viewModelFactory.create().
    val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
      ): T = viewModelFactory.create() as T
    }
    // The provider returns the instance already held in the owner's store, so the injected factory
    // runs only when that store holds none.
    val providedViewModel: MelriZoViewModel? =
      ViewModelProvider(owner as ViewModelStoreOwner, factory).get(MelriZoViewModel::class.java)
    checkNotNull(providedViewModel) {
      "The ViewModel cannot be provided: ${MelriZoViewModel::class.java}"
    }
    // Activity-scoped models observe the activity lifecycle once; fragment-scoped ones are
    // attached to each view lifecycle the fragment publishes.
    if (providedViewModel is LifecycleObserver) {
      if (isActivityScoped) {
        owner.lifecycle.addObserver(providedViewModel)
      } else {
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
          viewLifecycleOwner.lifecycle.addObserver(providedViewModel)
        }
      }
    }
    providedViewModel
  }

  init {
    // Creates the view model once the host activity has been created.
    lifecycle.addObserver(
      object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          // Removing itself makes this run once. The fragment is attached by this event, so
          // requireActivity does not throw.
          if (event == Lifecycle.Event.ON_CREATE) {
            lifecycle.removeObserver(this)
            with(requireActivity()) {
              // A new observer on an activity that is already created gets ON_CREATE replayed at
              // once, so the view model is still built.
              lifecycle.addObserver(
                object : LifecycleEventObserver {
                  override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                  ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                      lifecycle.removeObserver(this)
                      // Reading the property runs the lazy initializer; the value is not used.
                      viewModel
                    }
                  }
                },
              )
            }
          }
        }
      },
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment lifecycle dispatches ON_CREATE only after onCreate returns, so the init
    // observer reads viewModel after this injection.
    requireAppComponent().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = NoTaxBannerTooltipDialogBinding.inflate(inflater).root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    NoTaxBannerTooltipDialogBinding.bind(view)
      .apply {
        viewModel.setListener(listener)
      }
      .apply {
        // Every emitted state re-renders the modal, and effects close the fragment through
        // handleEvent.
        viewModel.observeViewStates(this@MelriZoDialogFragment) {
          bindContent(this, this@MelriZoDialogFragment, it)
        }

        viewModel.observeViewEffects(this@MelriZoDialogFragment) {
          handleEvent(this@MelriZoDialogFragment, it)
        }
      }
  }

  fun setListener(listener: MelriZoListener?) {
    this.listener = listener
  }
}

/*
 * Shows a bottom sheet whose Compose content is driven by a QuavoDexViewModel. newInstance packs
 * the market id, market name and maximum number of runs into the fragment's arguments. onCreate
 * injects the view model factory, and the lifecycle-bound delegate later builds the view model
 * through that factory from the handle it receives. The caller feeds data in through setDataRelay
 * and listens for selections on quavoDexResultRelay. A Dismiss view action from the view model
 * closes the sheet.
 */
package quavodex

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import theme.BottomSheetStyle
import com.jaldavex.architecture.extensions.LifecycleBoundViewModelInFragment
import com.jaldavex.architecture.extensions.attachTo
import com.jaldavex.architecture.extensions.observeViewActions
import com.jaldavex.architecture.extensions.relayFrom
import com.jaldavex.compose.extensions.setComposeContent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import base.BaseBottomSheetDialogFragment
import app.extensions.dismissFragment
import app.extensions.toBundle
import jalvedor.model.QuavoDexData
import app.inject.requireInjector

class QuavoDexBottomSheet : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: QuavoDexViewModel.Factory

    /**
     * The view model is built lazily through the injected factory, so it must not be read before
     * onCreate has run the injection.
     */
    private val viewModel: QuavoDexViewModel by LifecycleBoundViewModelInFragment {
        viewModelFactory.create(it)
    }

    /**
     * Callers subscribe here for selection events. The values come from viewModel.observeResults,
     * wired through relayFrom with this fragment as the owner.
     */
    val quavoDexResultRelay: Observable<SelectionEvent> =
        PublishRelay.create<SelectionEvent>().relayFrom(this) {
            viewModel.observeResults()
        }

    /**
     * Hands the caller's data stream to the view model, attached to this fragment through
     * attachTo.
     */
    fun setDataRelay(quavoDexDataRelay: Observable<QuavoDexData>) {
        quavoDexDataRelay.attachTo(this) {
            viewModel.bindDataRelay(quavoDexDataRelay)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, BottomSheetStyle.theme)
        // Injection runs before super.onCreate, so the lateinit factory is set before the base
        // class's onCreate executes.
        requireInjector()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dialog: Dialog? = getDialog()
        // Clearing the window background leaves only the Compose content's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return this.setComposeContent {
            QuavoDexComponent(viewModel)
        }.apply {
            // Makes the Compose view fill its container in both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Notify the view model once, after the first layout of the content
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int) {
                    // The listener unregisters itself inside its first callback, so later
                    // relayouts never call showLoading again.
                    v.removeOnLayoutChangeListener(this)
                    viewModel.showLoading()
                }
            })
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewActions(this) { viewAction ->
            when(viewAction) {
                // Dismiss is the only action handled here, and it closes this sheet.
                QuavoDexAction.Dismiss -> dismissFragment()
            }
        }
    }

    companion object {
        fun newInstance(
            marketId: Long,
            marketName: String,
            maxNumberOfRuns: Int,
        ): QuavoDexBottomSheet {
            val quavoDexBottomSheet = QuavoDexBottomSheet()
            // The arguments bundle comes from QuavoDexViewModel.createArguments, converted with
            // toBundle.
            quavoDexBottomSheet.arguments = QuavoDexViewModel.createArguments(marketId, marketName, maxNumberOfRuns).toBundle()

            return quavoDexBottomSheet
        }
    }
}

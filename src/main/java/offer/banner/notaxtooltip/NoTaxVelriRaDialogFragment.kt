/*
 * Shows the no-tax tooltip as a bottom sheet whose body is Compose content driven by
 * NoTaxVelriRaViewModel. The factory is injected in onCreate, and the view model is then built
 * through it. onViewCreated sets the Compose content and closes the sheet when a Dismissed effect
 * arrives.
 */
package offer.banner.notaxtooltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.dismissFragment
import bottomsheet.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModel
import databinding.NoTaxBannerTooltipDialogBinding
import javax.inject.Inject
import offer.di.getOfferInjectorFromFragment

class NoTaxVelriRaDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: NoTaxVelriRaViewModel.ViewModelFactory

    private val viewModel: NoTaxVelriRaViewModel by viewModel { viewModelFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit and the viewModel delegate calls it, so this injection has
        // to happen before viewModel is first read.
        getOfferInjectorFromFragment().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return NoTaxBannerTooltipDialogBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated root is bound again here to reach its composeView.
        NoTaxBannerTooltipDialogBinding.bind(view).composeView.setContent {
            NoTaxVelriRaContent(viewModel = viewModel)
        }

        viewModel.observeViewEffects(this) { event ->
            when (event) {
                DialogEvent.Dismissed -> dismissFragment()
            }
        }
    }

    companion object {
        fun newInstance(): NoTaxVelriRaDialogFragment =
            NoTaxVelriRaDialogFragment()
    }
}

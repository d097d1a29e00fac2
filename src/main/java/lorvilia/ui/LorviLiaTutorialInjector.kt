/*
 * Member-injection helper that assigns a supplied view model to the fragment's lateinit viewModel
 * field.
 */
package lorvilia.ui

abstract class LorviLiaTutorialInjector {

    companion object {
        @JvmStatic
        fun injectViewModel(
            instance: LorviLiaTutorialDialogFragment,
            viewModel: LorviLiaTutorialViewModel
        ) {
            instance.viewModel = viewModel
        }
    }
}

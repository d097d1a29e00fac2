/*
 * Assigns a MissionClaimDialogFragment's dependencies from outside it. Each static method stores
 * one given value into the matching property of the fragment, with no checks, no return value and
 * no required order among the three calls.
 */
package claim.ui

import com.jaldavex.toolbar.MainHeaderViewModel
import error.logging.ErrorReporter

public abstract class ClaimViewInjector {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: MissionClaimDialogFragment,
        viewModelFactory: ClaimViewModel.ClaimViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectMainHeaderViewModelFactory(instance: MissionClaimDialogFragment,
        mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory) {
      instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
    }

    @JvmStatic
    public fun injectExceptionLogger(instance: MissionClaimDialogFragment, exceptionLogger:
        ErrorReporter) {
      instance.exceptionLogger = exceptionLogger
    }
  }
}

package injection2

import basicdialog.BasicTransientDialogFragment
import lorvilia.ui.LorviLiaTutorialDialogFragment
import melrizo.MelriZoDialogFragment
import talbetix.bottomsheet.WidgetBottomSheetDialogFragment
import ui.WidgetWebView

/**
 * The app component as fragments and views see it: what [requireAppComponent] (or the
 * [ComponentApplication]) hands them to inject themselves. The app's Dagger component implements it.
 */
interface AppComponent {
    fun inject(fragment: LorviLiaTutorialDialogFragment)

    fun inject(fragment: BasicTransientDialogFragment)

    fun inject(fragment: MelriZoDialogFragment)

    fun inject(fragment: WidgetBottomSheetDialogFragment)

    fun inject(view: WidgetWebView)
}

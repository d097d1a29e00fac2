package injection

import com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel
import androidx.fragment.app.Fragment
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogFragment
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet

/**
 * Injects the app's dialogs and bottom sheets and hands out the market tooltip view model factory;
 * the app's component implements it. It extends the registration screens' injector so that the
 * Application's one injector() serves both.
 */
interface AppInjector : app.injection2.AppInjector {
    fun inject(fragment: MarketTooltipDialogFragment)

    fun viewModelFactory(): LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory

    fun inject(sheet: NorvaLioBottomSheet)

    companion object {
        /** The injector of the app [fragment] is attached to (see injectorOf). */
        fun of(fragment: Fragment): AppInjector = fragment.injectorOf()
    }
}

/** Implemented by the Application, which hands out its app component. */
interface AppInjectorProvider {
    fun injector(): AppInjector
}

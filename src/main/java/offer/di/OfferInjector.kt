/*
 * Offer screens reach the app's Dagger graph through this interface, which they get from the
 * application via OfferInjectorProvider. Methods that return a type ask the graph for an object.
 * The four inject methods fill the fields of a fragment or activity that already exists, so each
 * must be called before those fields are read.
 */
package offer.di

import com.jaldavex.offer.allbets.ui.AllBetsViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModel
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.offer.popular.ui.PopularViewModel
import com.jaldavex.offer.sports.ui.SportsListViewModel
import javax.inject.Provider
import app.competition.factory.MultiCompetitionsViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModel
import com.jaldavex.offer.sports.ui.details.SportDetailsViewModel
import offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment
import com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivity
import com.jaldavex.offer.banner.ui.velrira.VelriRaActivity
import com.jaldavex.offer.match.ui.MatchFragment

/**
 * What the offer screens (Popular, Sports, AllBets, competitions) take from the app's graph:
 * their view model factories and the Popular page's navigation.
 */
interface OfferInjector {
    /**
     * A Provider rather than an instance: the view model is obtained only when get() is called on
     * it.
     */
    fun popularViewModelProvider(): Provider<PopularViewModel>

    fun popularNavigation(): PopularNavigation

    /**
     * Despite its name, this returns SportsListViewModel.SportsListHost, not a Provider.
     */
    fun sportsListViewModelProvider(): SportsListViewModel.SportsListHost

    fun allBetsViewModelFactory(): AllBetsViewModel.Callbacks

    fun priroRoViewModelFactory(): PriroRoViewModel.Factory

    fun sportDetailsViewModelFactory(): SportDetailsViewModel.SportDetailsEntryPoint

    fun regularCompetitionViewModelFactory(): RegularCompetitionViewModel.RegularCompetitionViewModelAction

    fun outrightsViewModelFactory(): CompetitionOutrightViewModel.OutrightsEvents

    fun multiCompetitionsViewModelFactory(): MultiCompetitionsViewModel.Factory

    fun inject(fragment: NoTaxVelriRaDialogFragment)

    fun inject(activity: VelriRaActivity)

    fun inject(activity: BonusVelriRaActivity)

    fun inject(fragment: MatchFragment)
}

/*
 * Writes dependencies into ZenvazaActivity's fields, with one static method per field that takes
 * the activity and a value and assigns the value with no checks. The class is abstract and has
 * only companion members, so callers use these methods without creating an instance. @JvmStatic
 * also exposes each method to Java as a static method on the class. Each method writes a different
 * field, so the calls can run in any order, and calling one again replaces the earlier value.
 */
package com.jaldavex.feature.zenvaza.ui.main

import galsavex.GalsaVexNavigator
import app.bingo.state.BingoRecapViewModel
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModel
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionPresenter
import com.jaldavex.feature.zenvaza.ui.result.ResultViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesViewModel
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel
import lifecycle.PromotionViewModel
import zenvaza.ZenvazaFeatureNavigator as ZenvazaNavigator

abstract class ZenvazaActivityBindings {

    companion object {

        /**
         * Sets the feature navigator; the parameter type is zenvaza.ZenvazaFeatureNavigator under
         * its import alias.
         */
        @JvmStatic
        fun bindZenvazaNavigator(instance: ZenvazaActivity, zenvazaNavigator: ZenvazaNavigator) {
            instance.zenvazaNavigator = zenvazaNavigator
        }

        @JvmStatic
        fun bindGalsaVexNavigator(instance: ZenvazaActivity, galsaVexNavigator: GalsaVexNavigator) {
            instance.galsaVexNavigator = galsaVexNavigator
        }

        @JvmStatic
        fun bindBingoViewModelFactory(instance: ZenvazaActivity, bingoViewModelFactory: BingoRecapViewModel.Factory) {
            instance.bingoViewModelFactory = bingoViewModelFactory
        }

        @JvmStatic
        fun bindMatchEndedViewModelFactory(instance: ZenvazaActivity, matchEndedViewModelFactory: MatchEndedViewModel.MatchEndedViewModelFactory) {
            instance.matchEndedViewModelFactory = matchEndedViewModelFactory
        }

        @JvmStatic
        fun bindOptInViewModelFactory(instance: ZenvazaActivity, optInViewModelFactory: OptInViewModel.OptInViewModelFactory) {
            instance.optInViewModelFactory = optInViewModelFactory
        }

        /**
         * The field name says view model factory, but the value stored is the period selection
         * presenter's assisted factory.
         */
        @JvmStatic
        fun bindPeriodSelectionViewModelFactory(instance: ZenvazaActivity, periodSelectionViewModelFactory: PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory) {
            instance.periodSelectionViewModelFactory = periodSelectionViewModelFactory
        }

        /**
         * The field is named placeBetViewModelFactory, but the value is a
         * BetPlacementPresenter.Factory.
         */
        @JvmStatic
        fun bindPlaceBetViewModelFactory(instance: ZenvazaActivity, placeBetViewModelFactory: BetPlacementPresenter.Factory) {
            instance.placeBetViewModelFactory = placeBetViewModelFactory
        }

        @JvmStatic
        fun bindRulesViewModelFactory(instance: ZenvazaActivity, rulesViewModelFactory: RulesViewModel.RulesViewModelFactory) {
            instance.rulesViewModelFactory = rulesViewModelFactory
        }

        /**
         * Unlike the other setters, this one is internal, so only code in the same module can call
         * it.
         */
        @JvmStatic
        internal fun bindPromotionViewModelFactory(instance: ZenvazaActivity, promotionViewModelFactory: PromotionViewModel.Factory) {
            instance.promotionViewModelFactory = promotionViewModelFactory
        }

        @JvmStatic
        fun bindResultViewModelFactory(instance: ZenvazaActivity, resultViewModelFactory: ResultViewModel.Factory) {
            instance.resultViewModelFactory = resultViewModelFactory
        }

        @JvmStatic
        fun bindScorerDetailsViewModelFactory(instance: ZenvazaActivity, scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory) {
            instance.scorerDetailsViewModelFactory = scorerDetailsViewModelFactory
        }

        /**
         * The field name is singular but the type is ScorerSelectionViewModel.Factory, which
         * differs from the ScorerDetails factory set just above.
         */
        @JvmStatic
        fun bindScorerSelectionViewModelFactory(instance: ZenvazaActivity, scorerSelectionViewModelFactory: ScorerSelectionViewModel.Factory) {
            instance.scorerSelectionViewModelFactory = scorerSelectionViewModelFactory
        }

        /**
         * This one writes the activity's plain viewModelFactory field, not a zenvaza-prefixed one.
         */
        @JvmStatic
        fun bindZenvazaViewModelFactory(instance: ZenvazaActivity, viewModelFactory: ZenvazaViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}

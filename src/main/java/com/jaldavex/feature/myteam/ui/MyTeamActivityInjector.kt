/*
 * Sets the injectable fields of a MyTeamActivity one at a time, with each of the twelve static
 * methods assigning exactly one property on the given instance, from view-model factories to
 * navigators and toolbar callbacks. Each method touches only its own field, so they can run in any
 * order, and none checks or transforms its argument. @JvmStatic exposes them as static methods
 * callable from Java.
 */
package com.jaldavex.feature.myteam.ui

import app.galsavex.header.GalsaVexHeaderPresenter
import bettingslipnavigator.GalsaVexNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import myteamnavigation.Navigator

/**
 * Abstract with a protected constructor so it cannot be instantiated directly; it holds no state,
 * and all work goes through the companion's methods.
 */
abstract class MyTeamActivityInjector protected constructor() {
    companion object {
        /**
         * Calling an injector again replaces the earlier value, and nothing guards against
         * repeated injection.
         */
        @JvmStatic
        fun injectAlriTorViewModelFactory(instance: MyTeamActivity, alriTorViewModelFactory: AlriTorViewModel.Factory) { instance.alriTorViewModelFactory = alriTorViewModelFactory }

        @JvmStatic
        fun injectGalsaVexHeaderViewModelFactory(instance: MyTeamActivity, galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory) { instance.galsaVexHeaderViewModelFactory = galsaVexHeaderViewModelFactory }

        @JvmStatic
        fun injectGalsaVexMultipleViewModelFactory(instance: MyTeamActivity, galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) { instance.galsaVexMultipleViewModelFactory = galsaVexMultipleViewModelFactory }

        /**
         * Unlike most of its neighbours, this passes in a navigator instance rather than a
         * factory.
         */
        @JvmStatic
        fun injectGalsaVexNavigator(instance: MyTeamActivity, galsaVexNavigator: GalsaVexNavigator) { instance.galsaVexNavigator = galsaVexNavigator }

        @JvmStatic
        fun injectGalsaVexSingleViewModelFactory(instance: MyTeamActivity, galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) { instance.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory }

        @JvmStatic
        fun injectGalsaVexSystemViewModelFactory(instance: MyTeamActivity, galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory) { instance.galsaVexSystemViewModelFactory = galsaVexSystemViewModelFactory }

        @JvmStatic
        fun injectGalsaVexViewModelFactory(instance: MyTeamActivity, galsaVexViewModelFactory: GalsaVexViewModel.Factory) { instance.galsaVexViewModelFactory = galsaVexViewModelFactory }

        @JvmStatic
        fun injectPelmeVoViewModelFactory(instance: MyTeamActivity, pelmeVoViewModelFactory: PelmeVoViewModel.Factory) { instance.pelmeVoViewModelFactory = pelmeVoViewModelFactory }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: MyTeamActivity, mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory) { instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory }

        @JvmStatic
        fun injectNavigator(instance: MyTeamActivity, navigator: Navigator) { instance.navigator = navigator }

        /**
         * The field is named toolbarNavigator but takes a ToolbarCallbacks, so any
         * ToolbarCallbacks implementation fits here.
         */
        @JvmStatic
        fun injectToolbarNavigator(instance: MyTeamActivity, toolbarNavigator: ToolbarCallbacks) { instance.toolbarNavigator = toolbarNavigator }

        /**
         * This is the screen's own MyTeamViewModel.Factory from this package, unlike the factories
         * for view models imported from other feature packages.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: MyTeamActivity, viewModelFactory: MyTeamViewModel.Factory) { instance.viewModelFactory = viewModelFactory }
    } }

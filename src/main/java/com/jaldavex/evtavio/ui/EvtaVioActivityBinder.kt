/*
 * Injects fifteen dependencies into an EvtaVioActivity. Most are factories for view models such as
 * main header, cashout, GalsaVex and its single, multiple and system variants, TelmeVel, PelmeVo,
 * AlriTor and EvtaVio. The rest are a header presenter factory, a screenshot observer and three
 * navigation objects. The class is never instantiated, and all work happens in its companion.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.feature.telmevel.ui.TelmeVelViewModel
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import app.galsavex.header.GalsaVexHeaderPresenter
import galsavex.GalsaVexNavigator
import sportmodule.Navigator
import screenshot.MediaStoreObserver

/**
 * These are static setters that write injected dependencies into fields of EvtaVioActivity. Each
 * one assigns exactly one field and reads nothing, so their call order does not matter. They must
 * still all run before the activity reads any of these fields.
 */
abstract class EvtaVioActivityBinder {

    companion object {
        /**
         * The parameters are non-null Kotlin types, so a Java caller passing null fails Kotlin's
         * parameter check before the field is written. Calling a setter again replaces the earlier
         * value.
         */
        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance: EvtaVioActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        /**
         * The field is named like a factory but receives CashoutViewModel.CashoutViewContract.
         */
        @JvmStatic
        fun bindCashoutViewModelFactory(
            instance: EvtaVioActivity,
            cashoutViewModelFactory: CashoutViewModel.CashoutViewContract
        ) {
            instance.cashoutViewModelFactory = cashoutViewModelFactory
        }

        /**
         * The field is named like a factory but receives GalsaVexViewModel.GalsaVexBridge.
         */
        @JvmStatic
        fun bindGalsaVexViewModelFactory(
            instance: EvtaVioActivity,
            galsaVexViewModelFactory: GalsaVexViewModel.GalsaVexBridge
        ) {
            instance.galsaVexViewModelFactory = galsaVexViewModelFactory
        }

        /**
         * The field is named like a factory but receives TelmeVelViewModel.TelmeVelHost.
         */
        @JvmStatic
        fun bindTelmeVelViewModelFactory(
            instance: EvtaVioActivity,
            telmeVelViewModelFactory: TelmeVelViewModel.TelmeVelHost
        ) {
            instance.telmeVelViewModelFactory = telmeVelViewModelFactory
        }

        @JvmStatic
        fun bindPelmeVoViewModelFactory(
            instance: EvtaVioActivity,
            pelmeVoViewModelFactory: PelmeVoViewModel.Factory
        ) {
            // The injected type is PelmeVoViewModel.Factory, not a factory of another edit-bet
            // view model.
            instance.pelmeVoViewModelFactory = pelmeVoViewModelFactory
        }

        /**
         * AlriTorViewModel.Factory is stored as is.
         */
        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance: EvtaVioActivity,
            alriTorViewModelFactory: AlriTorViewModel.Factory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        /**
         * The single, multiple and system GalsaVex factories each go into their own field,
         * separate from galsaVexViewModelFactory.
         */
        @JvmStatic
        fun bindGalsaVexSingleViewModelFactory(
            instance: EvtaVioActivity,
            galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory
        ) {
            instance.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexMultipleViewModelFactory(
            instance: EvtaVioActivity,
            galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory
        ) {
            // The assignment is split over two lines only for length; it stores the factory
            // unchanged.
            instance.galsaVexMultipleViewModelFactory =
                galsaVexMultipleViewModelFactory
        }

        @JvmStatic
        fun bindEvtaVioViewModelFactory(
            instance: EvtaVioActivity,
            evtaVioViewModelFactory: EvtaVioViewModel.EvtaVioViewModelFactory
        ) {
            // The declared type is the EvtaVioViewModel.EvtaVioViewModelFactory interface.
            // DelegatingEvtaVioViewModelFactory is one implementation of it.
            instance.evtaVioViewModelFactory = evtaVioViewModelFactory
        }

        /**
         * The system variant uses a nested type named Factory, unlike the single and multiple
         * variants.
         */
        @JvmStatic
        fun bindGalsaVexSystemViewModelFactory(
            instance: EvtaVioActivity,
            galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory
        ) {
            instance.galsaVexSystemViewModelFactory = galsaVexSystemViewModelFactory
        }

        /**
         * The MediaStoreObserver is stored under the name screenshotInterceptor. This setter only
         * assigns it and starts no observation.
         */
        @JvmStatic
        fun bindScreenshotInterceptor(
            instance: EvtaVioActivity,
            screenshotInterceptor: MediaStoreObserver
        )  {
            instance.screenshotInterceptor = screenshotInterceptor
        }

        /**
         * ToolbarCallbacks is stored in a field named toolbarNavigator.
         */
        @JvmStatic
        fun bindToolbarNavigator(
            instance: EvtaVioActivity,
            toolbarNavigator: ToolbarCallbacks
        ) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * sportmodule.Navigator and GalsaVexNavigator are different types held in separate fields,
         * so binding one does not set the other.
         */
        @JvmStatic
        fun bindNavigator(
            instance: EvtaVioActivity,
            navigator: Navigator
        ) {
            instance.navigator = navigator
        }
        @JvmStatic
        fun bindGalsaVexNavigator(
            instance: EvtaVioActivity,
            galsaVexNavigator: GalsaVexNavigator
        ) {
            instance.galsaVexNavigator = galsaVexNavigator
        }

        @JvmStatic
        fun bindGalsaVexHeaderViewModelFactory(
            instance: EvtaVioActivity,
            galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory
        ) {
            // The field is named like a view model factory but receives a
            // GalsaVexHeaderPresenter.Factory.
            instance.galsaVexHeaderViewModelFactory = galsaVexHeaderViewModelFactory
        }
    }

}

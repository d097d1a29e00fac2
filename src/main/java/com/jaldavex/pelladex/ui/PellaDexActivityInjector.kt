/*
 * Sets each dependency of a PellaDexActivity by writing the argument straight into the matching
 * property of the given instance, with no other logic. The methods share no state and do not
 * depend on each other. They can run in any order, and calling one again replaces the earlier
 * value. The target properties must be visible and writable from this package, and the activity
 * must already exist when these run.
 */
package com.jaldavex.pelladex.ui

import pelladex.PellaDexNavigator
import app.galsavex.header.GalsaVexHeaderPresenter as GalsaVexHeaderViewModel
import galsavex.GalsaVexNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator
import match.navigation.MatchNavigator

/**
 * Injects the dependencies of [PellaDexActivity] into its properties.
 */
public abstract class PellaDexActivityInjector {
    public companion object {
        /**
         * JvmStatic lets Java code call these as static methods of PellaDexActivityInjector
         * without going through Companion.
         */
        @JvmStatic
        public fun injectAlriTorViewModelFactory(instance: PellaDexActivity, alriTorViewModelFactory: AlriTorViewModel.Factory) {
            // Kotlin checks the non-null parameters on entry. A Java caller passing null therefore
            // gets an exception before this assignment, and the property keeps its previous value.
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        /**
         * GalsaVexHeaderViewModel is an import alias, so this parameter's type is really
         * GalsaVexHeaderPresenter.Factory.
         */
        @JvmStatic
        public fun injectGalsaVexHeaderViewModelFactory(instance: PellaDexActivity, galsaVexHeaderViewModelFactory: GalsaVexHeaderViewModel.Factory) {
            instance.galsaVexHeaderViewModelFactory = galsaVexHeaderViewModelFactory
        }

        @JvmStatic
        public fun injectGalsaVexMultipleViewModelFactory(instance: PellaDexActivity, galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) {
            instance.galsaVexMultipleViewModelFactory = galsaVexMultipleViewModelFactory
        }

        @JvmStatic
        public fun injectGalsaVexNavigator(instance: PellaDexActivity, galsaVexNavigator: GalsaVexNavigator) {
            instance.galsaVexNavigator = galsaVexNavigator
        }

        @JvmStatic
        public fun injectGalsaVexSingleViewModelFactory(instance: PellaDexActivity, galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) {
            instance.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory
        }

        @JvmStatic
        public fun injectGalsaVexSystemViewModelFactory(instance: PellaDexActivity, galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory) {
            instance.galsaVexSystemViewModelFactory = galsaVexSystemViewModelFactory
        }

        /**
         * The value stored in galsaVexViewModelFactory is typed GalsaVexViewModel.GalsaVexBridge,
         * not a nested Factory type like the other view model setters take.
         */
        @JvmStatic
        public fun injectGalsaVexViewModelFactory(instance: PellaDexActivity, galsaVexViewModelFactory: GalsaVexViewModel.GalsaVexBridge) {
            instance.galsaVexViewModelFactory = galsaVexViewModelFactory
        }

        @JvmStatic
        public fun injectPelmeVoViewModelFactory(instance: PellaDexActivity, pelmeVoViewModelFactory: PelmeVoViewModel.Factory) {
            instance.pelmeVoViewModelFactory = pelmeVoViewModelFactory
        }

        /**
         * MainHeaderViewModel comes from the toolbar package, not from the GalsaVex header types
         * injected above.
         */
        @JvmStatic
        public fun injectMainHeaderViewModelFactory(instance: PellaDexActivity, mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        public fun injectMatchNavigator(instance: PellaDexActivity, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        /**
         * The PellaDexNavigator goes into the property named navigator; the GalsaVex, match and
         * toolbar navigators each have their own setter and property.
         */
        @JvmStatic
        public fun injectNavigator(instance: PellaDexActivity, navigator: PellaDexNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        public fun injectToolbarNavigator(instance: PellaDexActivity, toolbarNavigator: ToolbarNavigator) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * Besides its own injected dependencies, this factory's createViewModel takes a
         * SavedStateHandle and a AlriTorViewModel for each view model it builds.
         */
        @JvmStatic
        public fun injectViewModelFactory(instance: PellaDexActivity, viewModelFactory: PellaDexViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}

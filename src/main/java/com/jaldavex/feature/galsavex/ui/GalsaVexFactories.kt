/*
 * Groups four view model factories into one immutable value that can be handed on as a single
 * argument.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel

/**
 * As a data class, two bundles are equal only when each of the four factories is equal.
 */
data class GalsaVexFactories(
    val galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory,
    val galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory,
    val galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory,
    val pelmeVoViewModelFactory: PelmeVoViewModel.Factory,
)

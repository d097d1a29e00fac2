/*
 * Generic base for toolbar view models. It hands the context, the initial state and the optional
 * saved state unchanged to LifecycleBoundViewModel.
 */
package com.jaldavex.toolbar

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel

abstract class ToolbarBase<ViewState : Any, ViewEffect : Any> constructor(
    appContext: Context,
    initialViewState: ViewState,
    savedStateHandle: SavedStateHandle? = null
) : LifecycleBoundViewModel<ViewState, ViewEffect>(appContext, initialViewState, savedStateHandle)

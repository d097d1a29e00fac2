/*
 * Two-state holder for dashboard sections: still loading, or loaded with data of any type.
 */
package com.jaldavex.feature.activitydashboard.ui

sealed interface LoadState {
    data object Loading : LoadState

    data class Loaded<T>(val data: T) : LoadState
}

/*
 * Forwards the stream type and surface view unchanged as a FocusOnStream action.
 */
package com.jaldavex.offer.popular.ui

import android.view.SurfaceView

internal class SurfaceActionLambda(
    private val onAction: (PopularAction) -> Unit
) : (Long, SurfaceView) -> Unit {
    override fun invoke(surfaceType: Long, surfaceView: SurfaceView) {
        onAction(PopularAction.FocusOnStream(surfaceType, surfaceView))
    }
}

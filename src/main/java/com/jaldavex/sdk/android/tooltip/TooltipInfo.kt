package com.jaldavex.sdk.android.tooltip

import android.graphics.Rect
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Describes where a tooltip is displayed and when it is shown or hidden.
 */
interface TooltipInfo {

    /**
     * Events that make the tooltip appear.
     *
     * A default [Observable.empty] object is provided for [showEvents] which
     * can be overridden.
     */
    val showEvents: Observable<Any> get() = Observable.empty()

    /**
     * The [Rect] where the tooltip will be displayed.
     */
    val rect: Rect

    /**
     * Event that makes the tooltip disappear.
     *
     * A default [Completable.never] object is provided for [hideEvents] which
     * can be overridden.
     */
    val hideEvents: Completable get() = Completable.never()
}

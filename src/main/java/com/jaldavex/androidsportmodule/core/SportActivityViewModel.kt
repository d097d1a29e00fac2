package com.jaldavex.androidsportmodule.core

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The view model every legacy sport screen shares: it knows whether a screen is in front and sends it
 * events such as ShowLoginEvent.
 */
class SportActivityViewModel @Inject constructor() {

    private val events = PublishSubject.create<Any>()

    var isResumed: Boolean = false
        private set

    fun getEvents(): Observable<Any> = events

    fun onResume() {
        isResumed = true
    }

    fun onPause() {
        isResumed = false
    }

    fun showLogin(params: Bundle? = null) = events.onNext(ShowLoginEvent(params))
}

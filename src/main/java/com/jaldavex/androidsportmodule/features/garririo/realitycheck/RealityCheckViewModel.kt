package com.jaldavex.androidsportmodule.features.garririo.realitycheck

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the reality check data, each time a reminder is due, to the screen in front.
 */
@Singleton
class RealityCheckViewModel @Inject constructor() {

    private val realityCheckData = PublishSubject.create<RealityCheckData>()

    fun getRealityCheckData(): Observable<RealityCheckData> = realityCheckData

    fun onRealityCheckDue(data: RealityCheckData) = realityCheckData.onNext(data)
}

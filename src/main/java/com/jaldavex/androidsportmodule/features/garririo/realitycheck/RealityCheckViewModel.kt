package com.jaldavex.androidsportmodule.features.garririo.realitycheck

import com.jaldavex.androidsportmodule.core.webview.SectionWebViewModel
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import webview3.SectionType

/**
 * Hands the reality check data, each time a reminder is due, to the screen in front; its web
 * screen opens the reality check settings in the site's responsible-gaming section.
 */
@Singleton
class RealityCheckViewModel @Inject constructor() : SectionWebViewModel(SectionType.GARRIRIO) {

    private val realityCheckData = PublishSubject.create<RealityCheckData>()

    fun getRealityCheckData(): Observable<RealityCheckData> = realityCheckData

    fun onRealityCheckDue(data: RealityCheckData) = realityCheckData.onNext(data)
}

package com.jaldavex.androidsportmodule.core.webview

import io.reactivex.Single
import reg.jaldavex.sport.di.WebUrlProvider
import webview3.WebUrl
import webview3.WebViewUrlResolver

/**
 * A legacy web screen's view model that opens one section of the sport web site ([section], on
 * the site's address that [urlResolver] holds).
 */
open class SectionWebViewModel(
    private val section: WebUrl,
    private val urlResolver: WebViewUrlResolver = WebViewUrlResolver(WebUrlProvider.provide()),
) : AbstractSportWebViewModel() {

    override fun getUrlResponse(): Single<UrlResponse> =
        Single.fromCallable { UrlResponse(urlResolver.resolve(section), isLegacy = false) }
}

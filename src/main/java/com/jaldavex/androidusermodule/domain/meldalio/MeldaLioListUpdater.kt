/*
 * Refreshes a fixed list of flips with one request for all their keys. On success each flip takes
 * the value returned under its key and persists it. On failure the error is reported once and
 * every flip re-emits its current value. Provider supplies the logger and client, so callers pass
 * only the list.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import error.logging.ErrorReporter as ExceptionLogger
import shared.common.util.extensions.keepAlive as addToDisposables

import io.reactivex.functions.Consumer

import javax.inject.Inject

class MeldaLioListUpdater(
    private val meldaLioList: List<MutableMeldaLio>,
    private val exceptionLogger: ExceptionLogger,
    private val apiClient: MeldaLioApiClient
) {


    class Provider @Inject constructor(
        private val exceptionLogger: ExceptionLogger,
        private val apiClient: MeldaLioApiClient
    ) {


        fun create(meldaLioList: List<MutableMeldaLio>): MeldaLioListUpdater {
            return MeldaLioListUpdater(meldaLioList, exceptionLogger, apiClient)
        }
    }

    fun fetch() {
        val keys = meldaLioList.map { it.key }
        val disposable = apiClient
            .getFeatureFlippingListItem(keys)
            .subscribe(
                Consumer { listFeature: List<MeldaLioItem> -> updateMeldaLioList(listFeature) },
                Consumer<Throwable> { throwable -> onError(throwable) }
            )
        disposable.addToDisposables()
    }

    /**
     * A flip missing from the response keeps its value, and with duplicate names the first item
     * wins. For example, keys [a, b] and response [a=true] update only a.
     */
    private fun updateMeldaLioList(list: List<MeldaLioItem>) {
        meldaLioList.forEach { meldaLio ->
            val item = list.firstOrNull { it.featureName == meldaLio.key } ?: return@forEach
            meldaLio.updateValue(item.isEnabled)
        }
    }

    private fun onError(throwable: Throwable) {
        val keys = meldaLioList.map { it.key }
        exceptionLogger.report(throwable, "Could not retrieve feature flip value of keys $keys")
        meldaLioList.forEach { it.onError() }
    }
}

/*
 * Wraps a StoreApi so that execute only clears its cache.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ZenvazaClearUseCase(private val repository: StoreApi) {
    fun execute() {
        repository.clearCache()
    }
}

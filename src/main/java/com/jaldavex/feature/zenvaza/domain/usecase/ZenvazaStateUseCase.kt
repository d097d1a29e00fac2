/*
 * execute returns the repository's getProfile result unchanged.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ZenvazaStateUseCase(private val repository: StoreApi) {
    fun execute() = repository.getProfile()
}

/*
 * execute hands back the repository's observeWallet result as is.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ZenvazaStreamUseCase(private val repository: StoreApi) {
    fun execute() = repository.observeWallet()
}

/*
 * Reads bet settings through FetchBetSettingsUseCase and writes them through a Retrofit
 * BetSettingsApi. observeBetSettings runs the suspending fetch on defaultDispatcher inside an
 * RxJava Single. An error result is thrown as FetchBetSettingsException so that the Single fails,
 * and a success is mapped by BetSettingsMapper.
 */
package com.jaldavex.user.settings

import betting.settings.BetSettings
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.user.api.BetSettingsRequestDto
import com.jaldavex.user.domain.settings.BetSettingsException
import com.github.michaelbull.result.getOrElse
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Retrofit

class BetSettingsRepository(
    private val betSettingsMapper: BetSettingsMapper,
    private val defaultDispatcher: CoroutineDispatcher,
    private val fetchBetSettingsUseCase: FetchBetSettingsUseCase,
    kongRetrofit: Retrofit
) {
    private val api: BetSettingsApi = kongRetrofit.create(BetSettingsApi::class.java)

    private suspend fun fetchBetSettings() = fetchBetSettingsUseCase.fetchSettings()

    /**
     * rxSingle is cold, so each subscription starts a new fetch, and the mapping runs after the
     * value is emitted.
     */
    fun observeBetSettings(): Single<BetSettings> = rxSingle(defaultDispatcher) {
        // The error value's string form is put into the exception message, and only that text is
        // carried over.
        fetchBetSettings().getOrElse {
            throw BetSettingsException.FetchBetSettingsException("Failed to fetch bet settings error: $it")
        }
    }.map(betSettingsMapper::mapBetSettings)

    fun updateBetSettings(betSettingsRequestDto: BetSettingsRequestDto) =
        api.updateSettings(betSettingsRequestDto)
}

/*
 * Reads two kinds of remote data. Session activity is fetched in a coroutine on the injected
 * dispatcher and returned as a Result, with the success value converted by the session mapper.
 * Footer links come back as an RxJava Single, and the first mapped response is kept in memory. The
 * footer request parameters are built once, from the lowercased regulation value and the language
 * code. The file-wide opt-in lets the cancellation check read the error of a failed Result.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.data.repository

import al.FooterLinksMapper
import app.footer.FooterConfig
import build.constants.AppRegulation
import com.jaldavex.feature.data.api.FeatureApi
import com.jaldavex.feature.data.model.FooterApiResponseDto
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.map
import com.github.michaelbull.result.runCatching
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import footer.links.FooterLinks
import localization.LanguageCodeRepository
import app.session.mapping.SessionActivityMapper
import java.util.concurrent.CancellationException

class FooterRepository(
    private val apiClient: FeatureApi,
    private val appRegulation: AppRegulation,
    private val languageCodeRepository: LanguageCodeRepository,
    private val mapper: SessionActivityMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : nl.FooterRepository {

    // Kept after the first fetch so later calls don't hit the API again.
    private var footer: FooterLinks? = null

    /**
     * Built on first access, so the language code is read once and later changes to it are not
     * seen by this instance.
     */
    private val params by lazy {
        FooterConfig(
            regulation = appRegulation.value.lowercase(),
            language = languageCodeRepository.getLanguageCode(),
        )
    }

    override suspend fun fetchSessionActivity() =
        withContext(defaultDispatcher) {
            val request = runCatching { apiClient.fetchSessionActivity() }
            // Cancellation must propagate instead of being reported as an error.
            if (request.isErr && request.error is CancellationException) throw request.error
            // Only an Ok value is converted; any other failure is returned as an Err rather than
            // thrown.
            request.map { mapper.toSessionActivity(it) }
        }

    /**
     * The cache is checked when getFooter is called, not when the Single is subscribed. Two calls
     * made before the first response arrives both hit the API.
     */
    override fun getFooter() =
        footer?.let { Single.just(it.footerLinks) }
            ?: apiClient.fetchFooter(params).map { onFooterResponse(it) }

    /**
     * The assignment runs inside the Single's map, so the cache is filled only on success. The
     * whole mapped object is stored, but only its footerLinks are returned.
     */
    private fun onFooterResponse(footerApiResponse: FooterApiResponseDto) =
        FooterLinksMapper.map(footerApiResponse).apply { footer = this }.footerLinks
}

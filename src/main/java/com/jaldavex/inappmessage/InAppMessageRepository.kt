/*
 * Fetches messages through a Retrofit service and maps each DTO to a domain message, using the
 * first template mapper that accepts it. When the user is not authenticated, no request is made:
 * the fetch yields an empty list and marking completes at once. Null DTOs and DTOs no mapper can
 * handle are dropped, and unsupported ones are logged.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template
import com.jaldavex.user.SessionManager
import io.reactivex.Completable
import io.reactivex.Single
import inappmessage.mapping.InAppMessageMapper.toInAppMessage
import app.platform.SystemWrapper
import retrofit2.Retrofit
import timber.log.Timber

class InAppMessageRepository(
    retrofit: Retrofit,
    private val templateFactories: List<InAppMessageMapper>,
    private val userManager: SessionManager,
    private val systemWrapper: SystemWrapper
) {
    private val apiService = retrofit.create(InAppMessageApi::class.java)

    /**
     * Mappers are tried in list order and the first non-null template wins, so list order sets
     * precedence.
     */
    private fun buildTemplate(it: InAppMessageDto): Template? {
        for (factory in templateFactories) {
            val template = factory.toTemplate(it)
            if (template != null) {
                return template
            }
        }
        Timber.e(UnsupportedTemplateException("cannot build $it"))
        return null
    }

    /**
     * For example, three DTOs, one null and one unsupported, give one message.
     */
    private fun toInAppMessages(it: List<InAppMessageDto?>): List<InAppMessage> = it.mapNotNull { dto ->
        dto?.let {
            buildTemplate(it)?.let { template ->
                it.toInAppMessage(systemWrapper, template)
            }
        }
    }

    fun markMessageAsRead(messageId: String, acknowledged: Boolean): Completable {
        // Authentication is read when this method is called, not at subscription.
        return if (userManager.isAuthenticated()) {
            apiService.deleteMessage(messageId, acknowledged)
        } else {
            Completable.complete()
        }
    }

    fun getInAppMessages(): Single<List<InAppMessage>> {
        return if (userManager.isAuthenticated()) {
            apiService.fetchMessages().map(this::toInAppMessages)
        } else {
            Single.just(emptyList())
        }
    }
}

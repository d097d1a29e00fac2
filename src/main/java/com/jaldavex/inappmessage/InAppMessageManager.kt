/*
 * Keeps the signed-in user's in-app messages in a behavior subject and gives each screen a
 * filtered list sorted by priority. Session changes start a fetch on login and clear all state on
 * logout. Each foreground event starts a fetch after 300 ms, but only while authenticated.
 * observeMessages combines the message list with mission updates and the mission login flag. It
 * drops messages that are off-screen, dismissed, pending, expired, exhausted or tied to an ended
 * mission, and writes each result into a shared per-screen cache. displayMessage and
 * dismissMessage update local id sets, and markPendingByFilter hides ids until the next successful
 * fetch.
 */
package com.jaldavex.inappmessage

import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import app.extensions.ignore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import app.fetchcache.Optional
import app.fetchcache.toOptional
import app.platform.SystemWrapper
import java.util.concurrent.TimeUnit

class InAppMessageManager(
    private val inAppCommunicationApiClient: InAppMessageRepository,
    userManager: SessionManager,
    private val shouldDelayMessageFetchUseCase: IsFirstLoginUseCase,
    private val missionManager: MissionCoreManager,
    appLifecycleObserver: AppForegroundObserver,
    private val systemWrapper: SystemWrapper,
    private val dispatcherDefault: CoroutineDispatcher
) {

    companion object {

        /**
         * Once a linked mission reaches any of these statuses, its message stops being eligible.
         */
        private val TERMINAL_STATUSES = listOf(
            ChallengeStatus.FINISHED,
            ChallengeStatus.DECLINED,
            ChallengeStatus.ERROR
        )

        /**
         * Because it lives in the companion, one map is shared by every instance. filterEligible
         * overwrites a screen's entry on each emission, and resetState empties it.
         */
        private val messagesCache = mutableMapOf<String, List<InAppMessage>>()

        /**
         * Returns the live mutable map itself, so callers see later writes.
         */
        fun getMessagesCache() = messagesCache
    }

    /**
     * Starts with an empty list so getMessageById and observeMessages have a value before any
     * fetch.
     */
    private val messagesSubject: BehaviorSubject<List<InAppMessage>> =
        BehaviorSubject.createDefault(emptyList())

    /**
     * Ids already reported as read, so a counted display is sent at most once per id until logout.
     */
    private val shownIds = mutableSetOf<String>()
    private val dismissedIds = mutableSetOf<String>()
    /**
     * Hidden only from observers that pass excludePending = true; emptied by every successful
     * fetch.
     */
    private var pendingIds = mutableSetOf<String>()
    private val loggedInRelay = BehaviorRelay.createDefault(false)
    private val loggedInStream: Observable<Boolean> = loggedInRelay

    init {
        // distinctUntilChanged skips repeated session states, and switchMapMaybe drops an
        // in-flight login fetch when the state flips. onErrorComplete stops one failed fetch from
        // ending the subscription.
        userManager.observeSessionChanges()
            .distinctUntilChanged()
            .switchMapMaybe { onLoginChanged(it).onErrorComplete() }
            .subscribe()
            .ignore()

        // A new foreground event replaces any fetch still waiting on its delay.
        appLifecycleObserver.foregroundObservable()
            .switchMapMaybe { onForeground(userManager, it).onErrorComplete() }
            .subscribe()
            .ignore()
    }

    fun getMessageById(messageIdentifier: String): Single<Optional<InAppMessage>> {
        // Takes only the current list: a later fetch does not change the returned Single, and an
        // unknown id gives Empty.
        return messagesSubject
            .map { it.findMessageById(messageIdentifier) }
            .first(Optional.Empty)
    }

    private fun List<InAppMessage>.findMessageById(messageIdentifier: String): Optional<InAppMessage> {
        return this.firstOrNull { it.identifier == messageIdentifier }.toOptional()
    }

    /**
     * pendingIds is left as is here; the next successful fetch clears it.
     */
    private fun resetState() {
        dismissedIds.clear()
        shownIds.clear()
        messagesCache.clear()
        messagesSubject.onNext(emptyList())
    }

    private fun pushAndClear(it: List<InAppMessage>) {
        // Pending marks are cleared before the new list is published, so observers re-filtering
        // that list already see them gone.
        clearPendingIds()
        messagesSubject.onNext(it)
    }

    fun fetchMessages(): Single<List<InAppMessage>> {
        // Only a successful fetch publishes. A failure leaves the previous list and the pending
        // ids in place.
        return inAppCommunicationApiClient.getInAppMessages().doOnSuccess(this::pushAndClear)
    }

    private fun delayedFetch(delayMs: Long = 300L): Single<List<InAppMessage>> =
        Completable.timer(delayMs, TimeUnit.MILLISECONDS)
            .andThen(fetchMessages())

    private fun fetchAfterDelay(shouldDelay: Boolean): Maybe<Unit> {
        // For example, if the use case returns true, the fetch waits 1000 ms. The fetched list is
        // discarded here because pushAndClear already published it.
        return (if (shouldDelay) delayedFetch(1000L) else fetchMessages())
            .ignoreElement()
            .toMaybe()
    }

    private fun onLoginChanged(logged: Boolean): Maybe<Unit> {
        // rxSingle runs the suspending use case on the given dispatcher.
        return if (logged) rxSingle(dispatcherDefault) {
            shouldDelayMessageFetchUseCase()
        }.flatMapMaybe(::fetchAfterDelay)
        else {
            resetState()
            Maybe.empty()
        }
    }

    private fun onForeground(session: SessionManager, unit: Unit): Maybe<Unit> {
        // Authentication is checked when the event arrives, not after the 300 ms delay; the
        // repository checks again when it fetches.
        return if (session.isAuthenticated()) {
            delayedFetch().ignoreElement().toMaybe()
        } else
            Maybe.empty()
    }

    private fun clearPendingIds() {
        pendingIds.clear()
    }

    fun observeMessages(
        screenName: String,
        excludePending: Boolean = false
    ): Observable<List<InAppMessage>> {
        // Emits only after all three sources have emitted, then re-filters whenever any of them
        // changes. distinctUntilChanged compares whole lists.
        return Observable.combineLatest(
            messagesSubject,
            missionManager.missionsUpdatesObservable,
            missionManager.isLoggedInObservable
        ) { messages, missions, areMissionsAvailable ->
            filterEligible(screenName, excludePending, messages, missions, areMissionsAvailable)
        }.distinctUntilChanged()
    }

    private fun filterEligible(
        screenName: String,
        excludePending: Boolean,
        messages: List<InAppMessage>,
        missions: List<Mission>,
        areMissionsAvailable: Boolean
    ): List<InAppMessage> {
        // When the flag is false the cache entry for this screen is not written.
        if (!areMissionsAvailable) return emptyList()
        return messages.filter {
            isEligible(it, screenName, missions, excludePending)
        }.sortedWith(MessagePriorityComparator()).also {
            messagesCache[screenName] = it
        }
    }

    private fun isEligible(
        message: InAppMessage,
        screenName: String,
        missions: List<Mission>,
        excludePending: Boolean
    ): Boolean {
        // "*" matches every screen. A timestamp equal to now already counts as expired, and expiry
        // is only rechecked when a source emits. A maxDisplayCount of 0 is never shown.
        if (!(message.screens.contains("*") || message.screens.contains(screenName))
            || dismissedIds.contains(message.identifier)
            || (excludePending && pendingIds.contains(message.identifier))
            || message.expirationLocalTimestampMs <= systemWrapper.currentTimeMillis()
            || message.maxDisplayCount == 0
        ) return false

        if (message.userMissionId != null) {
            // The mission is looked up in the latest mission list; if it is absent, the message is
            // ineligible.
            val associatedMission = missions.find { it.identifier == message.userMissionId }
            // A message linked to a mission is only shown while that mission exists and is still active
            return associatedMission != null && associatedMission.status !in TERMINAL_STATUSES
        }

        return true
    }

    fun displayMessage(message: InAppMessage, fromCta: Boolean = false) {
        // Example: a first non-CTA display with maxDisplayCount 3 marks the message read with
        // false and records the id, and a repeat does nothing. A CTA display with ctaDefinitiveAck
        // sends true on every call. A maxDisplayCount of -1 is never counted.
        val shownBefore = shownIds.contains(message.identifier)
        val shouldCount = !fromCta && message.maxDisplayCount != -1
        val mustAckCta = fromCta && message.ctaDefinitiveAck
        loggedInRelay.accept(
            message.screens.contains("*") || message.screens.contains("Homepage/Casino")
        )
        if (mustAckCta || (shouldCount && !shownBefore)) {
            // The id is recorded right after the request is started, without waiting for it to
            // finish, so a failed request is not sent again.
            inAppCommunicationApiClient.markMessageAsRead(message.identifier, mustAckCta)
                .subscribe()
                .ignore()
            shownIds.add(message.identifier)
        }
    }

    fun dismissMessage(inAppMessageIdentifier: String) {
        // add returns false for a repeat, which makes a second dismiss a no-op. The subject
        // re-emits only if the list actually shrank.
        if (dismissedIds.add(inAppMessageIdentifier)) {
            messagesSubject.value?.let {
                val filtered = it.filter { !dismissedIds.contains(it.identifier) }
                if (filtered.size != it.size) {
                    messagesSubject.onNext(filtered)
                }
            }
        }
    }

    fun markPendingByFilter(filter: (InAppMessage) -> Boolean) {
        // Only messages in the current list are marked. Ids from later fetches are not, and every
        // mark is dropped at the next successful fetch.
        pendingIds.addAll(messagesSubject.value?.filter(filter)?.map { it.identifier } ?: listOf())
    }
}

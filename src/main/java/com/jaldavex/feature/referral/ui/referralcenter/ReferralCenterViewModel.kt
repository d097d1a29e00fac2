/*
 * Drives the referral center screen. Each onResumeHook call starts a stream that loads the first
 * page of godchildren, and loads it again whenever requestRefresh is called; it stores the
 * next-page token and the period for paging and for the share text. Every result goes through
 * updateViewState, which either removes the load-more row, shows an empty-state modal, merges a
 * further page through the mapper, or builds a fresh state. The empty and error paths set
 * noGodchildren, which decides whether back closes the screen or only dismisses the modal.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.collections.immutable.toImmutableList
import referraldomain.ReferralGodchildren
import referraldomain.ReferralPeriod
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import resources.ReferralTextIds
import timber.log.Timber
import app.coroutines4.ReferralCodeQuery

class ReferralCenterViewModel(
    context: Context,
    private val analyticsManager: AnalyticsManager,
    private val stateConverter: ReferralCenterStateMapper,
    private val getReferralGodchildrenUseCase: ReferralCodeQuery
) : LifecycleBoundViewModel<ReferralCenterViewState, ReferralCenterViewEffect>(
    context, ReferralCenterViewState(isRefreshing = true)
) {

    // variables
    private var noGodchildren = false
    /**
     * Holds only the current load-more request, so this path runs at most one page request at a
     * time.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Written by both the first-page stream and each load-more result; loadMore does nothing while
     * it is null or empty.
     */
    private var nextPageToken: String? = null
    /**
     * Each value pushed here makes the resume stream fetch the first page again.
     */
    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Stays MONTH until a first page arrives; shareReferral reads it to pick the monthly or yearly
     * bonus text.
     */
    private var period: ReferralPeriod = ReferralPeriod.MONTH

    private fun updateViewState(
        godchildren: ReferralGodchildren,
        isLoadMore: Boolean = false
    ) {
        updateState {
            // The cases are checked in order, so an empty page from loadMore hits case 1 and never
            // sets noGodchildren. For example, an empty first page shows the modal, while a
            // non-empty load-more page is merged into the current state.
            when {
                // case 1: no items to add to view state
                godchildren.items.isEmpty() && isLoadMore ->
                    it.copy(items = it.items
                        .filter { itemState -> itemState.second !is ReferralListItemState.LoadMoreItemState }
                        .toImmutableList())
                //case 2: no items for godchildren, show child template view
                godchildren.items.isEmpty() && !isLoadMore -> {
                    noGodchildren = true
                    it.copy(
                        isRefreshing = false,
                        modalViewState = ReferralCenterModalViewState(
                            titleRes = ReferralTextIds.rfl_messages_no_sponsorship_child_title,
                            message = getText(ReferralTextIds.rfl_messages_no_sponsorship_child),
                            ctaRes = ReferralTextIds.rfl_action_referral_share
                        )
                    )
                }
                //case 3: existing items, add real items to view state
                isLoadMore -> stateConverter.reduceState(it, godchildren)
                //case 4: get items for the first time
                else -> {
                    noGodchildren = false
                    // The state is built from this page alone, without the previous state, so
                    // items from earlier pages are not carried over.
                    stateConverter.buildState(godchildren)
                }
            }
        }
    }

    /**
     * Load more godchildren using next page token from Api
     * @param pageToken next page token to be used in query
     */
    private fun loadGodchildren(pageToken: String) {
        val missingDataError =
            { throwable: Throwable -> Timber.w(throwable, "failed to load more data") }

        // Cancels a pending page request, so calling loadMore again while one is in flight
        // restarts it with the current token.
        loadDisposable?.dispose()
        this.loadDisposable =
            getReferralGodchildrenUseCase.observeByCode(pageToken).doOnSuccess {
                // The token is stored before the subscriber runs updateViewState, so a loadMore
                // triggered by the new items already uses the next page.
                nextPageToken = it.nextPageToken
            }.subscribe(
                { godChildren: ReferralGodchildren -> updateViewState(godChildren, true) },
                missingDataError
            )
        this.loadDisposable!!.addPauseDisposable()
    }

    /**
     * Only the first-page stream reaches this; a failed load-more only logs. Setting noGodchildren
     * makes back close the screen instead of only dismissing the error modal.
     */
    private fun showError(e: Throwable) {
        Timber.w(e, "referral center: cannot fetch godchildren")
        noGodchildren = true
        updateState {
            it.copy(
                isRefreshing = false,
                modalViewState = ReferralCenterModalViewState(
                    titleRes = ReferralTextIds.rfl_messages_failed_title, message = getText(
                        ReferralTextIds.rfl_messages_failed
                    ), ctaRes = ReferralTextIds.rfl_action_referral_share
                )
            )
        }
    }

    override fun onResumeHook() {
        analyticsManager.trackOpenScreen("MyAccount/Sponsor/referralcenter")

        val viewStateChanges: Observable<ReferralGodchildren> =
            refreshRelay
                .startWith(Unit)
                .switchMapSingle {
                    getReferralGodchildrenUseCase.observeByCode()
                }
                .doOnNext {
                    nextPageToken = it.nextPageToken
                    period = it.period
                }

        // An error ends this subscription, so later requestRefresh calls have no effect until
        // onResumeHook subscribes again.
        viewStateChanges.subscribe(
            { viewState -> updateViewState(viewState) },
            { showError(it) }
        ).addPauseDisposable()
    }

    fun navigateBack() {
        emitEffect(effect = ReferralCenterViewEffect.Finish)
    }

    fun shareReferral() {
        updateState {
            it.copy(
                modalViewState = ReferralCenterModalViewState(
                    titleRes = ReferralTextIds.rfl_title_referral_message_popup,
                    message = String.format(
                        "%s\n\n%s\n\n%s\n\n%s",
                        getText(ReferralTextIds.rfl_reward_sponsorship_child_text_1),
                        getText(ReferralTextIds.rfl_reward_sponsorship_text),
                        when (period) {
                            ReferralPeriod.MONTH -> getText(
                                ReferralTextIds.rfl_duration_bonus_sponsor_child_monthly_text
                            )

                            ReferralPeriod.YEAR -> getText(
                                ReferralTextIds.rfl_duration_bonus_sponsor_child_yearly_text
                            )
                        },
                        getText(ReferralTextIds.rfl_reward_sponsorship_child_text_3)
                    ),
                    ctaRes = ReferralTextIds.rfl_action_continue
                )
            )
        }
    }

    fun loadMore() {
        nextPageToken?.let {
            if (!it.isEmpty()) {
                this.loadGodchildren(it)
            }
        }
    }

    // leaves the screen when there is nothing to show behind the modal, otherwise dismisses the modal
    fun onBackPressed() {
        // noGodchildren goes back to false only when a non-empty first page is built.
        if (noGodchildren) {
            navigateBack()
        } else {
            updateState { it.copy(modalViewState = null) }
        }
    }

    fun requestRefresh() {
        refreshRelay.accept(Unit)
    }

    interface Factory {
        fun createPresenter(): ReferralCenterViewModel
    }
}

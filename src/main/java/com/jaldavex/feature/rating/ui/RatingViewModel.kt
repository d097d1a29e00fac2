/*
 * Holds the rating dialog's state and turns UI events into state updates, analytics calls and
 * one-off effects. On creation, one coroutine runs the display-count use case and then reports the
 * popup display number, in that order. Comment input is stored only while its newline-flattened
 * length stays within MAX_INPUT_LENGTH, and the counter text follows that length. A positive click
 * invokes rateAppUseCase, tracks the rating with the flattened comment and then emits OnRating,
 * which the dialog treats as a signal to close.
 */
package com.jaldavex.feature.rating.ui

import android.content.Context
import analytics2.ScheduleAnalytics
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCase
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RatingViewModel @AssistedInject constructor(
    appContext: Context,
    increaseDisplayCountUseCase: ResetRatingUseCase,
    private val rateAppUseCase: ClearRatingUseCase,
    private val analyticsManager: ScheduleAnalytics,
    private val getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase
) : LifecycleHookViewModel<NoStoreRatingViewState, RatingViewEffect>(
    appContext = appContext,
    initialState = NoStoreRatingViewState(commentIndicator = "0 / $MAX_INPUT_LENGTH")
) {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(): RatingViewModel
    }

    init {
        // Counts this display, then reports the popup display number
        viewModelScope.launch {
            increaseDisplayCountUseCase()
            analyticsManager.trackRatingPopupDisplayed(getRatePopupDisplayNumberUseCase.getRatePopupDisplayNumber())
        }
    }

    /**
     * Holds the latest positive-click coroutine so that a repeated click can cancel one that has
     * not finished yet.
     */
    private var actionJob: Job? = null

    fun handleAction(action: StoreRatingUiEvent) {
        when (action) {
            is StoreRatingUiEvent.Comment -> {
                // Replacing each newline with a space keeps the length unchanged, so a
                // 241-character input is rejected whether or not it contains line breaks.
                val sanitizedComment = replaceNewlines(action.comment)
                val isValid = sanitizedComment.length <= MAX_INPUT_LENGTH
                updateState {
                    it.copy(
                        comment = when {
                            // A rejected input keeps the previous comment, and the stored text
                            // still contains its original newlines.
                            isValid -> action.comment
                            else -> it.comment
                        },
                        commentIndicator = buildString {
                            // For example, an accepted 12-character comment gives "12 / 240",
                            // while a rejected one keeps showing the previous comment's count.
                            if (isValid) append(sanitizedComment.length)
                            else append(replaceNewlines(it.comment).length)
                            append(" / $MAX_INPUT_LENGTH")
                        }
                    )
                }
            }

            is StoreRatingUiEvent.Dismiss -> {
                // The tracking call runs before the Dismiss effect, because the fragment closes as
                // soon as it receives that effect.
                analyticsManager.trackLater()
                emitEffect(RatingViewEffect.Dismiss)
            }

            is StoreRatingUiEvent.PositiveClick -> run {
                actionJob?.cancel()
                actionJob = viewModelScope.launch {
                    val sanitizedComment = replaceNewlines(action.comment)

                    // The effect is emitted last, so the dialog closes only after the use case and
                    // the tracking call have both returned inside this job.
                    rateAppUseCase()
                    analyticsManager.trackNow(action.rating, sanitizedComment)
                    emitEffect(
                        RatingViewEffect.OnRating(
                            action.rating,
                            comment = sanitizedComment
                        )
                    )
                }
            }

            is StoreRatingUiEvent.Rating -> {
                // The rating is clamped to 1..5, so 0 becomes 1 and 7 becomes 5, and any rating
                // event enables the positive button; nothing in this class disables it again.
                updateState {
                    it.copy(
                        rating = action.rating.coerceIn(1..5),
                        isPositiveButtonEnabled = true
                    )
                }
            }
        }
    }

    private fun replaceNewlines(comment: String): String {
        return comment.replace("\n", " ")
    }

    companion object {
        /**
         * The same limit is used to validate comments and to build the indicator text, including
         * the initial "0 / 240".
         */
        private const val MAX_INPUT_LENGTH = 240
    }
}

/*
 * Turns a WinningsState into the full screen state: a boom page followed by one page per bet, a
 * crack screen whose tap count and animations depend on whether cracking is automatic, a capture
 * copy of the boom page, and one placeholder share image per page. toViewState keeps no state
 * between calls; the fixed crack animations, tooltips, ids and amount thresholds live in the
 * private companion. Each bet goes through the injected bet mapper first, and its result is then
 * handed to the item mapper.
 */
package com.jaldavex.feature.winnings.ui

import app.bet.PagingRequest
import app.elvalix.BetItemViewStateMapper
import app.bet.mapping3.BetReportMapper
import betting2.TextResource
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackLottie
import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreenViewState
import app.evtavio.viewstate.UserItemUiState
import app.placeholder.PlaceholderBitmap
import app.player.RepeatMode
import winnings.share.WinningsShareImageViewState
import state.WinningsState

class WinningsViewStateMapper(
    private val betConverter: BetReportMapper,
    private val bitmapCreator: PlaceholderBitmap,
    private val evtaVioItemViewStateConverter: BetItemViewStateMapper,
) {

    fun toViewState(winnings: WinningsState, isTapToCrackAutomatic: Boolean): WinningsViewState {
        // Automatic mode always needs one tap; otherwise tapNumber is clamped to 1..4, the number
        // of crack pieces, so 7 becomes 4 and 0 becomes 1, and a null tapNumber falls back to 1.
        val tapAmount = if (isTapToCrackAutomatic) {
            WinningsViewStateMapper.Companion.SINGLE_TAP_AMOUNT
        } else {
            winnings.tapNumber
                ?.coerceIn(
                    AUTOMATIC_TAP_AMOUNT,
                    crackPieces.size,
                )
                ?: WinningsViewStateMapper.TAP_AMOUNT_DEFAULT_VALUE
        }

        // A title from the state is shown as given; without one the default winnings text resource
        // is used.
        val totalWinningsText: TextResource =
            winnings.title?.let { TextResource.RawText(it) }
                ?: TextResource.SingularText(WinningsTapTooltipResources.defaultTotalWinnings)

        // The counting animation lasts longer for bigger winnings
        val totalWinnings = winnings.totalWinnings
        // Bands include their lower bound: under 10 gives 1000 ms, 10–49 gives 1500, 50–99 gives
        // 2000, 100–199 gives 2300, 200–999 gives 2600, and 1000 or more gives 3000; for example
        // 150 counts for 2300 ms.
        val duration = when {
            totalWinnings < LOW_WINNINGS_AMOUNT -> ZERO_DURATION_MILLIS
            totalWinnings >= LOW_WINNINGS_AMOUNT && totalWinnings < ZERO_WINNINGS_AMOUNT -> LOW_WINNINGS_DURATION_MILLIS
            totalWinnings >= ZERO_WINNINGS_AMOUNT && totalWinnings < VERY_LOW_WINNINGS_AMOUNT -> VERY_LOW_WINNINGS_DURATION_MILLIS
            totalWinnings >= VERY_LOW_WINNINGS_AMOUNT && totalWinnings < STANDARD_WINNINGS_AMOUNT -> STANDARD_WINNINGS_DURATION_MILLIS
            totalWinnings >= STANDARD_WINNINGS_AMOUNT && totalWinnings < HIGH_WINNINGS_AMOUNT -> VERY_HIGH_WINNINGS_DURATION_MILLIS
            else -> HIGH_WINNINGS_DURATION_MILLIS
        }

        // orEmpty keeps two entries in the sticker list even when a URL is null, lottieUrl first
        // and lottieLoopUrl second.
        val boomItem = WinningsItem.BoomItem(
            identifier = WinningsViewStateMapper.Companion.BOOM_PAGE_ID,
            animationType = RepeatMode.NONE,
            boomTextLottie = WinningsCrackLottieResources.boomLottie,
            stickerLottieUrls = listOf(
                winnings.lottieUrl.orEmpty(),
                winnings.lottieLoopUrl.orEmpty(),
            ),
            title = totalWinningsText,
            totalWinnings = totalWinnings,
            totalWinningsAnimationDurationMillis = duration,
        )

        // The paging id of each converted bet becomes its page identifier; the UserItemUiState
        // flag is true only for Multiple or System bets with four or fewer selections, and false
        // for any other bet.
        val betItems = winnings.bets
            .map { betConverter.convert(it) }
            .map { convertedBet ->
                WinningsItem.BetItem(
                    identifier = convertedBet.pagingId,
                    viewState = evtaVioItemViewStateConverter.mapBet(
                        bet = convertedBet,
                        userUiState = UserItemUiState(
                            (convertedBet is PagingRequest.Multiple && convertedBet.selections.size <= 4) ||
                                (convertedBet is PagingRequest.System && convertedBet.selections.size <= 4),
                        ),
                    ),
                )
            }

        // The boom page always comes first, so pageCount is at least one even when there are no
        // bets.
        val items: List<WinningsItem> = listOf(boomItem) + betItems

        // Keeps only the crack animations that are not excluded for this tap amount
        val crackerPieces = crackPieces.filter {
            it.excludedTapCounts.none { excludedTapCounts ->
                excludedTapCounts == tapAmount
            }
        }.map {
            it.resourceIdentifier
        }

        // With three taps the filter keeps all four pieces, take(3) plays the first three cracks
        // and drop(3) leaves only the fourth tooltip; with four taps no tooltip remains. Automatic
        // mode hides both the tooltip and the additional information.
        val crackScreenViewState = WinningsCrackScreenViewState(
            requiredTapCount = tapAmount,
            crackLottieResIds = crackerPieces.take(tapAmount),
            tapTooltipResIds = crackIndices.drop(tapAmount),
            isTapToCrackAutomatic = isTapToCrackAutomatic,
            isAdditionalInformationVisible = !isTapToCrackAutomatic,
            isTapTooltipVisible = !isTapToCrackAutomatic,
        )

        // The capture page reuses the boom id but uses the capture lottie and zero counting time,
        // and shows the sticker image instead of the sticker animations.
        return WinningsViewState(
            crackScreenViewState = crackScreenViewState,
            pageViewStates = items,
            pageCount = items.size,
            capturablePageViewState = WinningsCapturablePage(
                pageViewState = WinningsItem.BoomItem(
                    identifier = WinningsViewStateMapper.Companion.BOOM_PAGE_ID,
                    animationType = RepeatMode.NONE,
                    boomTextLottie = WinningsCrackLottieResources.boomCaptureLottie,
                    stickerLottieUrls = emptyList(),
                    stickerImageUrl = winnings.backgroundImageUrl,
                    title = totalWinningsText,
                    totalWinnings = totalWinnings,
                    totalWinningsAnimationDurationMillis = WinningsViewStateMapper.Companion.CAPTURE_MODE_DURATION_MILLIS,
                ),
                maximumProgression = items.size,
                pageProgression = WinningsViewStateMapper.Companion.PAGE_PROGRESSION_INITIAL_VALUE,
            ),
            shareImageViewStates = items.indices.map {
                // One share image per page, indexed from zero, so three pages give
                // share_screen_image_0 to share_screen_image_2; each starts out loading and shows
                // the placeholder bitmap.
                WinningsShareImageViewState(
                    identifier = WinningsViewStateMapper.Companion.SHARE_SCREEN_IMAGE_ID + it,
                    isLoading = true,
                    bitmap = bitmapCreator.bitmap,
                )
            },
        )
    }

    private companion object {
        /**
         * Its size of four is also the upper bound for a manual tap count; excludedTapCounts lists
         * the tap amounts for which a piece is filtered out.
         */
        private val crackPieces: List<WinningsCrackLottie> = listOf(
            WinningsCrackLottie(WinningsCrackLottieResources.crackFirstLottie),
            WinningsCrackLottie(WinningsCrackLottieResources.crackSecondLottie),
            // Not played when exactly two taps are needed
            WinningsCrackLottie(
                WinningsCrackLottieResources.crackThirdLottie,
                listOf(2),
            ),
            WinningsCrackLottie(WinningsCrackLottieResources.crackFourthLottie),
        )

        /**
         * Only the tooltips from position tapAmount onward reach the crack screen.
         */
        private val crackIndices = listOf(
            WinningsTapTooltipResources.tipFirst,
            WinningsTapTooltipResources.tipSecond,
            WinningsTapTooltipResources.tipThird,
            WinningsTapTooltipResources.tipFourth,
        )

        private const val SINGLE_TAP_AMOUNT = 1

        private const val TAP_AMOUNT_DEFAULT_VALUE = 1

        private const val AUTOMATIC_TAP_AMOUNT = 1

        private const val CAPTURE_MODE_DURATION_MILLIS = 0

        private const val PAGE_PROGRESSION_INITIAL_VALUE = 0

        private const val BOOM_PAGE_ID = "boom_screen"

        private const val SHARE_SCREEN_IMAGE_ID = "share_screen_image_"

        private const val HIGH_WINNINGS_AMOUNT = 1000

        private const val STANDARD_WINNINGS_AMOUNT = 200

        private const val HIGH_WINNINGS_DURATION_MILLIS = 3000

        private const val VERY_HIGH_WINNINGS_DURATION_MILLIS = 2600

        private const val STANDARD_WINNINGS_DURATION_MILLIS = 2300

        private const val ZERO_WINNINGS_AMOUNT = 50

        private const val VERY_LOW_WINNINGS_AMOUNT = 100

        private const val LOW_WINNINGS_AMOUNT = 10

        private const val VERY_LOW_WINNINGS_DURATION_MILLIS = 2000

        private const val LOW_WINNINGS_DURATION_MILLIS = 1500

        private const val ZERO_DURATION_MILLIS = 1000
    }
}

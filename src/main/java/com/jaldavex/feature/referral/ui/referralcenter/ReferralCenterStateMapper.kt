/*
 * Turns paged referral godchild data into the flat, keyed item list the referral center screen
 * shows. buildState groups godchildren by month or year and orders periods and entries newest
 * first. It emits one header per period followed by that period's entries, and appends a load-more
 * marker when another page exists. reduceState builds the next page without a current-period
 * header and splices it onto the existing list. When a period spans both pages, reduceState merges
 * the two parts by adjusting the first and last flags on the entries at the seam. Labels, plurals,
 * dates and "now" come from the injected Context, DateFormatter and Clock.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.LoadMoreItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralItemState
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.ReferralPeriodHeaderItemState
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import referral.ReferralCenterStrings
import app.format.Clock
import app.format.DateFormatter
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.extensions.mapWithFirstFlag
import app.extensions.mapWithLastFlag
import referraldomain.ReferralGodchild
import referraldomain.ReferralGodchildren
import referraldomain.ReferralPeriod
import referraldomain.ReferralStatus
import referralresources.ReferralPlurals
import referralresources.ReferralStrings
import betting2.TextResource

class ReferralCenterStateMapper @Inject constructor(
    private val appContext: Context,
    private val nowProvider: Clock,
    private val dateFormatter: DateFormatter,
) {
    /**
     * Resolved once per mapper instance. buildGodchildItem passes it to
     * dateFormatter.formatDateWithPattern as the pattern for each entry's description date.
     */
    private val titleText = appContext.getString(ReferralCenterStrings.TITLE)

    // Appends a newly loaded page to the current items. When the page starts with the
    // period that is already shown last, its header is dropped and both parts are joined.
    fun reduceState(
        state: ReferralCenterViewState,
        model: ReferralGodchildren,
    ): ReferralCenterViewState {
        val oldItems = state.items
        // Key of the last header already in the list, or null when the list holds no header.
        val firstHeaderKey = oldItems
            .lastOrNull { it.second is ReferralPeriodHeaderItemState }
            ?.first

        // includeCurrentPeriod = false means the page adds no summary header. Entries dated in the
        // current period still appear, under an ordinary OtherPeriodHeaderItemState.
        val newItemList = buildState(model, includeCurrentPeriod = false).items
        // For a page with godchildren this is its first header key. For an empty page it is null.
        val newFirstHeaderKey = newItemList.firstOrNull()?.first

        val adjustedOldItems: ImmutableList<Pair<String, ReferralListItemState>>
        val adjustedNewItems: List<Pair<String, ReferralListItemState>>

        // Example: the list ends with header-2024-3 and its entries, and the new page also starts
        // with header-2024-3. The new header is dropped. The old last entry loses
        // isLastPeriodEntry and the new first entry loses isFirstPeriodEntry, so both parts render
        // as one group.
        if (newFirstHeaderKey == firstHeaderKey) {
            // The load-more item is removed before flagging. updateItemSelection then clears
            // isLastPeriodEntry only on a flagged ReferralItemState, and headers pass through
            // unchanged.
            adjustedOldItems = oldItems
                .filterNot { it.second is LoadMoreItemState }
                .mapWithLastFlag { it, pair ->
                    updateItemSelection(it, pair)
                }
                .toImmutableList()
            // drop(1) removes the repeated header, so the flag from mapWithFirstFlag applies to
            // the entries that follow it.
            adjustedNewItems = newItemList
                .drop(1)
                .mapWithFirstFlag { it, pair ->
                    updateItemHighlight(it, pair)
                }
        } else {
            // The periods differ, so both lists stay whole. The new page's header then starts its
            // own group.
            adjustedOldItems = oldItems
            adjustedNewItems = newItemList
        }

        // Load-more is filtered again here because the else branch keeps oldItems unfiltered. The
        // new page's own load-more item, if it has one, ends the joined list.
        return state.copy(
            items = (adjustedOldItems
                .filterNot { it.second is LoadMoreItemState } +
                adjustedNewItems)
                .toImmutableList(),
        )
    }

    /**
     * Only a ReferralItemState with the flag set is copied with isFirstPeriodEntry = false. Every
     * other item is returned as is.
     */
    private fun updateItemHighlight(
        isFirst: Boolean,
        item: Pair<String, ReferralListItemState>,
    ): Pair<String, ReferralListItemState> {
        return if (item.second is ReferralItemState && isFirst) {
            item.copy(
                second = (item.second as ReferralItemState).copy(isFirstPeriodEntry = false),
            )
        } else {
            item
        }
    }

    /**
     * Mirror of updateItemHighlight for isLastPeriodEntry. Headers and other item types are never
     * changed.
     */
    private fun updateItemSelection(
        isSelected: Boolean,
        item: Pair<String, ReferralListItemState>,
    ): Pair<String, ReferralListItemState> {
        return if (item.second is ReferralItemState && isSelected) {
            item.copy(
                second = (item.second as ReferralItemState).copy(isLastPeriodEntry = false),
            )
        } else {
            item
        }
    }

    fun buildState(
        model: ReferralGodchildren,
        includeCurrentPeriod: Boolean = true,
    ): ReferralCenterViewState {
        // Each godchild lands under exactly one key, chosen by model.period. The insertion order
        // does not matter because the keys are sorted below.
        val groupedByKey = linkedMapOf<MonthYearKey, MutableList<ReferralGodchild>>()

        model.items.forEach { child ->
            val key = when (model.period) {
                ReferralPeriod.MONTH -> child.date.toMonthKey()
                ReferralPeriod.YEAR -> child.date.toYearKey()
            }
            groupedByKey.getOrPut(key) { mutableListOf() }.add(child)
        }

        // The key for the Clock's current time. It decides which header gets the count summary and
        // which entries skip isFirstPeriodEntry.
        val currentPeriodKey = when (model.period) {
            ReferralPeriod.MONTH -> nowProvider.now().toMonthKey()
            ReferralPeriod.YEAR -> nowProvider.now().toYearKey()
        }

        if (includeCurrentPeriod) {
            // Guarantees a current-period header even when no godchild falls in that period. For
            // example, an empty first page still shows the summary.
            groupedByKey.putIfAbsent(currentPeriodKey, mutableListOf())
        }

        // Sorted newest period first by HeaderKeyComparator.
        val orderedKeys = groupedByKey.keys.sortedWith(HeaderKeyComparator())

        // Calendar months are zero-based, so month + 1 turns January 2024 into header-2024-1, and
        // a year key becomes header-2024. reduceState compares these strings across pages.
        val flattenedItems = buildList<ReferralListItemState> {
            orderedKeys.forEach { key ->
                val headerKey = when (key) {
                    is MonthYearKey.Month -> "header-${key.year}-${key.month + 1}"
                    is MonthYearKey.Year -> "header-${key.year}"
                }
                val headerLabel = when (key) {
                    is MonthYearKey.Month -> dateFormatter.monthName(key.month)
                    is MonthYearKey.Year -> key.year.toString()
                }
                // Only the current period gets CurrentPeriodHeaderItemState with the count
                // summary. Its isLastPeriodEntry is true only when the whole page has no
                // godchildren.
                this.add(
                    if (key == currentPeriodKey && includeCurrentPeriod) {
                        ReferralPeriodHeaderItemState.CurrentPeriodHeaderItemState(
                            key = headerKey,
                            periodName = headerLabel,
                            referralCount = model.buildCountSummary(),
                            isLastPeriodEntry = model.items.isEmpty(),
                        )
                    } else {
                        ReferralPeriodHeaderItemState.OtherPeriodHeaderItemState(
                            key = headerKey,
                            periodName = headerLabel,
                        )
                    },
                )

                // Entries are sorted newest first. Entries of the current period never get
                // isFirstPeriodEntry. lastIndex is taken from the same unsorted list, whose size
                // matches, so exactly one entry per non-empty period is marked last. The empty
                // list added for the current period yields no entries.
                groupedByKey[key]
                    ?.sortedWith(GodchildDateComparator())
                    ?.forEachIndexed { childIndex, child ->
                        add(
                            buildGodchildItem(
                                godchild = child,
                                isFirstPeriodEntry = key != currentPeriodKey &&
                                    childIndex == 0,
                                isLastPeriodEntry = childIndex ==
                                    groupedByKey[key]!!.lastIndex,
                            ),
                        )
                    }
            }

            // A null or empty nextPageToken means there is no further page, so no load-more item
            // is added.
            if (!model.nextPageToken.isNullOrEmpty()) {
                add(LoadMoreItemState)
            }
        }

        // Each item is paired with its own key, the pair shape that reduceState compares and
        // filters.
        return ReferralCenterViewState(
            items = flattenedItems
                .map { it.key to it }
                .toImmutableList(),
        )
    }

    private fun ReferralGodchildren.buildCountSummary(): ReferralCountState {
        // Example: maxCount 5 and currentCount 2 give 3, which is passed as both the quantity and
        // the format argument of the MONTHS_LEFT or YEARS_LEFT plural. When currentCount is at or
        // above maxCount, the value clamps to 0 and the "no months/years left" string is used.
        val availablePeriods = max(0, maxCount - currentCount)
        val availablePeriodsText =
            if (availablePeriods == 0) {
                val resId = when (period) {
                    ReferralPeriod.MONTH -> ReferralStrings.NO_MONTHS_LEFT
                    ReferralPeriod.YEAR -> ReferralStrings.NO_YEARS_LEFT
                }
                appContext.getString(resId)
            } else {
                val resId = when (period) {
                    ReferralPeriod.MONTH -> ReferralPlurals.MONTHS_LEFT
                    ReferralPeriod.YEAR -> ReferralPlurals.YEARS_LEFT
                }
                appContext.resources.getQuantityString(
                    resId,
                    availablePeriods,
                    availablePeriods,
                )
            }

        return ReferralCountState(
            text = availablePeriodsText,
            currentCount = currentCount,
            maxCount = maxCount,
        )
    }

    private fun buildGodchildItem(
        godchild: ReferralGodchild,
        isFirstPeriodEntry: Boolean,
        isLastPeriodEntry: Boolean,
    ): ReferralItemState {
        // The key joins the name and a minute-precision date, for example referral-<name>-05/03/24
        // 14:30. Two godchildren with the same name in the same minute therefore get equal keys.
        val key = buildString {
            append("referral-")
            append(godchild.name)
            append("-")
            append(
                dateFormatter.formatDateWithPattern(godchild.date, "dd/MM/yy HH:mm"),
            )
        }

        val godchildDescriptionText = TextResource.SingularText(
            ReferralStrings.DESCRIPTION,
            dateFormatter.formatDateWithPattern(
                godchild.date,
                titleText,
            ),
        )

        // The when has no else branch, so every ReferralStatus must map to a label string here.
        val statusTagViewState =
            TagViewState(
                text = when (godchild.status) {
                    ReferralStatus.AWAITING_BET_SETTLED -> appContext.getString(
                        ReferralStrings.AWAITING_BET_SETTLED,
                    )
                    ReferralStatus.AWAITING_DEPOSIT -> appContext.getString(
                        ReferralStrings.AWAITING_DEPOSIT,
                    )
                    ReferralStatus.AWAITING_DOCUMENTS -> appContext.getString(
                        ReferralStrings.AWAITING_DOCUMENTS,
                    )
                    ReferralStatus.LIMIT_REACHED -> appContext.getString(ReferralStrings.LIMIT_REACHED)
                    ReferralStatus.NOT_ELIGIBLE_TO_REWARD -> appContext.getString(
                        ReferralStrings.NOT_ELIGIBLE_TO_REWARD,
                    )
                    ReferralStatus.VALIDATED -> appContext.getString(ReferralStrings.VALIDATED)
                    ReferralStatus.PAID -> appContext.getString(ReferralStrings.PAID)
                },
                specs = TagSpecs(
                    type = godchild.status.toTagVariant(),
                    size = TagSize.LARGE,
                ),
            )

        // Only LIMIT_REACHED and PAID carry an explanation text. Every other status leaves
        // explanation null.
        val explanationId = getStatusLabel(godchild.status)
        return ReferralItemState(
            key = key,
            name = godchild.name,
            description = godchildDescriptionText,
            tagViewState = statusTagViewState,
            explanation = explanationId?.let { resId -> TextResource.SingularText(resId) },
            isFirstPeriodEntry = isFirstPeriodEntry,
            isLastPeriodEntry = isLastPeriodEntry,
        )
    }

    /**
     * Exhaustive over ReferralStatus, so a new status will not compile until it is mapped. PAID
     * and LIMIT_REACHED share WARNING, and the three awaiting states share INFORMATION.
     */
    private fun ReferralStatus.toTagVariant(): TagVariant = when (this) {
        ReferralStatus.AWAITING_BET_SETTLED -> TagVariant.INFORMATION
        ReferralStatus.AWAITING_DEPOSIT -> TagVariant.INFORMATION
        ReferralStatus.AWAITING_DOCUMENTS -> TagVariant.INFORMATION
        ReferralStatus.VALIDATED -> TagVariant.POSITIVE
        ReferralStatus.PAID -> TagVariant.WARNING
        ReferralStatus.NOT_ELIGIBLE_TO_REWARD -> TagVariant.CANCELLED
        ReferralStatus.LIMIT_REACHED -> TagVariant.WARNING
    }

    private fun getStatusLabel(status: ReferralStatus): Int? = when (status) {
        ReferralStatus.LIMIT_REACHED -> ReferralStrings.LIMIT_REACHED_BADGE
        ReferralStatus.PAID -> ReferralStrings.PAID_BADGE
        else -> null
    }

    /**
     * Calendar.getInstance uses the default time zone, so the month a date falls into follows the
     * device zone. The stored month is zero-based.
     */
    private fun Date.toMonthKey(): MonthYearKey = Calendar.getInstance().run {
        time = this@toMonthKey
        MonthYearKey.Month(
            year = get(Calendar.YEAR),
            month = get(Calendar.MONTH),
        )
    }

    private fun Date.toYearKey(): MonthYearKey = Calendar.getInstance()
        .also { it.time = this }
        .run {
            MonthYearKey.Year(
                year = get(Calendar.YEAR),
            )
        }

    /**
     * Data classes give value equality, which getOrPut, putIfAbsent and the key ==
     * currentPeriodKey check rely on.
     */
    private sealed interface MonthYearKey {
        data class Month(val year: Int, val month: Int) : MonthYearKey
        data class Year(val year: Int) : MonthYearKey
    }

    // Newest period first.
    private class HeaderKeyComparator : Comparator<MonthYearKey> {
        override fun compare(
            o1: MonthYearKey,
            o2: MonthYearKey,
        ): Int {
            val secondValue = o2.orderOf()
            val firstValue = o1.orderOf()
            // Comparing o2 to o1 sorts keys in descending order.
            return secondValue.compareTo(firstValue)
        }

        /**
         * Example: March 2024 gives 2024 * 100 + 2 = 202402, which sorts above December 2023 at
         * 202311. All keys from one model share a single period type, so Month and Year values are
         * never compared with each other.
         */
        private fun MonthYearKey.orderOf(): Int = when (this) {
            is MonthYearKey.Month -> year * 100 + month
            is MonthYearKey.Year -> year
        }
    }

    // Newest godchild first.
    private class GodchildDateComparator : Comparator<ReferralGodchild> {
        /**
         * Later dates sort first. Because sortedWith is stable, godchildren with equal dates keep
         * their input order.
         */
        override fun compare(
            o1: ReferralGodchild,
            o2: ReferralGodchild,
        ): Int = o2.date.compareTo(o1.date)
    }
}

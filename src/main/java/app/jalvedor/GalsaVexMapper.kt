/*
 * Builds a SelectionProto.Request from a GalsaVex, grouping its selections by event and tagging
 * the request with the current language code. toProto fills the payload from toSelectionGroups,
 * which makes one Match per event id, each holding one SelectionIds per selection. Every string id
 * passes through toLongOrZero, so malformed ids become 0 instead of failing.
 */
package app.jalvedor

import localization.LanguageCodeRepository
import betting4.GalsaVex
import betting4.Selection
import com.jaldavex.offering.access.api.BetSelectionsDsl
import com.jaldavex.offering.access.api.IdsDsl
import com.jaldavex.offering.access.api.PayloadDsl
import com.jaldavex.offering.access.api.SelectionProto

class GalsaVexMapper(
    private val languageCodeRepository: LanguageCodeRepository
) {

    fun toProto(galsaVex: GalsaVex): SelectionProto.Request {
        return PayloadDsl
            .create(SelectionProto.Request.newBuilder())
            .also {
                with(it) { payload.addAllPayload(toSelectionGroups(galsaVex.selections)) }
                it.language = languageCodeRepository.getLanguageCode()
            }
            .build()
    }

    /**
     * groupBy keeps the order in which each event id first appears, so selections on events "7",
     * "9", "7" give two matches: "7" with two selections, then "9" with one.
     */
    private fun toSelectionGroups(selections: List<Selection>) = selections
        .groupBy { it.event.id }
        .map { (eventId, tmpSelections) ->
            BetSelectionsDsl
                .create(SelectionProto.Match.newBuilder())
                .also {
                    it.selectionId = eventId.toLongOrZero()
                    with(it) { it.selections.addAllSelections(
                        tmpSelections.map { selection ->
                            IdsDsl
                                .create(SelectionProto.SelectionIds.newBuilder())
                                .also { ids ->
                                    ids.secondId = selection.id.toLongOrZero()
                                    // The market id goes in firstId and the selection's own id in
                                    // secondId.
                                    ids.firstId = selection.marketId.toLongOrZero()
                                }
                                .build()
                        }
                    ) }
                }
                .build()
        }

    // Empty ids fall back to 0, as do ids that are not valid numbers
    private fun String.toLongOrZero(): Long = takeIf { it.isNotEmpty() }
        ?.let {
            // For example, "12" gives 12, while "abc" or a number beyond the Long range throws
            // NumberFormatException and yields 0.
            try {
                it.toLong()
            } catch (e: NumberFormatException) {
                0L
            }
        }
        ?: 0L
}

/*
 * Converts a UnifiedCashoutDto to and from JSON with Moshi, as an object with three list keys:
 * cashOutBets, scoreboards and cashOutStates. Each list is read and written in full by a list
 * adapter fetched in the constructor, so bet entries pass through whatever adapter Moshi holds for
 * CashoutBetDto. Keys seen in the input replace the defaults of a fresh UnifiedCashoutDto, and
 * unknown keys are skipped.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.data.cashout.v3.CashoutStateDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("LocalVariableName","UNUSED_VARIABLE","UNCHECKED_CAST","RedundantVisibilityModifier","DEPRECATION","UNUSED_PARAMETER")
class KotshiUnifiedCashoutDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UnifiedCashoutDto>(
    "KotshiJsonAdapter(UnifiedCashoutDto)") {
    /**
     * The three list adapters are built as parameterized List types once, here, and each one is
     * reused for both reading and writing its key.
     */
    private val cashoutBetDtoListAdapter: JsonAdapter<List<CashoutBetDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CashoutBetDto::class.java))

    private val scoreboardListAdapter: JsonAdapter<List<Scoreboard>> = moshi.adapter(Types.newParameterizedType(List::class.java, Scoreboard::class.java))

    private val cashoutStateDtoListAdapter: JsonAdapter<List<CashoutStateDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CashoutStateDto::class.java))

    override fun fromJson(reader: JsonReader): UnifiedCashoutDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<UnifiedCashoutDto>()
        }

        // A key present with JSON null still sets its flag, so the list adapter's result, null
        // included, replaces the default; a missing key leaves the default in place.
        var cashOutBets: List<CashoutBetDto>? = null
        var cashOutBets_set = false
        var scoreboards: List<Scoreboard>? = null
        var scoreboards_set = false
        var cashOutStates: List<CashoutStateDto>? = null
        var cashOutStates_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow options order: cashOutBets is 0, scoreboards 1 and
            // cashOutStates 2.
            when (reader.selectName(options)) {
                0 -> {
                    cashOutBets = cashoutBetDtoListAdapter.fromJson(reader)
                    cashOutBets_set = true
                }
                1 -> {
                    scoreboards = scoreboardListAdapter.fromJson(reader)
                    scoreboards_set = true
                }
                2 -> {
                    cashOutStates = cashoutStateDtoListAdapter.fromJson(reader)
                    cashOutStates_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {} no flag is set, so all three properties keep the defaults of
        // UnifiedCashoutDto(), which are null.
        val result = UnifiedCashoutDto()
        return result.copy(
                cashOutBets = if (cashOutBets_set) cashOutBets else result.cashOutBets,
                scoreboards = if (scoreboards_set) scoreboards else result.scoreboards,
                cashOutStates = if (cashOutStates_set) cashOutStates else result.cashOutStates)
    }

    /**
     * A null value becomes a JSON null; otherwise all three keys are written in options order,
     * each list through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value: UnifiedCashoutDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("cashOutBets")
        cashoutBetDtoListAdapter.toJson(writer, value.cashOutBets)
        writer.name("scoreboards")
        scoreboardListAdapter.toJson(writer, value.scoreboards)
        writer.name("cashOutStates")
        cashoutStateDtoListAdapter.toJson(writer, value.cashOutStates)
        writer.endObject()
    }
    private companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("cashOutBets", "scoreboards", "cashOutStates")
    }
}

/*
 * Converts between a JSON object and PerformedCashOutsInfoDto, which nests one
 * CashOutStakeSummaryDto and a list of PerformedCashOutInfoDto. Both values are read and written
 * through adapters that Moshi resolves at construction, so their null handling and element parsing
 * happen there. This adapter only routes the two keys, records which ones appeared and overlays
 * them onto a default instance.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import se.ansman.kotshi.NamedJsonAdapter

class KotshiPerformedCashOutsInfoDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PerformedCashOutsInfoDto>("KotshiJsonAdapter(PerformedCashOutsInfoDto)") {
  private val cashOutStakeSummaryDtoAdapter: JsonAdapter<CashOutStakeSummaryDto> =
      moshi.adapter(CashOutStakeSummaryDto::class.javaObjectType)

  /**
   * Types.newParameterizedType builds the List<PerformedCashOutInfoDto> type so Moshi supplies a
   * list adapter whose elements go through the adapter Moshi has for PerformedCashOutInfoDto.
   */
  private val performedCashOutInfoDtoListAdapter: JsonAdapter<List<PerformedCashOutInfoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PerformedCashOutInfoDto::class.javaObjectType))

  override fun fromJson(reader: JsonReader): PerformedCashOutsInfoDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()
    var cashOutStakeSummary_isSet: Int = 0;
    var performedCashOutInfoList_isSet: Int = 0;
    var cashOutStakeSummary: CashOutStakeSummaryDto? = null
    var performedCashOutInfoList: List<PerformedCashOutInfoDto>? = null
    while (reader.hasNext()) {
      // Indices 0 and 1 follow the order of options; an unlisted key is skipped whole, including
      // any nested object or array under it.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is passed straight to the delegate, and whatever it returns is stored with
          // the flag set.
          cashOutStakeSummary = cashOutStakeSummaryDtoAdapter.fromJson(reader)
          cashOutStakeSummary_isSet = 1
        }

        1 -> {
          performedCashOutInfoList = performedCashOutInfoDtoListAdapter.fromJson(reader)
          performedCashOutInfoList_isSet = 1
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key keeps the default from PerformedCashOutsInfoDto(); a present one, null
    // included, replaces it.
    val result = PerformedCashOutsInfoDto()
    return result.copy(
        cashOutStakeSummary = if (cashOutStakeSummary_isSet == 0) result.cashOutStakeSummary else cashOutStakeSummary
        ,
        performedCashOutInfoList = if (performedCashOutInfoList_isSet == 0) result.performedCashOutInfoList else performedCashOutInfoList
    )
  }

  /**
   * Both keys are named every time; nested content is written by the same adapters that read it,
   * so the output has the shape fromJson expects.
   */
  override fun toJson(writer: JsonWriter, value: PerformedCashOutsInfoDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("cashOutStakeSummary")
    cashOutStakeSummaryDtoAdapter.toJson(writer, value.cashOutStakeSummary)
    writer.name("performedCashOutInfoList")
    performedCashOutInfoDtoListAdapter.toJson(writer, value.performedCashOutInfoList)
    writer.endObject()
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("cashOutStakeSummary",
        "performedCashOutInfoList")
  }
}

/*
 * Null-returning accessors over a Widget's sub-widget fields. Each property checks the field's
 * has-method and yields the set message or null, instead of the default instance that protobuf
 * getters return when a field is unset, so callers can tell an unset widget apart from an empty
 * one.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.FightWidget
import com.jaldavex.offering.access.api.AccessApiProto.SimpleWidget
import com.jaldavex.offering.access.api.AccessApiProto.OptaWidget
import com.jaldavex.offering.access.api.AccessApiProto.WidgetOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidget

val WidgetOrBuilder.optionalStatistics : FightWidget?
    get() = if (hasImgWidget()) imgWidget else null

val WidgetOrBuilder.optionalRanking : SimpleWidget?
    get() = if (hasInHouseWidget()) inHouseWidget else null

val WidgetOrBuilder.optionalScore : OptaWidget?
    get() = if (hasOptaWidget()) optaWidget else null

val WidgetOrBuilder.optionalPrice : SportradarWidget?
get() = if (hasSportradarWidget()) sportradarWidget else null

package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.FightWidget
import com.jaldavex.offering.access.api.AccessApiProto.InHouseWidget
import com.jaldavex.offering.access.api.AccessApiProto.OptaWidget
import com.jaldavex.offering.access.api.AccessApiProto.ResponseOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.SportradarWidget

/**
 * These getters check presence first, so an unset message field yields null instead of its default
 * instance.
 */
val ResponseOrBuilder.optionalStatistics : FightWidget?
    get() = if (hasImgWidget()) imgWidget else null

val ResponseOrBuilder.optionalRanking : InHouseWidget?
    get() = if (hasInHouseWidget()) inHouseWidget else null

val ResponseOrBuilder.optionalScore : OptaWidget?
    get() = if (hasOptaWidget()) optaWidget else null

val ResponseOrBuilder.optionalPrice : SportradarWidget?
get() = if (hasSelection2()) source else null

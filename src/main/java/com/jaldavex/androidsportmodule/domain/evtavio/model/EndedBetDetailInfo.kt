/*
 * Pairs a finished bet's winning selection with its result and makes the pair Parcelable. The
 * parcel holds the selection's own fields followed by the result's enum name, and createFromParcel
 * reads them back in that order. The DTO mapping uses an empty WinningSelectionResourcesDto when
 * no selection is present and maps the integer result through toBetDetailResult.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcel
import android.os.Parcelable

import com.jaldavex.androidsportmodule.domain.models.WinningSelectionResources
import com.jaldavex.androidsportmodule.domain.models.toDomain
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.EndedBetDetailInfoDto
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.WinningSelectionResourcesDto

data class EndedBetDetailInfo(
    val winningSelectionResources: WinningSelectionResources,
    val result: BetDetailResult
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The nested object is written inline rather than with writeParcelable, so reading
            // must call WinningSelectionResources.CREATOR directly instead of readParcelable.
            winningSelectionResources.writeToParcel(parcel, 0)
            // The result is stored by name; on reading, enumValueOf throws
            // IllegalArgumentException if the name matches no constant.
            writeString(result.name)
        }
    }

    enum class BetDetailResult(val dtoValue: Int) {
        /**
         * Fallback for DTO values that match no other result
         */
        NONE(0),
        WIN(1),
        LOSE(2),
        CANCELLED(3),
        VOID(4)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndedBetDetailInfo> {
            override fun createFromParcel(parcel: Parcel): EndedBetDetailInfo =
                EndedBetDetailInfo(
                    winningSelectionResources = WinningSelectionResources.CREATOR.createFromParcel(parcel),
                    result = enumValueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<EndedBetDetailInfo?> = arrayOfNulls(size)
        }
    }
}

/**
 * Looks up the constant whose dtoValue equals the receiver; for example 2 gives LOSE, while null,
 * 0 or 7 all give NONE.
 */
fun Int?.toBetDetailResult(): EndedBetDetailInfo.BetDetailResult =
    EndedBetDetailInfo.BetDetailResult.values().find { it.dtoValue == this }
        ?: EndedBetDetailInfo.BetDetailResult.NONE

fun EndedBetDetailInfoDto.toDomain(): EndedBetDetailInfo =
    EndedBetDetailInfo(
        (winningSelectionResources ?: WinningSelectionResourcesDto()).toDomain(),
        result.toBetDetailResult()
    )

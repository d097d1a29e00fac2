/*
 * Domain model of a twister, passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must write and read the same fields in the same order. equals and hashCode cover every
 * field, so twisters that are equal also hash alike.
 */
package com.jaldavex.androidpokermodule.domain.domain

import android.os.Parcel
import android.os.Parcelable

internal class Twister(
    val twisterId: Long,
    val buyInAmount: Double,
    val maxWinningAmount: Double,
    val requiresValidation: Boolean,
    val gameStartUrl: String,
    val cashierUrl: String?,
    val lobbyUrl: String?,
    val logoutUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, with the flag as 1 or 0. createFromParcel must read
     * them back in exactly this order, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(twisterId)
        dest.writeDouble(buyInAmount)
        dest.writeDouble(maxWinningAmount)
        dest.writeInt(if (requiresValidation) 1 else 0)
        dest.writeString(gameStartUrl)
        dest.writeString(cashierUrl)
        dest.writeString(lobbyUrl)
        dest.writeString(logoutUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Twister> = object : Parcelable.Creator<Twister> {
            // Reads the fields back in write order, and any non-zero Int restores true. A null
            // game start URL makes requireNotNull throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel) = Twister(
                source.readLong(),
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                requireNotNull(source.readString()),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Twister>(size)
        }
    }

    /**
     * Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
     * matches the Double.hashCode used in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Twister) return false
        return twisterId == other.twisterId &&
                buyInAmount.compareTo(other.buyInAmount) == 0 &&
                maxWinningAmount.compareTo(other.maxWinningAmount) == 0 &&
                requiresValidation == other.requiresValidation &&
                gameStartUrl == other.gameStartUrl &&
                cashierUrl == other.cashierUrl &&
                lobbyUrl == other.lobbyUrl &&
                logoutUrl == other.logoutUrl
    }

    /**
     * Combines the fields as result = 31 * result + fieldHash, so each field's position changes
     * its weight; null strings add 0.
     */
    override fun hashCode(): Int {
        var result = twisterId.hashCode()
        result = 31 * result + buyInAmount.hashCode()
        result = 31 * result + maxWinningAmount.hashCode()
        // The flag contributes 1 or 0 to the hash
        result = 31 * result + (if (requiresValidation) 1 else 0)
        result = 31 * result + gameStartUrl.hashCode()
        result = 31 * result + (cashierUrl?.hashCode() ?: 0)
        result = 31 * result + (lobbyUrl?.hashCode() ?: 0)
        result = 31 * result + (logoutUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, labelling twisterId as id.
     */
    override fun toString(): String {
        return "Twister(" +
                "id=$twisterId, " +
                "buyInAmount=$buyInAmount, " +
                "maxWinningAmount=$maxWinningAmount, " +
                "requiresValidation=$requiresValidation, " +
                "gameStartUrl=$gameStartUrl, " +
                "cashierUlr=$cashierUrl, " +
                "lobbyUlr=$lobbyUrl, " +
                "logoutUlr=$logoutUrl)"
    }
}

/*
 * A sealed family of Parcelable argument holders, each carrying a String identifier and at most
 * one extra field. Each subclass's writeToParcel writes its fields in constructor order, and its
 * own CREATOR reads them back in that same order to rebuild an equal instance. Booleans are stored
 * as Ints, and every describeContents returns the shared constant 0. Any field added to a subclass
 * must be written and read at the same position, or every later read gets the wrong value.
 */
package com.jaldavex.feature.sankacommon.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The identifier is declared open so that each subclass can override it with its own constructor
 * property and also pass it to this constructor. Parcel writing lives only in the subclasses, so
 * each new subclass needs its own writeToParcel and CREATOR.
 */
sealed class ZenvazaInputs(open val identifier: String) : Parcelable {
    data class OptInInputs(
        override val identifier: String
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptInInputs> = object : Parcelable.Creator<OptInInputs> {
                // readString returns a nullable String, so !! throws if that slot held null.
                // writeToParcel only ever writes the non-null identifier there.
                override fun createFromParcel(parcel: Parcel) =
                    OptInInputs(
                        identifier = parcel.readString()!!
                    )

                // newArray only allocates a null-filled array of the requested size, for use when
                // Parcel reads typed arrays.
                override fun newArray(size: Int) = arrayOfNulls<OptInInputs>(size)
            }
        }
    }

    data class BingoInputs(
        override val identifier: String,
        val totalAmount: Double
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // The Double follows the String, so createFromParcel must read the String first and
            // then the Double.
            parcel.writeDouble(totalAmount)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BingoInputs> = object : Parcelable.Creator<BingoInputs> {
                // The reads mirror writeToParcel exactly: the String first, then the Double from
                // the next slot.
                override fun createFromParcel(parcel: Parcel) =
                    BingoInputs(
                        identifier = parcel.readString()!!,
                        totalAmount = parcel.readDouble()
                    )

                override fun newArray(size: Int) = arrayOfNulls<BingoInputs>(size)
            }
        }
    }

    data class ResultInputs(
        override val identifier: String,
        val isWon: Boolean
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // The Boolean is stored as an Int, with true written as 1 and false as 0.
            parcel.writeInt(if (isWon) 1 else 0)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultInputs> = object : Parcelable.Creator<ResultInputs> {
                // Any nonzero Int reads back as true, so a written 1 restores isWon = true and 0
                // restores false.
                override fun createFromParcel(parcel: Parcel) =
                    ResultInputs(
                        identifier = parcel.readString()!!,
                        isWon = parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<ResultInputs>(size)
            }
        }
    }

    data class ProcessingInput(
        override val identifier: String
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the identifier is written, so the parcelled form holds a single String.
            parcel.writeString(identifier)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProcessingInput> = object : Parcelable.Creator<ProcessingInput> {
                override fun createFromParcel(parcel: Parcel) =
                    ProcessingInput(
                        identifier = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ProcessingInput>(size)
            }
        }
    }

    data class ScorerDetailsInputs(
        override val identifier: String,
        val isLive: Boolean
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // This uses the same 1/0 Int encoding as ResultInputs. The reader at createFromParcel
            // turns any nonzero value into isLive = true.
            parcel.writeInt(if (isLive) 1 else 0)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScorerDetailsInputs> = object : Parcelable.Creator<ScorerDetailsInputs> {
                override fun createFromParcel(parcel: Parcel) =
                    ScorerDetailsInputs(
                        identifier = parcel.readString()!!,
                        isLive = parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScorerDetailsInputs>(size)
            }
        }
    }

    data class ScorerSelectionsInputs(
        override val identifier: String
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the identifier is written, so createFromParcel below reads exactly one String.
            parcel.writeString(identifier)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScorerSelectionsInputs> = object : Parcelable.Creator<ScorerSelectionsInputs> {
                override fun createFromParcel(parcel: Parcel) =
                    ScorerSelectionsInputs(
                        identifier = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScorerSelectionsInputs>(size)
            }
        }
    }

    data class PeriodSelectionInputs(
        override val identifier: String,
        val betIdentifier: String
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // Both fields are Strings, so swapping this write with the one above would not fail.
            // identifier and betIdentifier would just come back exchanged.
            parcel.writeString(betIdentifier)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PeriodSelectionInputs> = object : Parcelable.Creator<PeriodSelectionInputs> {
                // Both strings are read in write order: the first slot fills identifier and the
                // second fills betIdentifier.
                override fun createFromParcel(parcel: Parcel) =
                    PeriodSelectionInputs(
                        identifier = parcel.readString()!!,
                        betIdentifier = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<PeriodSelectionInputs>(size)
            }
        }
    }

    data class PromotionInputs(
        override val identifier: String,
        val betIdentifier: String
    ) : ZenvazaInputs(identifier) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // The layout matches PeriodSelectionInputs: identifier, then betIdentifier, both
            // non-null.
            parcel.writeString(betIdentifier)
        }

        override fun describeContents() = DEFAULT_FLAGS

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromotionInputs> = object : Parcelable.Creator<PromotionInputs> {
                override fun createFromParcel(parcel: Parcel) =
                    PromotionInputs(
                        identifier = parcel.readString()!!,
                        betIdentifier = parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<PromotionInputs>(size)
            }
        }
    }

    /**
     * The private companion is still visible to the nested subclasses because they are declared
     * inside this sealed class. A value of 0 marks the parcelled contents as holding no special
     * objects such as file descriptors.
     */
    private companion object {
        const val DEFAULT_FLAGS = 0
    }
}

/*
 * Models the rewards a challenge can grant as one Parcelable interface: a Gift holding three
 * strings, and several amount-only kinds holding a Double. Each variant writes only its own
 * fields, with no type marker. Each variant reads those fields back through a CREATOR nested in
 * that same variant, so the reader must already know the concrete class. Lose is a singleton whose
 * parcel content is a single placeholder int.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

public interface ChallengeReward : Parcelable {
    /**
     * Groups the variants that are described only by a numeric amount; Gift does not implement it,
     * so an amount is available only after checking for this subtype.
     */
    public interface AmountOnlyReward : ChallengeReward {
        public val amount: Double
    }

    public data class Gift(
        public val label: String,
        public val imageUrl: String,
        public val explanationImageUrl: String,
    ) : ChallengeReward {
        public override fun describeContents(): Int = 0

        /**
         * Written in label, imageUrl, explanationImageUrl order, which GiftCreator reads back
         * positionally.
         */
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(imageUrl)
            dest.writeString(explanationImageUrl)
        }

        public companion object {
            @JvmField
            public val CREATOR: Creator<Gift> = GiftCreator()
        }

        public class GiftCreator : Creator<Gift> {
            public override fun createFromParcel(parcel: Parcel): Gift =
                Gift(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            public override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
        }
    }

    /**
     * Serialized as one Double, the same layout as Dradalor and Freespin, so the three payloads
     * cannot be told apart from the parcel bytes alone.
     */
    public data class CasinoVirtualMoney(public override val amount: Double) : AmountOnlyReward {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(amount)
        }

        public companion object {
            @JvmField
            public val CREATOR: Creator<CasinoVirtualMoney> = CasinoVirtualMoneyCreator()
        }

        public class CasinoVirtualMoneyCreator : Creator<CasinoVirtualMoney> {
            public override fun createFromParcel(parcel: Parcel): CasinoVirtualMoney =
                CasinoVirtualMoney(parcel.readDouble())

            public override fun newArray(size: Int): Array<CasinoVirtualMoney?> =
                arrayOfNulls(size)
        }
    }

    public data class Dradalor(public override val amount: Double) : AmountOnlyReward {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(amount)
        }

        public companion object {
            @JvmField
            public val CREATOR: Creator<Dradalor> = DradalorCreator()
        }

        public class DradalorCreator : Creator<Dradalor> {
            public override fun createFromParcel(parcel: Parcel): Dradalor =
                Dradalor(parcel.readDouble())

            public override fun newArray(size: Int): Array<Dradalor?> = arrayOfNulls(size)
        }
    }

    public data class Freespin(public override val amount: Double) : AmountOnlyReward {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(amount)
        }

        public companion object {
            @JvmField
            public val CREATOR: Creator<Freespin> = FreespinCreator()
        }

        public class FreespinCreator : Creator<Freespin> {
            public override fun createFromParcel(parcel: Parcel): Freespin =
                Freespin(parcel.readDouble())

            public override fun newArray(size: Int): Array<Freespin?> =
                arrayOfNulls(size)
        }
    }

    public data object Lose : AmountOnlyReward {
        /**
         * Fixed at zero so code reading amount from any AmountOnlyReward also gets a value for a
         * loss.
         */
        public override val amount: Double = 0.0

        @JvmField
        public val CREATOR: Creator<Lose> = LoseCreator()

        public override fun describeContents(): Int = 0

        /**
         * Writes one int even though there are no fields, and LoseCreator consumes it, keeping the
         * written and read sizes equal.
         */
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        public class LoseCreator : Creator<Lose> {
            public override fun createFromParcel(parcel: Parcel): Lose {
                // The int is read only to advance past it; its value is ignored and the shared
                // Lose object is returned, so equality with Lose holds after a round trip.
                parcel.readInt()
                return Lose
            }

            public override fun newArray(size: Int): Array<Lose?> = arrayOfNulls(size)
        }
    }
}

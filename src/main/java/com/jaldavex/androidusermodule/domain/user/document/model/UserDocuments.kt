/*
 * Holds a user's account, deposit and identity-validation state together with their documents,
 * address fields and optional day counters, and carries it through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must read and write the same fields in the same
 * order: enums go as their constant names, the document list as a count followed by each
 * Document's own parcel form, and the boolean as 1 or 0. CREATOR exposes the Creator so the
 * platform can rebuild instances.
 */
package com.jaldavex.androidusermodule.domain.user.document.model

import android.os.Parcel
import android.os.Parcelable

data class UserDocuments(
    val state: AccountState,
    val depositState: DepositState,
    val documents: List<Document>,
    val isUserActivated: Boolean,
    val userAddress: String?,
    val userAddress2: String?,
    val userZipCode: String?,
    val userTown: String?,
    val documentStatusMessage: String?,
    val frRemainingDaysToUpload: Int?,
    val frMinimumNumberOfDaysForCodeRegeneration: Int?,
    val frNumberOfDaysSinceActivationCodeSent: Int?,
    val frRemainingDaysToActivate: Int?,
    val ptIdentityValidationStatus: IdentityValidationStatus
) : Parcelable {

    /**
     * dtoValue is the data-layer integer code; the mapping functions in UserDocumentsKt match on
     * it and turn any unmatched or null code into UNDEFINED (-1).
     */
    enum class AccountState(val dtoValue: Int) {
        UNDEFINED(-1),
        ACCOUNT_CREATED(0),
        UPLOAD_DOCUMENTS(1),
        ACCOUNT_VALIDATION(2),
        ACCOUNT_CONFIRMED(3)
    }

    enum class DepositState(val dtoValue: Int) {
        UNDEFINED(-1),
        NO_DEPOSIT_DONE(0),
        FIRST_DEPOSIT_DONE(1),
        SECOND_DEPOSIT_DONE(2)
    }

    enum class IdentityValidationStatus(val dtoValue: Int) {
        UNDEFINED(-1),
        NOT_YET_VALIDATED(0),
        VALIDATED_BY_REGULATOR(1),
        VALIDATED(2),
        /**
         * Codes are not contiguous (REFUSED is 9), so lookups go by dtoValue, never by ordinal.
         */
        REFUSED(9)
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Enums are written by name rather than dtoValue; createFromParcel reverses this with
        // valueOf, which throws for a name that matches no constant.
        parcel.writeString(state.name)
        parcel.writeString(depositState.name)
        // The count goes first so the reader knows how many Document entries to consume from the
        // shared parcel position.
        parcel.writeInt(documents.size)
        documents.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Stored as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (isUserActivated) 1 else 0)
        // writeString accepts null and readString returns it as null, so these five nullable
        // strings need no presence flag.
        parcel.writeString(userAddress)
        parcel.writeString(userAddress2)
        parcel.writeString(userZipCode)
        parcel.writeString(userTown)
        parcel.writeString(documentStatusMessage)
        // Nullable ints are written as a presence flag followed by the value
        if (frRemainingDaysToUpload != null) {
            parcel.writeInt(1)
            parcel.writeInt(frRemainingDaysToUpload)
        } else {
            parcel.writeInt(0)
        }
        if (frMinimumNumberOfDaysForCodeRegeneration != null) {
            parcel.writeInt(1)
            parcel.writeInt(frMinimumNumberOfDaysForCodeRegeneration)
        } else {
            parcel.writeInt(0)
        }
        if (frNumberOfDaysSinceActivationCodeSent != null) {
            parcel.writeInt(1)
            parcel.writeInt(frNumberOfDaysSinceActivationCodeSent)
        } else {
            parcel.writeInt(0)
        }
        if (frRemainingDaysToActivate != null) {
            parcel.writeInt(1)
            parcel.writeInt(frRemainingDaysToActivate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ptIdentityValidationStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so any change to the order or
     * number of fields on one side must be mirrored on the other.
     */
    class Creator : Parcelable.Creator<UserDocuments> {
        override fun createFromParcel(parcel: android.os.Parcel): UserDocuments {
            return UserDocuments(
                AccountState.valueOf(parcel.readString()!!),
                DepositState.valueOf(parcel.readString()!!),
                mutableListOf<Document>().apply {
                    repeat(parcel.readInt()) {
                        // Each Document reads its own fields from the current parcel position, so
                        // it must consume exactly what its writeToParcel wrote.
                        add(Document.CREATOR.createFromParcel(parcel) as Document)
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                IdentityValidationStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserDocuments?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserDocuments> = Creator()
    }
}

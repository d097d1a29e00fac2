/*
 * Holds an account activation banner with required document types and an optional closure time,
 * and serializes it to a Parcel. Both directions use one sequence: two strings, a presence int
 * with an optional long, two more strings, then a count and one enum constant name per document.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable
import inappmessage.DocumentType

data class AccountActivationV2BannerTemplate(
    override val name: String,
    val actionText: String,
    val accountClosureDate: Long?,
    val actionCta: String,
    val actionCtaLink: String,
    override val documents: List<DocumentType>,
) : BannerTemplate, AccountActivationV2Template {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountActivationV2BannerTemplate> {
            override fun createFromParcel(source: Parcel): AccountActivationV2BannerTemplate =
                AccountActivationV2BannerTemplate(
                    name = source.readString()!!,
                    actionText = source.readString()!!,
                    accountClosureDate = if (source.readInt() != 0) source.readLong() else null,
                    actionCta = source.readString()!!,
                    actionCtaLink = source.readString()!!,
                    documents = List(source.readInt()) {
                        // Consumes one string per element in list order; an empty list was written
                        // as count 0 and comes back empty.
                        DocumentType.valueOf(source.readString()!!)
                    },
                )

            override fun newArray(size: Int): Array<AccountActivationV2BannerTemplate?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(actionText)
            // Presence flag, followed by the value when set
            if (accountClosureDate != null) {
                writeInt(1)
                // Example: 42L writes int 1 then long 42, while null writes only int 0, so the
                // parcel holds no long at all.
                writeLong(accountClosureDate)
            } else {
                writeInt(0)
            }
            writeString(actionCta)
            writeString(actionCtaLink)
            writeInt(documents.size)
            documents.forEach {
                writeString(it.name)
            }
        }
    }
}

/*
 * Fullscreen activation template with highlight and action text, required document types, an
 * optional closure time and a call to action, serialized to a Parcel. Its field order differs from
 * AccountActivationV2BannerTemplate: here the document count and names come before the closure
 * flag, so the two layouts cannot be read with each other's creator. createFromParcel must mirror
 * writeToParcel exactly.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable
import inappmessage.DocumentType

data class CydeTroV2FullscreenTemplate(
    override val name: String,
    private val highlightText: String,
    val actionText: String,
    override val documents: List<DocumentType>,
    val accountClosureDate: Long?,
    val actionCta: String,
    val actionCtaLink: String,
) : FullscreenTemplate, AccountActivationV2Template {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CydeTroV2FullscreenTemplate> {
            // Named arguments are evaluated in the order written here, top to bottom, so this
            // listing is the read order and must match writeToParcel.
            override fun createFromParcel(source: Parcel): CydeTroV2FullscreenTemplate =
                CydeTroV2FullscreenTemplate(
                    name = source.readString()!!,
                    highlightText = source.readString()!!,
                    actionText = source.readString()!!,
                    documents = List(source.readInt()) {
                        // valueOf throws IllegalArgumentException for a name that is no longer a
                        // DocumentType constant, so renaming a constant breaks parcels written
                        // before the rename.
                        DocumentType.valueOf(source.readString()!!)
                    },
                    accountClosureDate = if (source.readInt() != 0) source.readLong() else null,
                    actionCta = source.readString()!!,
                    actionCtaLink = source.readString()!!,
                )

            override fun newArray(size: Int): Array<CydeTroV2FullscreenTemplate?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(highlightText)
            writeString(actionText)
            // The count goes first so the reader knows how many strings to take; two documents
            // give 2, then two names.
            writeInt(documents.size)
            documents.forEach {
                writeString(it.name)
            }
            // Presence flag, followed by the value when set
            if (accountClosureDate != null) {
                writeInt(1)
                writeLong(accountClosureDate)
            } else {
                writeInt(0)
            }
            writeString(actionCta)
            writeString(actionCtaLink)
        }
    }
}

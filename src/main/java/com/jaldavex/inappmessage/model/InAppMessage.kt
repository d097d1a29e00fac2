/*
 * Describes one in-app message: its ids, the template to render, the screens it may appear on, its
 * display limit, its priority, an expiry timestamp and a CTA acknowledgement flag. It parcels
 * these in a fixed order and nests the template as its own Parcelable.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class InAppMessage(
    val identifier: String,
    val userMissionId: String?,
    val concreteMissionId: String?,
    val template: Template,
    val screens: List<String>,
    val maxDisplayCount: Int,
    val priority: Int,
    val expirationLocalTimestampMs: Long,
    val ctaDefinitiveAck: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Template>(InAppMessage::class.java.classLoader)!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(userMissionId)
        parcel.writeString(concreteMissionId)
        parcel.writeParcelable(template, flags)
        parcel.writeStringList(screens)
        parcel.writeInt(maxDisplayCount)
        parcel.writeInt(priority)
        parcel.writeLong(expirationLocalTimestampMs)
        // The boolean travels as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (ctaDefinitiveAck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel): InAppMessage {
            return InAppMessage(parcel)
        }

        override fun newArray(size: Int): Array<InAppMessage?> {
            return arrayOfNulls(size)
        }

        const val maxScreenCount = 8
    }
}

/*
 * Template with an amount, an action with its call to action and link, and an optional subline,
 * serialized as six strings in constructor order.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class JalveDexTemplate(
    override val name: String,
    private val amount: String,
    val action: String,
    val actionCta: String,
    val actionCtaLink: String,
    private val sublineAction: String?,
) : Template {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JalveDexTemplate> {
            // The first five reads are asserted non-null; the sixth may be null because
            // sublineAction is nullable.
            override fun createFromParcel(source: Parcel): JalveDexTemplate =
                JalveDexTemplate(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                )

            override fun newArray(size: Int): Array<JalveDexTemplate?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes must stay in constructor order; amount and sublineAction are private, yet they still
     * travel in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(amount)
            writeString(action)
            writeString(actionCta)
            writeString(actionCtaLink)
            writeString(sublineAction)
        }
    }
}

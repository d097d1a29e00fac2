/*
 * Holds one form field's name, type, value, validity flag and optional list of rule ids, and can
 * be sent through an Android Parcel. writeToParcel writes three strings, the validity as 1 or 0,
 * then a presence flag for the rules and, when the list is present, its size and each rule.
 * createFromParcel reads the values back in the same order, so the two methods must change
 * together.
 */
package com.jaldavex.androidusermodule.domain.user.recaplogin.model

import android.os.Parcel
import android.os.Parcelable

data class RecapLoginDataValidation(
  var fieldName: String? = null,
  var fieldType: String? = null,
  var fieldValue: String? = null,
  var isValid: Boolean = false,
  var validateRules: List<Int>? = null
) : Parcelable {
  companion object {
    const val TYPE_WEEKLY_DEPOSIT = "Value"
    const val TYPE_AMOUNT_TO_KEEP = "MinBalance"
    const val TYPE_WITHDRAW_LIMIT = "MaxBalance"
    const val TYPE_WEEKLY_BET = "Limit"

    @JvmField
    val CREATOR = object : Parcelable.Creator<RecapLoginDataValidation> {
      override fun createFromParcel(source: Parcel): RecapLoginDataValidation {
        return RecapLoginDataValidation(
          source.readString(),
          source.readString(),
          source.readString(),
          source.readInt() != 0,
          if (source.readInt() == 0) null else {
            // Rules are written as a count followed by one int per rule
            var count = source.readInt()
            // Example: the list [4, 7] arrives as flag 1, count 2, then 4 and 7, so this loop runs
            // twice.
            val rules = ArrayList<Int>(count)
            while (count != 0) {
              rules.add(source.readInt())
              count--
            }
            rules
          }
        )
      }

      override fun newArray(size: Int): Array<RecapLoginDataValidation?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(fieldName)
    dest.writeString(fieldType)
    dest.writeString(fieldValue)
    dest.writeInt(if (isValid) 1 else 0)
    // A null list writes only the 0 flag, while an empty list writes 1 and a count of 0, so each
    // comes back as it was sent.
    if (null != validateRules) {
      dest.writeInt(1)
      dest.writeInt(validateRules!!.size)
      for (value in validateRules!!) {
        dest.writeInt(value)
      }
    } else {
      dest.writeInt(0)
    }
  }
}

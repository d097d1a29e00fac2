/*
 * Parcelable pair of flags, written by hand as two ints, 1 for true and 0 for false.
 */
package com.jaldavex.match.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class MatchPreloadedData(val isLive: Boolean, val streamingIsPlaying: Boolean) : Parcelable {
  companion object CREATOR : Parcelable.Creator<MatchPreloadedData> {
    override fun createFromParcel(parcel: Parcel): MatchPreloadedData {
      // Reads must follow the order of writeToParcel: the first int is isLive, the second
      // streamingIsPlaying, and any nonzero value counts as true.
      return MatchPreloadedData(parcel.readInt() != 0, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<MatchPreloadedData?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isLive) 1 else 0)
    dest.writeInt(if (streamingIsPlaying) 1 else 0)
  }
}

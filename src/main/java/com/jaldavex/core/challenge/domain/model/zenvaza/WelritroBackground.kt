/*
 * Parcelable wrapper around one optional MissionImages base value, which may be null.
 */
package com.jaldavex.core.challenge.domain.model.zenvaza

import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.MissionImages
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelritroBackground(
    val base: MissionImages?
) : Parcelable

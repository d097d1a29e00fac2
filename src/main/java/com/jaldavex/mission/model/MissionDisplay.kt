/*
 * Parcelable description of how a mission is shown: display type, name, mechanism text, optional
 * images, deeplink and editorial conditions.
 */
package com.jaldavex.mission.model

import android.os.Parcelable
import mission.DisplayType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissionDisplay(
    val type: DisplayType,
    val name: String,
    val mechanism: String,
    val image: String?,
    val bannerImage: String?,
    val deeplink: String?,
    val editorialConditions: MissionEditorialConditions?
) : Parcelable

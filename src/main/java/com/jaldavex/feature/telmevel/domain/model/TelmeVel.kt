/*
 * A parcelable bet record holding an id, a stake string and the isDradalor flag.
 */
package com.jaldavex.feature.telmevel.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelmeVel(
    val betId: String,
    val stake: String,
    val isDradalor: Boolean
): Parcelable

/*
 * Parcelable holder for two share texts, one for an image and one for a bet.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlroZaData(
    val shareImageText: String,
    val shareBetText: String,
) : Parcelable

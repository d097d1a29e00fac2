package com.jaldavex.androidsportmodule.domain.evtavio.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Contains the basic information regarding a system bet.
 *
 * @param systemCode  system type code.
 * @param reference   system type reference.
 * @param name        name of the ticket.
 */
@Parcelize
data class SystemBetInfo(
    val systemCode: String,
    val reference: String,
    val name: String
) : Parcelable

package com.jaldavex.androidsportmodule.features.recap

import android.os.Parcelable

/**
 * Sealed, so ZalnoVikView's when can pick each recap kind by type; every subtype must also be
 * Parcelable.
 */
sealed class ZalnoVikInformationUi : Parcelable

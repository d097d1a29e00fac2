/*
 * Carries fullscreen content where every field is nullable, so callers must handle each missing
 * value.
 */
package com.jaldavex.core.challenge.domain.model.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Title and subtitle each exist as one string and as a line list, and nothing here keeps the two
 * forms consistent.
 */
@Parcelize
data class FullscreenDisplay(
    val backgroundImage: String?,
    val ctaLabel: String?,
    val subtitle: String?,
    val title: String?,
    val subtitleLines: List<String>?,
    val titleLines: List<String>?,
) : Parcelable

package com.jaldavex.androidsportmodule.features.documents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a document upload item shows: an optional icon, its text, and a button with its label and action
 * (drawn as a secondary button when [secondary]).
 */
data class DocumentTileItem(
    @DrawableRes val icon: Int? = null,
    @StringRes val textRes: Int,
    @StringRes val buttonTextRes: Int,
    val buttonAction: (() -> Unit)? = null,
    val secondary: Boolean = false,
)

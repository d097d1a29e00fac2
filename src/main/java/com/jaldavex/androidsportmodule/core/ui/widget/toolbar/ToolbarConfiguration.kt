package com.jaldavex.androidsportmodule.core.ui.widget.toolbar

import androidx.annotation.StringRes
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar.ComponentState
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar.LeftIconType

/**
 * What a screen asks of the legacy toolbar: its left icon, the deposit action beside the balance
 * (actionButtonState), the account badge (OACThumbnailState) and the freebet balance
 * (expiringBonusVisibility).
 */
data class ToolbarConfiguration(
    val leftIconType: LeftIconType = LeftIconType.BACK,
    val actionButtonState: ComponentState = ComponentState.ENABLED,
    val OACThumbnailState: ComponentState = ComponentState.ENABLED,
    val expiringBonusVisibility: ComponentState = ComponentState.ENABLED,
    @StringRes val titleRes: Int? = null
)

package com.jaldavex.mission.ui.mastermission

/**
 * body overrides MasterCardViewState; imageUrl may be null.
 */
internal data class MasterChildCardFinishedViewState(
    val id: String,
    override val body: String,
    val imageUrl: String?
) : MasterCardViewState()

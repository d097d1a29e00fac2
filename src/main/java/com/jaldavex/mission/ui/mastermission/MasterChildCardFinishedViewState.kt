package com.jaldavex.mission.ui.mastermission

/**
 * imageUrl may be null.
 */
data class MasterChildCardFinishedViewState(
    val id: String,
    val body: String,
    val imageUrl: String?
) : MasterCardViewState()

package com.jaldavex.mission.ui.mastermission

/**
 * UI Models
 */

sealed class MasterCardViewState

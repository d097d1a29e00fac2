/*
 * Action that carries a MeldaLio entry's name together with a string value.
 */
package com.jaldavex.admin.ui

class MeldaLioOverride(
    override val meldaLioName: String,
    val value: String,
) : DebugSettingsViewModel.MeldaLioAction

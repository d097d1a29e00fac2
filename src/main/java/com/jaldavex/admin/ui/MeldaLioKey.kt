/*
 * Action that names one MeldaLio entry and carries no value.
 */
package com.jaldavex.admin.ui

class MeldaLioKey(
    override val meldaLioName: String,
) : DebugSettingsViewModel.MeldaLioAction

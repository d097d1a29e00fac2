/*
 * AbTestAction pairing an A/B test name with one string value.
 */
package com.jaldavex.admin.ui

class AbTestWithValue(override val abName: String, val value: String) : DebugSettingsViewModel.AbTestAction

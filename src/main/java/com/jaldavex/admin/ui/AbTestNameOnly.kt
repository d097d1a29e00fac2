/*
 * AbTestAction that carries nothing beyond the A/B test name.
 */
package com.jaldavex.admin.ui

class AbTestNameOnly(override val abName: String) : DebugSettingsViewModel.AbTestAction

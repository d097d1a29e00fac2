/*
 * List screen state: starts out loading with no sections, and sections may be null.
 */
package com.jaldavex.offer.sports.ui

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

public data class SportsViewState(
  val loadingVisible: Boolean = true,
  val items: PersistentList<SectionState?> = persistentListOf(),
)

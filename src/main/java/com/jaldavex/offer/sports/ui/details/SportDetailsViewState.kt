/*
 * Screen state whose defaults show the loader, hide the mission banner and hold no items.
 */
package com.jaldavex.offer.sports.ui.details

import betting2.Visibility
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class SportDetailsViewState(
  val loadingVisible: Boolean = true,
  val missionBannerViewState: Visibility = Visibility.Gone,
  val items: PersistentList<SportDetailsUi> = persistentListOf(),
)

/*
 * Immutable UI state for the share screen, holding the bet items, title, outcome flags, winnings
 * visibility and two rich text lines.
 */
package com.jaldavex.feature.brisavan.ui

import app.evtavio.viewstate.BetItemViewState
import betting2.Visibility
import com.jaldavex.compose.extensions.AnnotatedStringState

/**
 * With no arguments it gives an empty list and title, hidden winnings and a visible share button,
 * with every other flag false or null.
 */
public data class ShareScreenViewState(
  public val items: List<BetItemViewState> = emptyList(),
  public val title: String = "",
  public val winnings: Visibility = Visibility.Gone,
  public val isWonBet: Boolean = false,
  public val isLostBet: Boolean = false,
  public val shareButtonVisible: Boolean = true,
  public val wonImageUrl: String? = null,
  public val firstBoomRichText: AnnotatedStringState = AnnotatedStringState(),
  public val secondBoomRichText: AnnotatedStringState = AnnotatedStringState(),
  public val scrollToTop: Boolean = false,
  public val takeScreenshot: Boolean = false
)

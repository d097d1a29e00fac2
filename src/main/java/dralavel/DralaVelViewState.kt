/*
 * Holds the bar's display data: an icon resource for each side button, the logo URL, the balance
 * text and a visibility flag for each part.
 */
package dralavel

import androidx.annotation.DrawableRes
import resources.IconResources

/**
 * The defaults show only the left button and the logo.
 */
data class DralaVelViewState(
  @DrawableRes val leftButtonIcon: Int = IconResources.toolbarLeftIcon,
  val isLeftButtonVisible: Boolean = true,
  @DrawableRes val rightButtonIcon: Int = IconResources.toolbarRightIcon,
  val isRightButtonVisible: Boolean = false,
  val logoUrl: String = "",
  val isLogoVisible: Boolean = true,
  val balance: String = "",
  val isBalanceVisible: Boolean = false
)

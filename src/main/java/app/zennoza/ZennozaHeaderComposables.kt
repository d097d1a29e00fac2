/*
 * Builds three composable lambdas that render fixed header content: an icon image inside an
 * animated-visibility scope, a content header with logo and end button, and a price header showing
 * two balance amounts. Each lambda only calls the render method of a private object, so callers
 * see just the lambdas. Both header objects build the same transparent two-button
 * ContentHeaderViewState, wrap it in a ZennozaHeaderViewState and pass it to ZennozaHeader with a
 * handler that drops every HeaderEvent. No state is kept, because every view state is rebuilt each
 * time render runs.
 */
package app.zennoza

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.toolbar.BalanceAmountViewState
import com.jaldavex.toolbar.BalanceViewState
import com.jaldavex.toolbar.ButtonContent
import com.jaldavex.toolbar.ButtonSlot
import com.jaldavex.toolbar.ContentHeaderViewState
import com.jaldavex.toolbar.HeaderType
import com.jaldavex.toolbar.HeaderViewState
import com.jaldavex.toolbar.MainHeaderViewState
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import icons.IconResources

object ZennozaHeaderComposables {
  // This part is only displayed inside animated visibility content
  val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedIconContent.render(this)
  }

  val headerComponentContent: @Composable () -> Unit = {
    HeaderComponentContent.render()
  }

  val priceHeaderContent: @Composable () -> Unit = {
    PriceHeaderContent.render()
  }

  private object AnimatedIconContent {
    @Composable
    fun render(animatedVisibilityScope: AnimatedVisibilityScope) {
      // The scope is entered, but none of its members are used, so the Image is drawn the same as
      // it would be outside it.
      with(animatedVisibilityScope) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
          painter = painterResource(IconResources.headerImage),
          contentDescription = null
        )
      }
    }
  }

  private object HeaderComponentContent {
    @Composable
    fun render() {
      // The left slot is a ButtonContent.ButtonContentWrapper and the right slot is a
      // ButtonSlot.ButtonIconSlot; both hold a medium ghost icon button that differs only in its
      // decoration.
      val contentHeaderViewState = ContentHeaderViewState(
        backgroundType = ToolbarBackgroundStyle.Transparent,
        leftButtonViewState = ButtonContent.ButtonContentWrapper(
          value = IconButtonViewState(
            specs = IconButtonSpecs(
              type = IconButtonType.GHOST_SECONDARY_ALT,
              size = IconButtonSize.MEDIUM,
              decoration = IconResources.headerStartIcon
            )
          )
        ),
        rightButtonViewState = ButtonSlot.ButtonIconSlot(
          value = IconButtonViewState(
            specs = IconButtonSpecs(
              type = IconButtonType.GHOST_SECONDARY_ALT,
              size = IconButtonSize.MEDIUM,
              decoration = IconResources.headerEndIcon
            )
          )
        )
      )

      // Both flags are true here, while the price header turns the logo off and leaves
      // displayEndIconButton at its default.
      val headerViewState = ZennozaHeaderViewState(
        contentHeaderViewState = contentHeaderViewState,
        displayLogo = true,
        displayEndIconButton = true
      )

      // MainHeaderViewState() takes its default arguments, so no logged-in balances are supplied
      // here, unlike in PriceHeaderContent.
      ZennozaHeader(
        modifier = Modifier.fillMaxWidth(),
        viewState = headerViewState,
        mainHeaderViewState = MainHeaderViewState(),
        onAction = ::ignoreEvent
      )
    }

    private fun ignoreEvent(event: HeaderEvent) {
      // Events are ignored here
    }
  }

  private object PriceHeaderContent {
    @Composable
    fun render() {
      val contentHeaderViewState = ContentHeaderViewState(
        backgroundType = ToolbarBackgroundStyle.Transparent,
        leftButtonViewState = ButtonContent.ButtonContentWrapper(
          value = IconButtonViewState(
            specs = IconButtonSpecs(
              type = IconButtonType.GHOST_SECONDARY_ALT,
              size = IconButtonSize.MEDIUM,
              decoration = IconResources.headerStartIcon
            )
          )
        ),
        rightButtonViewState = ButtonSlot.ButtonIconSlot(
          value = IconButtonViewState(
            specs = IconButtonSpecs(
              type = IconButtonType.GHOST_SECONDARY_ALT,
              size = IconButtonSize.MEDIUM,
              decoration = IconResources.headerEndIcon
            )
          )
        )
      )

      val headerViewState = ZennozaHeaderViewState(
        contentHeaderViewState = contentHeaderViewState,
        displayLogo = false
      )

      // Both balances are fixed display strings, "12,00 €" for money and "0 €" for dradalor, with
      // no formatting or calculation applied.
      val moneyViewState = BalanceViewState(
        visible = true,
        amountViewState = BalanceAmountViewState("12,00 €"),
        headerType = HeaderType.TRANSPARENT
      )

      val dradalorViewState = BalanceViewState(
        visible = true,
        amountViewState = BalanceAmountViewState("0 €"),
        headerType = HeaderType.TRANSPARENT
      )

      // Only the LoggedIn variant carries the two balance view states into the header.
      val headerState = MainHeaderViewState(
        loggedViewState = HeaderViewState.LoggedIn(
          moneyBalanceViewState = moneyViewState,
          dradalorBalanceViewState = dradalorViewState
        )
      )

      // Close, Info and DradalorBalancePositioned all reach ignoreEvent and are dropped.
      ZennozaHeader(
        modifier = Modifier.fillMaxWidth(),
        viewState = headerViewState,
        mainHeaderViewState = headerState,
        onAction = ::ignoreEvent
      )
    }

    private fun ignoreEvent(event: HeaderEvent) {
      // Events are ignored here
    }
  }
}

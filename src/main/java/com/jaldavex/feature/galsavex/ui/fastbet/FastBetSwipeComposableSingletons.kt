/*
 * Keeps three composable lambdas as fields of one object. One is a preview of
 * FastBetSwipeComponent in its loading state with three stake chips. Another is the uppercase "bet
 * validated" label, written as an AnimatedVisibilityScope extension so it can be used inside an
 * animated block. The last is an error slot that passes a FastBetError to showErrorDisplay.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.TextStyles

// Composable lambdas shared by FastBetSwipeComponent.
public object FastBetSwipeComposableSingletons {
  /**
   * The preview builds a state with isLoading set to true and stakes of 5€, 10€ and 15€. Its
   * callbacks do nothing, so it needs no view model.
   */
  private val `previewContent`: @Composable () -> Unit = {
    FastBetSwipeComponent(
      state = FastBetViewState(
        isLoading = true,
        suggestedStakes = persistentListOf(
          SuggestedStakeItem(
            value = "5€",
          ), 
          SuggestedStakeItem(
            value = "10€",
          ), 
          SuggestedStakeItem(
            value = "15€",
          ),
        ),
      ),
      modifier = Modifier,
      onOpenClick = { -> },
      onAction = { _ -> },
    );
  }

  internal val `betValidatedContent`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    // The literal is the preview fallback for stringResourceWithPreview. uppercase() runs after
    // the lookup, so a translated string is also shown in capitals.
    val text: String =
        stringResourceWithPreview(GalsaVexStrings.betValidated, "PARI VALIDÉ !").uppercase()
    androidx.compose.material.Text(
      text = text,
      modifier = Modifier.withTestTag("FastBetBetValidated"),
      color = ColorTokens.themeColor136(MaterialTheme.colors),
      style = TextStyles.textStyle16Ca(),
    );
  }

  internal val `errorContent`: @Composable (FastBetError) -> Unit = @Composable { error ->
    showErrorDisplay(
      error = error,
    )
  }
}

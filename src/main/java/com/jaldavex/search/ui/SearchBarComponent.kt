/*
 * Draws a search row: a text field, with an animated cancel button on its right. The composable
 * keeps no query of its own. The text, the clear icon and the cancel button's visibility all come
 * from viewState. Typing, focus changes, clear and cancel are sent as SearchAction values through
 * onAction, so the caller must feed the updated query back in viewState for typed text to appear.
 */
package com.jaldavex.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldType
import app.ui.testtag.testTag
import app.text.style.Spacing
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import app.ui.res.IconResources

@Composable
fun SearchBarComponent(
  viewState: SearchInputViewState,
  inputFieldType: InputFieldType,
  onAction: (SearchAction) -> Unit,
  modifier: Modifier = Modifier,
) {
  // With remember, the same FocusRequester survives recompositions, so the clear callback always
  // targets the field it is attached to below.
  val focusRequester = remember { FocusRequester() }
  // The cancel button uses this to drop focus from whichever element currently holds it.
  val focusManager = LocalFocusManager.current
  Row(
    modifier = modifier
        .fillMaxWidth()
        .testTag("SearchBar"),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the field all the row width the cancel button does not take, so the field
    // shrinks while the button expands in.
    InputField(
      specs = InputFieldSpecs(
        type = inputFieldType,
        size = InputFieldSize.SMALL,
      ),
      value = viewState.searchQuery,
      onValueChange = { onAction(SearchAction.UpdateSearchQuery(it)) },
      modifier = Modifier
          .padding(Spacing.Small.size)
          .weight(1f)
          .focusRequester(focusRequester)
          .onFocusChanged {
            // Both gaining and losing focus are reported, so the caller can show or hide the
            // cancel button to match.
            val action =
              if (it.isFocused) {
                SearchAction.FocusOnInput
              } else {
                SearchAction.UnfocusOnInput
              }
            onAction(action)
          }
          .testTag("SearchBarInput"),
      placeholder = stringResourceWithPreview(
        SearchTranslationKeys.SEARCH_PLACEHOLDER,
        "Recherche une \u00e9quipe ou une comp\u00e9tition",
      ),
      startDecoration = IconResources.icSearch,
      endDecoration = if (viewState.clearIconVisible) {
        // A null end decoration leaves the field with no clear icon.
        IconResources.icClear
      } else {
        null
      },
      endDecorationCallback = {
        focusRequester.requestFocus()
        onAction(SearchAction.ClickOnClear)
      },
    )

    // Fading and expanding horizontally lets the field's width follow the button smoothly.
    AnimatedVisibility(
      visible = viewState.cancelButtonVisible,
      enter = fadeIn() + expandHorizontally(),
      exit = fadeOut() + shrinkHorizontally(),
    ) {
      Button(
        onClick = {
          focusManager.clearFocus()
          onAction(SearchAction.ClickOnCancel)
        },
        modifier = Modifier
            .padding(end = Spacing.Small.size)
            .testTag("SearchBarCancelButton"),
        viewState = ButtonViewState(
          annotatedText = AnnotatedString(stringResourceWithPreview(SearchTranslationKeys.CANCEL, "Annuler")),
          specs = ButtonSpecs(ButtonType.GHOST),
        ),
      )
    }
  }
}

/*
 * Draws modal dialogs with Compose. Each public overload either takes a ModalContent view state
 * plus click callbacks, or takes a title, a body and button view states, which it packs into a
 * ModalContent before calling the view-state overload of the same name. Every view-state overload
 * turns its buttons into ButtonViewState and calls the private Modal. Modal shows a Dialog whose
 * rounded Surface stacks an optional illustration, an optional title row, the body and up to three
 * buttons. The dismissible flag decides whether a back press or a tap outside the dialog closes
 * it.
 */
package com.jaldavex.tactics.modals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.StyledButton
import testtag.testTag
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.neutral2
import theme.neutral6
import theme.titleColor

/**
 * Renders contentText as start-aligned regular text tagged "ModalMessage", and gives it the
 * modifier that Modal passes in, so the text gets the column weight. The up button is converted
 * with toButton() and the optional buttons with toButtonState(). If the view state holds a middle
 * or down button, the matching click callback must not be null, or ModalButtons throws while
 * composing.
 */
@Composable
fun BasicModal(
    modalViewState: ModalContent.BasicModal,
    illustration: (@Composable () -> Unit)? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) = with(modalViewState) {
    Modal(
        illustration = illustration,
        content = { modifier ->
            Text(
                text = contentText,
                modifier = modifier.testTag("ModalMessage"),
                color = MaterialTheme.colors.neutral6,
                textAlign = TextAlign.Start,
                style = TextStyles.regular
            )
        },
        onDismissRequest = onDismissRequest,
        titleText = title,
        upButtonViewState = upButton.toButton(),
        middleButtonViewState = middleButton?.toButtonState(),
        downButtonViewState = downButton?.toButtonState(),
        onUpButtonClick = onUpButtonClick,
        onMiddleButtonClick = onMiddleButtonClick,
        onDownButtonClick = onDownButtonClick,
        dismissible = isDismissible
    )
}

/**
 * Works like the text overload, but the caller supplies the body. The content lambda should apply
 * the Modifier it receives, because that modifier carries the weight that lets the buttons be
 * measured before the body.
 */
@Composable
fun BasicModal(
    modalViewState: ModalContent.BasicContentModal,
    content: @Composable (Modifier) -> Unit,
    illustration: (@Composable () -> Unit)? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) = with(modalViewState) {
    Modal(
        illustration = illustration,
        content = content,
        onDismissRequest = onDismissRequest,
        titleText = title,
        upButtonViewState = upButton.toButton(),
        middleButtonViewState = middleButton?.toButtonState(),
        downButtonViewState = downButton?.toButtonState(),
        onUpButtonClick = onUpButtonClick,
        onMiddleButtonClick = onMiddleButtonClick,
        onDownButtonClick = onDownButtonClick,
        dismissible = isDismissible
    )
}

/**
 * Builds a ModalContent.BasicModal with no middle button. Each click handler is read from its
 * button's own buttonViewState.onClick. So when downButtonViewState is null, both the down button
 * and its callback are null, and a shown button always has a handler.
 */
@Composable
fun BasicModal(
    titleText: String,
    contentText: AnnotatedString,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true
) {
    BasicModal(
        modalViewState =
        ModalContent.BasicModal(
            title = titleText,
            contentText = contentText,
            upButton = upButtonViewState.toModalButton(),
            downButton = downButtonViewState?.toVariant(),
            isDismissible = dismissible
        ),
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Custom-body form of the overload above. The title, buttons and dismissible flag go into a
 * BasicContentModal, and content is passed through unchanged.
 */
@Composable
fun BasicModal(
    titleText: String,
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true
) {
    BasicModal(
        modalViewState =
        ModalContent.BasicContentModal(
            title = titleText,
            upButton = upButtonViewState.toModalButton(),
            downButton = downButtonViewState?.toVariant(),
            isDismissible = dismissible
        ),
        content = content,
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Brand text modal with no illustration slot. The title is uppercased before display, for example
 * "welcome" becomes "WELCOME". titleDrawableRes, if set, is drawn to the left of the title in
 * ModalTitle.
 */
@Composable
fun BrandModal(
    modalViewState: ModalContent.BrandModal,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) = with(modalViewState) {
    Modal(
        content = { modifier ->
            Text(
                text = contentText,
                modifier = modifier.testTag("ModalMessage"),
                color = MaterialTheme.colors.neutral6,
                textAlign = TextAlign.Start,
                style = TextStyles.regular
            )
        },
        onDismissRequest = onDismissRequest,
        titleText = title.uppercase(),
        titleDrawableRes = titleDrawableRes,
        upButtonViewState = upButton.toButton(),
        middleButtonViewState = middleButton?.toButtonState(),
        downButtonViewState = downButton?.toButtonState(),
        onUpButtonClick = onUpButtonClick,
        onMiddleButtonClick = onMiddleButtonClick,
        onDownButtonClick = onDownButtonClick,
        dismissible = isDismissible
    )
}

/**
 * Brand modal with a caller-supplied body. The title is uppercased and the drawable is used in the
 * same way as in the text variant.
 */
@Composable
fun BrandModal(
    modalViewState: ModalContent.BrandContentModal,
    content: @Composable (Modifier) -> Unit,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) = with(modalViewState) {
    Modal(
        content = content,
        onDismissRequest = onDismissRequest,
        titleText = title.uppercase(),
        titleDrawableRes = titleDrawableRes,
        upButtonViewState = upButton.toButton(),
        middleButtonViewState = middleButton?.toButtonState(),
        downButtonViewState = downButton?.toButtonState(),
        onUpButtonClick = onUpButtonClick,
        onMiddleButtonClick = onMiddleButtonClick,
        onDownButtonClick = onDownButtonClick,
        dismissible = isDismissible
    )
}

/**
 * Reads the title text and drawable from TitleSpecs and packs them into a ModalContent.BrandModal.
 * The click handlers come from the button view states, so the middle button is never shown.
 */
@Composable
fun BrandModal(
    titleSpecs: TitleSpecs,
    contentText: AnnotatedString,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true
) {
    BrandModal(
        modalViewState =
        ModalContent.BrandModal(
            title = titleSpecs.titleText,
            titleDrawableRes = titleSpecs.drawableRes,
            contentText = contentText,
            upButton = upButtonViewState.toModalButton(),
            downButton = downButtonViewState?.toVariant(),
            isDismissible = dismissible
        ),
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Custom-body counterpart of the TitleSpecs overload above. It builds a BrandContentModal and
 * forwards content unchanged.
 */
@Composable
fun BrandModal(
    titleSpecs: TitleSpecs,
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true
) {
    BrandModal(
        modalViewState =
        ModalContent.BrandContentModal(
            title = titleSpecs.titleText,
            titleDrawableRes = titleSpecs.drawableRes,
            upButton = upButtonViewState.toModalButton(),
            downButton = downButtonViewState?.toVariant(),
            isDismissible = dismissible
        ),
        content = content,
        onUpButtonClick = upButtonViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * Passes null as titleText, so no title row is drawn and the dialog holds only the body and the
 * buttons. There is no illustration parameter.
 */
@Composable
fun CustomModal(
    modalViewState: ModalContent.CustomContentModal,
    content: @Composable (Modifier) -> Unit,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) = with(modalViewState) {
    Modal(
        content = content,
        onDismissRequest = onDismissRequest,
        titleText = null,
        upButtonViewState = upButton.toButton(),
        middleButtonViewState = middleButton?.toButtonState(),
        downButtonViewState = downButton?.toButtonState(),
        onUpButtonClick = onUpButtonClick,
        onMiddleButtonClick = onMiddleButtonClick,
        onDownButtonClick = onDownButtonClick,
        dismissible = isDismissible
    )
}

/**
 * Shared layout behind every public entry point. Only the up button and its callback are required.
 * Each optional slot is skipped when it is null, and the optional buttons additionally need their
 * callbacks.
 */
@Composable
private fun Modal(
    illustration: (@Composable () -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    onDismissRequest: () -> Unit = {},
    titleText: String?,
    titleDrawableRes: Int? = null,
    upButtonViewState: ButtonViewState,
    middleButtonViewState: ButtonViewState? = null,
    downButtonViewState: ButtonViewState? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null,
    dismissible: Boolean = true
) {
    // When dismissible is false, neither back press nor an outside tap dismisses the dialog,
    // although onDismissRequest is still handed to Dialog. Setting usePlatformDefaultWidth to
    // false drops the platform's fixed dialog width, so the Surface's own padding sets the margin
    // from the screen edges.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = dismissible,
                dismissOnClickOutside = dismissible,
                usePlatformDefaultWidth = false
            )
    ) {
        // Medium padding is applied twice: once outside the Surface, giving a gap to the window
        // edge, and once inside the Column, giving a gap between the card edge and its contents.
        Surface(
            modifier = Modifier.padding(Spacing.Medium.value),
            shape = RoundedCornerShape(Radius.Large.value),
            color = MaterialTheme.colors.neutral2,
            content = {
                Column(modifier = Modifier.padding(Spacing.Medium.value)) {
                    // The Large spacer is added only together with the illustration, so a modal
                    // without one has no empty gap at the top.
                    illustration?.let {
                        it.invoke()
                        Spacer(modifier = Modifier.height(height = Spacing.Large.value))
                    }
                    // A null title, as in CustomModal, skips the whole title row, including any
                    // drawable.
                    titleText?.let { text ->
                        ModalTitle(titleText = text, titleDrawableRes = titleDrawableRes)
                    }
                    // Weight 1f with fill set to false makes the Column measure the title and
                    // buttons first. The body then gets at most the height that is left, and does
                    // not stretch to fill it when it needs less. A body that does not apply this
                    // modifier loses that limit.
                    content(Modifier.weight(weight = 1f, fill = false))
                    // The buttons come last in the column, so they sit below the body.
                    ModalButtons(
                        upButtonViewState = upButtonViewState,
                        middleButtonViewState = middleButtonViewState,
                        downButtonViewState = downButtonViewState,
                        onUpButtonClick = onUpButtonClick,
                        onMiddleButtonClick = onMiddleButtonClick,
                        onDownButtonClick = onDownButtonClick
                    )
                }
            }
        )
    }
}

/**
 * The up button is always drawn at full width with Large top padding and is tagged
 * "ModalPositiveButton". The middle and down buttons are added in that order, each with Xsmall top
 * padding. A callback passed without its view state is ignored.
 */
@Composable
private fun ModalButtons(
    upButtonViewState: ButtonViewState,
    middleButtonViewState: ButtonViewState? = null,
    downButtonViewState: ButtonViewState? = null,
    onUpButtonClick: () -> Unit,
    onMiddleButtonClick: (() -> Unit)? = null,
    onDownButtonClick: (() -> Unit)? = null
) {
    ButtonFromState(
        onClick = onUpButtonClick,
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.Large.value).testTag("ModalPositiveButton"),
        viewState = upButtonViewState
    )
    // A shown button needs its click handler
    middleButtonViewState?.let {
        // error() throws IllegalStateException during composition, so a missing handler fails as
        // soon as the dialog is first shown, not when the button is tapped.
        onMiddleButtonClick ?: error("You should also provide a non null onMiddleButtonClick")
        ButtonFromState(
            onClick = onMiddleButtonClick,
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xsmall.value).testTag("ModalMiddleButton"),
            viewState = middleButtonViewState
        )
    }
    // Same rule for the down button, which is tagged "ModalNegativeButton" in tests.
    downButtonViewState?.let {
        onDownButtonClick ?: error("You should also provide a non null onDownButtonClick")
        ButtonFromState(
            onClick = onDownButtonClick,
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xsmall.value).testTag("ModalNegativeButton"),
            viewState = downButtonViewState
        )
    }
}

/**
 * Centers the title horizontally, with an optional icon before it. Both the icon and the text are
 * centered vertically within the row. Xsmall bottom padding separates the row from the body.
 */
@Composable
private fun ModalTitle(titleText: String, titleDrawableRes: Int? = null) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.Xsmall.value),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services skip it. Xxsmall end
        // padding spaces it from the text.
        titleDrawableRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.padding(end = Spacing.Xxsmall.value).testTag("ModalIcon")
            )
        }
        // The title text is center-aligned, so a title that wraps onto several lines stays
        // centered under the icon row.
        Text(
            text = titleText,
            modifier = Modifier.align(Alignment.CenterVertically).testTag("ModalTitle"),
            color = MaterialTheme.colors.titleColor,
            textAlign = TextAlign.Center,
            style = TextStyles.title
        )
    }
}

/** A basic modal with a text body (see BasicModal), under the parameter names dialogs use. */
@Composable
fun BasicTextModal(
    title: String,
    content: AnnotatedString,
    upButtonViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissRequest: () -> Unit = {},
    dismissible: Boolean = true,
) = BasicModal(
    titleText = title,
    contentText = content,
    onDismissRequest = dismissRequest,
    upButtonViewState = upButtonViewState,
    downButtonViewState = downButtonViewState,
    dismissible = dismissible,
)

/** A brand modal (title with its drawable) with a text body, under the parameter names dialogs use. */
@Composable
fun BrandTextModal(
    titleSpecs: TitleSpecs,
    body: AnnotatedString,
    onDismissDialog: () -> Unit,
    upNavigateViewState: UpButtonViewState,
    downButtonViewState: DownButtonViewState? = null,
    dismissible: Boolean = true,
) {
    // Builds the same ModalContent.BrandModal as the TitleSpecs text overload of BrandModal. The
    // up button's view state and click handler both come from upNavigateViewState, and
    // onDismissDialog is the dismiss callback.
    BrandModal(
        modalViewState = ModalContent.BrandModal(
            title = titleSpecs.titleText,
            titleDrawableRes = titleSpecs.drawableRes,
            contentText = body,
            upButton = upNavigateViewState.toModalButton(),
            downButton = downButtonViewState?.toVariant(),
            isDismissible = dismissible,
        ),
        onUpButtonClick = upNavigateViewState.buttonViewState.onClick,
        onDownButtonClick = downButtonViewState?.buttonViewState?.onClick,
        onDismissRequest = onDismissDialog,
    )
}

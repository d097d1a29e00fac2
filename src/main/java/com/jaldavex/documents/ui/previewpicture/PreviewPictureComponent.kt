/*
 * Shows a captured document picture full width so the user can check it, then send it, retake it
 * or type an identity number when the state asks for one. The public component reads the view
 * model's current state and hands it, with the view model's two handlers, to a private view that
 * wraps the screen in a documents bottom sheet host. The screen stacks a header, an image box
 * sized from the device configuration, and a panel of texts, an optional input field and two
 * buttons. Every user gesture leaves as a PreviewPictureAction through onAction, and everything
 * shown comes from the state object passed in.
 */
package com.jaldavex.documents.ui.previewpicture

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import app.text.style.ColorTokens
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import compose.text.stringResourceWithPreview
import com.jaldavex.compose.viewStatesAsState
import documents.upload.DocumentsBottomSheetEvent
import documents.upload.DocumentsBottomSheetView
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.toolbar.TitleHeaderComponent
import icons.IconResources
import strings.DocumentsStringIds
import java.io.File

@Composable
fun PreviewPictureComponent(viewModel: PreviewPictureViewModel) {
    // The value is read during composition and passed down as a plain snapshot, so the composables
    // below depend only on state and callbacks, not on the view model.
    val state = viewModel.viewStatesAsState().value

    // Passing method references keeps the view model out of the lower composables, so they can be
    // rendered with any state and any lambdas.
    PreviewPicureView(
        state = state,
        onAction = viewModel::onAction,
        onBottomSheetAction = viewModel::onBottomSheetAction
    )
}

@Composable
private fun PreviewPicureView(
    state: PreviewPictureViewState,
    onAction: (PreviewPictureAction) -> Unit,
    onBottomSheetAction: (DocumentsBottomSheetEvent) -> Unit
) {
    // The sheet gets its own slice of state and its own event handler, separate from the screen's
    // onAction; the screen is drawn as the sheet host's trailing content.
    DocumentsBottomSheetView(
        viewState = state.bottomSheetViewState,
        onAction = onBottomSheetAction
    ) {
        PreviewPictureScreen(state, onAction)
    }
}

/**
 * Public entry that renders the screen without the bottom sheet host; it only delegates, taking
 * plain state and a callback.
 */
@Composable
fun PreviewPictureScreen(
    state: PreviewPictureViewState,
    onAction: (PreviewPictureAction) -> Unit
) {
    PreviewPicureScreenContent(state, onAction)
}

@Composable
private fun PreviewPicureScreenContent(
    state: PreviewPictureViewState,
    onAction: (PreviewPictureAction) -> Unit
) {
    // The tag comes from the viewName constant at the end of the file.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag(viewName),
        verticalArrangement = Arrangement.Top
    ) {
        // The header's left button sends Retake, which is a different action from the Retry sent
        // by the lower button.
        TitleHeaderComponent(onLeftButtonClick = { onAction(PreviewPictureAction.Retake) })

        // fillMaxHeight with verticalScroll lets the image box and panel scroll together when
        // their combined height exceeds the viewport.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Used twice: subtracted from the screen height for the image box and as the panel's
            // minimum height, so the two together span the screen height minus 56dp.
            val minSheetHeight = 280.dp
            val configuration = LocalConfiguration.current
            // Computed on first composition and kept across recompositions because remember has no
            // keys; for an 800dp tall screen it gives 800 − 56 − 280 = 464dp.
            val sheetHeight = remember {
                derivedStateOf { configuration.getSheetHeight(minSheetHeight) }
            }.value

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sheetHeight)
            ) {
                // state.picture is taken as a local file path and the File is handed to Coil as
                // the request data.
                val imagePath = File(state.picture)
                val context = LocalContext.current
                // The painter is remembered by Coil and loads asynchronously; crossfade animates
                // the picture in once loaded.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(imagePath)
                        .crossfade(enable = true)
                        .apply {
                            // Size.ORIGINAL asks Coil to decode at the image's own pixel size
                            // instead of resizing it to the box.
                            size(Size.ORIGINAL)
                        }
                        .build()
                )
                // The scale mode comes from state, which decides whether the picture is cropped or
                // letterboxed inside the fixed-height box.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = state.contentScale
                )

                // Frame markers rotated towards each corner of the picture
                listOf(
                    Alignment.TopStart to -45f,
                    Alignment.TopEnd to 45f,
                    Alignment.BottomStart to -135f,
                    Alignment.BottomEnd to 135f
                ).forEach { (alignment, angle) ->
                    Icon(
                        painter = painterResource(IconResources.cornerFrame),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(Spacing.Xsmall.value())
                            .size(IconSize.Medium.value())
                            .rotate(angle)
                            .align(alignment),
                        tint = ColorTokens.themeColor203(MaterialTheme.colors)
                    )
                }
            }

            // The minimum height matches the value subtracted for the image box, so panel and
            // image fill the space even when the panel content is short.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = minSheetHeight)
                    .background(ColorTokens.themeColor188(MaterialTheme.colors))
                    .padding(horizontal = Spacing.Small.value()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title's top padding drops from Xlarge to Medium when the identity field is
                // shown, leaving room for it.
                Text(
                    text = stringResourceWithPreview(
                        DocumentsStringIds.previewPictureTitle,
                        "Est-ce que la photo est nette ?"
                    ),
                    modifier = Modifier
                        .padding(
                            top = if (state.isIdentityNumberRequired)
                                Spacing.Medium.value()
                            else
                                Spacing.Xlarge.value()
                        ),
                    color = ColorTokens.themeColor136(MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle16BbCached()
                )

                // Unlike the title, the subtitle's string id is taken from state, so its wording
                // changes with the screen's state.
                Text(
                    text = stringResourceWithPreview(
                        id = state.subtitleId,
                        "Si tout est bon, tu peux nous l\u2019envoyer."
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.value()),
                    color = ColorTokens.themeColor136(MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle14EbCached()
                )

                // Shown only when the state requires an identity number; each keystroke emits
                // IdNumberChanged with the new text, and the field state, value and validation
                // messages all come back through state.
                if (state.isIdentityNumberRequired) {
                    InputField(
                        specs = InputFieldSpecs(
                            lineNumberType = InputFieldLines.TWO_LINE,
                            state = state.identityNumberFieldState
                        ),
                        value = state.identityNumberFieldValue,
                        onValueChange = { onAction(PreviewPictureAction.IdNumberChanged(it)) },
                        modifier = Modifier
                            .padding(top = Spacing.Medium.value())
                            .withTestTag("DocumentsPicturePreviewPlIdNumberFieldView"),
                        placeholder = stringResourceWithPreview(
                            DocumentsStringIds.plIdNumberHint,
                            "Podaj seri\u0119 i numer swojego Dowodu osobistego"
                        ),
                        validationMessages = state.validationMessages,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    )
                }

                // Takes the panel's leftover height, pushing the two buttons to the bottom when
                // the content above is shorter than the panel's minimum height.
                Spacer(modifier = Modifier.weight(1f))

                // Validate is sent only while the positive button is not loading, so repeated taps
                // during loading send nothing; enabled is a separate state flag.
                TextButton(
                    onClick = {
                        if (!state.isPositiveButtonLoading) {
                            onAction(PreviewPictureAction.Validate)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xlarge.value())
                        .withTestTag("DocumentsPicturePreviewValidateButtonView"),
                    text = stringResourceWithPreview(id = state.positiveButtonTextId, "Terminer"),
                    enabled = state.isPositiveButtonEnabled,
                    loading = state.isPositiveButtonLoading
                )

                // Retry is also guarded by the positive button's loading flag, so retaking is
                // ignored while a validation is in progress.
                ButtonFromState(
                    onClick = {
                        if (!state.isPositiveButtonLoading) {
                            onAction(PreviewPictureAction.Retry)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xsmall.value(), bottom = Spacing.Xxlarge.value())
                        .withTestTag("DocumentsPicturePreviewRetryButtonView"),
                    viewState = ButtonViewState(
                        text = stringResourceWithPreview(
                            DocumentsStringIds.retakePicture,
                            "Reprendre la photo"
                        ),
                        specs = state.negativeButtonSpecs
                    )
                )
            }
        }
    }
}

/**
 * Screen height in dp minus a fixed 56dp minus the given height, with no clamping: a screen under
 * 336dp tall gives a negative result with the 280dp used above.
 */
private fun Configuration.getSheetHeight(
    sheetHeight: Dp
): Dp = screenHeightDp.dp - 56.dp - sheetHeight

/**
 * Test tag set on the root column of the screen.
 */
private const val viewName = "DocumentsPicturePreviewContainerView"

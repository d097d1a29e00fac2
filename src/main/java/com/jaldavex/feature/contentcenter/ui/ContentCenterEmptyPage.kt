/*
 * Draws the content center's empty state: a circular illustration, a centered title, a body text
 * and a large secondary button, stacked and centered in a Box. The composable holds no state of
 * its own, and the button only forwards taps to the caller's onClick.
 */
package com.jaldavex.feature.contentcenter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.illustrationBackground
import app.text.style.themeColor121
import app.text.style.themeColor146
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import resources.R

/**
 * The caller decides what a tap does and how large the page is. The modifier goes on the outer Box
 * only, so the Box's size sets the area in which the column is centered.
 */
@Composable
fun ContentCenterEmptyPage(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Each child after the image sets its own top padding, so the vertical gaps come from
        // those paddings and not from an arrangement on the Column.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background is applied before the padding, so the circle fills the full 72dp and
            // the drawable is inset by Spacing.Small inside it. A null contentDescription keeps
            // the picture out of accessibility announcements.
            Image(
                painter = painterResource(R.drawable.illustration_empty),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .background(MaterialTheme.colors.illustrationBackground, CircleShape)
                    .padding(Spacing.Small.value)
            )

            // stringResourceWithPreview takes the string from the resource id at runtime and shows
            // the literal preview text in previews. The test tag lets UI tests find this title.
            Text(
                text = stringResourceWithPreview(
                    id = ContentCenterResources.messageResId,
                    preview = "C'est vide ici..."
                ),
                modifier = Modifier
                    .padding(top = Spacing.Small.value)
                    .withTestTag("ContentCenterEmptyTitle"),
                color = MaterialTheme.colors.themeColor121,
                style = TextStyles.textStyle18BbCached(),
                textAlign = TextAlign.Center
            )

            // Horizontal padding of Spacing.Xlarge on both sides narrows this text, so a long
            // message wraps onto centered lines instead of spanning the full width.
            Text(
                text = stringResourceWithPreview(
                    id = ContentCenterResources.buttonResId,
                    preview = "Il n'y a pas d'actualité pour le moment, reviens plus tard !"
                ),
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value)
                    .padding(horizontal = Spacing.Xlarge.value)
                    .withTestTag("ContentCenterEmptyText"),
                color = MaterialTheme.colors.themeColor146,
                style = TextStyles.textStyle14EbCached(),
                textAlign = TextAlign.Center
            )

            // The label is wrapped in an AnnotatedString because ButtonViewState takes
            // annotatedText, and the plain string carries no styling.
            ButtonFromState(
                onClick = onClick,
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(stringResourceWithPreview(
                        id = ContentCenterResources.labelResId,
                        preview = "Fermer cette page"
                    )),
                    specs = ButtonSpecs(
                        type = ButtonType.SECONDARY,
                        size = ButtonSize.LARGE
                    )
                ),
                modifier = Modifier
                    .padding(top = Spacing.Small.value)
                    .withTestTag("ContentCenterEmptyCta")
            )
        }
    }
}

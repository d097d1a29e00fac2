/*
 * Shows a claim tooltip with a gift icon, a title, a subtitle and a full-width button whose label,
 * enabled state and loading state come from the view model. The public composable reads the view
 * model's state and passes both that state and the model's dispatch function to a private
 * stateless view. That view keeps one remembered Offset which the button's layout callback
 * overwrites with the button's center in root coordinates. When the button is tapped, that stored
 * center is sent as a PointF inside ClaimTap, so the receiver knows where on screen the tap
 * happened.
 */
package claim.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource

import app.mission.MissionStrings
import resources.IconResources
import style.Sizes
import app.text.style.Spacing
import app.text.style.TextStyles
import style.primaryTextColor

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultEmbeddedImages
import com.jaldavex.compose.extensions.toPointF
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs

import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview

@Composable
fun MissionClaimTooltipComponent(
    viewModel: ClaimViewModel,
    modifier: Modifier = Modifier,
) {
    // The delegated property unwraps the observed state, so the private view only receives a plain
    // MissionClaimViewState value and never touches the view model directly.
    val viewState by viewModel.viewStatesAsState()
    MissionClaimTooltipView(
        modifier = modifier,
        viewState = viewState,
        onAction = viewModel::dispatch
    )
}

@Composable
private fun MissionClaimTooltipView(
    viewState: MissionClaimViewState,
    modifier: Modifier = Modifier,
    onAction: (ClaimAction) -> Unit
) {
    // The state is remembered so the measured center survives recomposition. It holds Offset.Zero
    // until the button has been laid out for the first time.
    val buttonCenterPosition = remember {
        mutableStateOf(Offset.Zero)
    }

    Column(
        modifier = modifier
            .padding(Spacing.Medium.value)
            .fillMaxWidth()
            .withTestTag("MissionClaimContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                modifier = Modifier.size(Sizes.Medium.value),
                painter = painterResource(IconResources.Gift),
                contentDescription = null
            )

            Text(
                modifier = Modifier
                    .padding(start = Spacing.Xsmall.value)
                    .withTestTag("MissionClaimTitle"),
                text = stringResourceWithPreview(MissionStrings.MissionClaimTitle, "Congratulations !"),
                style = TextStyles.textStyle22Ca(),
                color = MaterialTheme.colors.primaryTextColor
            )
        }

        Text(
            modifier = Modifier
                .padding(top = Spacing.Xxsmall.value)
                .withTestTag("MissionClaimSubtitle"),
            text = stringResourceWithPreview(MissionStrings.MissionClaimSubHeader, "Your bonus has been unlocked"),
            style = TextStyles.textStyle14EbCached(),
            color = MaterialTheme.colors.primaryTextColor
        )

        // The click lambda reads the stored state only when it runs, so it always sends the most
        // recently measured center rather than the value seen at composition.
        RichButton(
            onClick = {
                dispatchClose(onAction, buttonCenterPosition)
            },
            text = AnnotatedStringState(
                text = viewStateStringResourceWithPreview(
                    viewState.ctaText,
                    "Claim my 20\u20ac of <icon_dradalor> FREEBETS"
                ),
                embeddedImages = defaultEmbeddedImages(),
            ),
            Modifier
                .padding(top = Spacing.Xsmall.value)
                .fillMaxWidth()
                .onGloballyPositioned {
                    // This callback fires again after later placements, so the stored center
                    // follows the button if the layout moves or resizes it.
                    storeButtonPosition(buttonCenterPosition, it)
                }
                .withTestTag("MissionClaimButton"),
            buttonSpecs = ButtonSpecs(size = ButtonSize.MEDIUM),
            isEnabled = viewState.isClaimButtonEnabled,
            isLoading = viewState.isLoading
        )
    }
}

/**
 * Converts the current Offset to a PointF and sends it as the single payload of ClaimTap through
 * the supplied action callback.
 */
private fun dispatchClose(
    onAction: (ClaimAction) -> Unit,
    buttonCenterPosition: MutableState<Offset>
) {
    onAction(
        ClaimAction.ClaimTap(
            buttonCenterPosition.value.toPointF()
        )
    )
}

// Stores the center of the button in root coordinates
private fun storeButtonPosition(
    buttonCenterPosition: MutableState<Offset>,
    coordinates: LayoutCoordinates
) {
    // The position is taken in root coordinates rather than relative to the parent, so the center
    // can be compared across the whole screen.
    val position = coordinates.positionInRoot()
    val width = coordinates.size.width.toFloat()
    val height = coordinates.size.height.toFloat()
    // Adding half the size to the top-left corner gives the center. For example, a button at (16,
    // 400) that is 300 by 48 pixels gives (166, 424).
    val offset = Offset(position.x + width / 2, position.y + height / 2)

    buttonCenterPosition.value = offset
}

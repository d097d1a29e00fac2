/*
 * Renders a mission card's reward badge as a rounded, padded background box. Its content is chosen
 * from the view state's specs: a label stacked above an icon-and-amount row, an image beside a
 * label, or a loading indicator. The public composable passes the same MissionCardRewardViewState
 * unchanged to each private helper, and each helper reads a different part of it.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import app.challenge.amount.ChallengeAmount
import designsystem.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.rewardBackground
import designsystem.textStyle14Ba
import designsystem.textStyle22Ea
import designsystem.themeColor041
import app.challenge.ui.ChallengeLoader
import card.state.MissionCardRewardViewState
import card.state.ProcessingState
import card.state.SizeMode

@Composable
public fun MissionCardReward(viewState: MissionCardRewardViewState, modifier: Modifier = Modifier) {
    // WRAP adds no width constraint, so the box is as wide as its content; FILL stretches it to
    // the full width the parent offers.
    val sizeModifier = when(viewState.specs.size){
        SizeMode.WRAP -> Modifier
        SizeMode.FILL -> Modifier.fillMaxWidth()
    }
    // Modifier order matters: the size modifier comes before background so a filled width is
    // painted, and padding comes after background so the spacing sits inside the coloured shape.
    Box(
        modifier = modifier
            .then(sizeModifier)
            .background(
                color = MaterialTheme.colors.rewardBackground,
                shape = RoundedCornerShape(Radius.Large.value),
            )
            .padding(
                horizontal = Spacing.Xsmall.value,
                vertical = Spacing.Xxsmall.value,
            )
            .withTestTag("MissionCardReward"),
        contentAlignment = Alignment.Center,
    ) {
        // Only one layout is shown at a time; in PROCESSING neither label nor amount is drawn,
        // only the loader.
        when(viewState.specs.type){
            ProcessingState.LABEL_TOP -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    MissionCardRewardLabelContent(viewState)
                    MissionCardRewardValueContent(viewState)
                }
            }
            ProcessingState.LABEL_IMAGE -> {
                MissionCardRewardLabelImage(viewState)
            }
            ProcessingState.PROCESSING -> {
                ChallengeLoader()
            }
        }
    }
}

@Composable
private fun MissionCardRewardLabelContent(viewState: MissionCardRewardViewState) {
    // The label here gets RichText's default styling, unlike the coloured, two-line label in the
    // image layout.
    viewState.label.onVisible<AnnotatedStringState> {
        RichText(state = it)
    }
}

@Composable
private fun MissionCardRewardLabelImage(viewState: MissionCardRewardViewState, modifier: Modifier = Modifier) {
    // The height is fixed at 80dp whatever the outer size mode, and both children are centred
    // vertically within it.
    Row(
        modifier = modifier.height(80.dp).padding(horizontal = Spacing.Xsmall.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        viewState.valueImageUrl.onVisible<String> {
            AsyncImage(model = it, contentDescription = null)
        }
        viewState.label.onVisible<AnnotatedStringState> {
            // weight(1f) gives the label whatever width is left after the image and spacing, so
            // long text stops at two lines with an ellipsis instead of pushing the image out.
            RichText(
                state = it,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.themeColor041,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle22Ea,
            )
        }
    }
}

@Composable
private fun MissionCardRewardValueContent(viewState: MissionCardRewardViewState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The icon needs both the isIconVisible flag and a non-null resource id; if either is
        // missing, the amount is shown alone.
        if(viewState.isIconVisible){
            viewState.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Large.value),
                    )
            }
        }
        ChallengeAmount(
            amount = viewState.amount,
            textStyle = textStyle14Ba,
            color = MaterialTheme.colors.themeColor041
        )
    }
}

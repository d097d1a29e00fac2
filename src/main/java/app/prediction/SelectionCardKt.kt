/*
 * Draws a prediction card in Compose: a header row with a logo and the goal scorer's name, then a
 * body chosen by the Prediction subtype. SelectionCard is the only public entry point. It hands
 * each state to a private composable, and every one of those builds on SelectionCardButton, either
 * as a centered one-line label or as a period row with start and end labels around a separator
 * icon. Taps reach the caller only through the Edit and Validated bodies; MaxCase, Lost and Won
 * always pass enabled = false. Validated and Won add a reward row that shows either a badge amount
 * or a plain amount, depending on isRewardDradalor.
 */
package app.prediction

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import com.jaldavex.compose.extensions.onVisible
import app.ui.components.ImageComponent
import betting2.ImageSource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeText
import designsystem.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.amountTextStyle
import designsystem.bodyTextStyle
import designsystem.buttonBackground
import designsystem.captionTextStyle
import designsystem.cardBackground
import designsystem.contentNegative
import designsystem.contentPositive
import designsystem.contentPrimary
import designsystem.contentSecondary
import designsystem.iconSecondary
import designsystem.smallBodyTextStyle
import designsystem.smallCaptionTextStyle
import designsystem.titleTextStyle
import icons.IconResources
import compose.text.toStringResource as resolve
import text.resolveStringOrDefault as resolveOrDefault
import compose.text.stringResourceWithPreview as stringResourceOrDefault
import app.text.style.themeColor121 as rewardAmount
import app.resources4.StringResIds
import betting2.TextResource

/**
 * isSelected is passed on as the button's enabled flag, so onClick fires only while it is true,
 * and only for Edit and Validated.
 */
@Composable
fun SelectionCard(viewState: Prediction, modifier: Modifier = Modifier, onClick: () -> Unit = {}, isSelected: Boolean = false) {
    // The border and the clip use the same Radius.Xlarge shape, so the outline follows the rounded
    // corners. The background comes after the clip so it is cut to that shape, and the padding
    // comes last so the content sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(Radius.Xlarge.value))
            .clip(RoundedCornerShape(Radius.Xlarge.value))
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Medium.value)
            .withTestTag("SelectionCard"),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
    ) {
        // The name takes weight(1f) in this row, so the logo keeps its IconSize.Large width and a
        // long name is cut with an ellipsis on one line instead of pushing the logo out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.Xsmall.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            viewState.logoUrl.onVisible<ImageSource> { ImageComponent(it, Modifier.size(IconSize.Large.value)) }
            Text(
                text = viewState.goalScorer,
                modifier = Modifier.weight(1f).withTestTag("SelectionCardScorerName"),
                color = MaterialTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTextStyle,
            )
        }
        // Each subtype maps to exactly one body. Only Edit and Validated receive onClick, so the
        // click handler has no effect for the other three states.
        when (viewState) {
            is Prediction.Edit -> SelectionCardEdit(enabled = isSelected, onClick = onClick)
            is Prediction.Validated -> SelectionCardValidated(validated = viewState, enabled = isSelected, onClick = onClick)
            is Prediction.MaxCase -> SelectionCardMaxCase()
            is Prediction.Lost -> SelectionCardLost(lost = viewState)
            is Prediction.Won -> SelectionCardWon(won = viewState)
        }
    }
}

/**
 * The caller's modifier is added with then() after clickable, border, clip and background. Padding
 * passed in by callers therefore lands inside the outline and the background, not around them.
 * When enabled is false, clickable leaves the column inert and onClick is never called.
 */
@Composable
private fun SelectionCardButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}, content: @Composable ColumnScope.() -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = { onClick() })
            .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(Radius.Medium.value))
            .clip(RoundedCornerShape(Radius.Medium.value))
            .background(MaterialTheme.colors.buttonBackground)
            .then(modifier)
    ) {
        content()
    }
}

/**
 * The Small padding is chained onto the caller's modifier and applied inside the button, so the
 * label text is inset from the rounded outline.
 */
@Composable
private fun SelectionCardButtonLabel(enabled: Boolean, label: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    SelectionCardButton(enabled = enabled, modifier = modifier.padding(Spacing.Small.value), onClick = onClick) {
        Text(text = label, modifier = Modifier.fillMaxWidth(), color = color, textAlign = TextAlign.Center, style = bodyTextStyle)
    }
}

/**
 * The end label resizes itself to fit, and it reports the size it picks through onTextSizeUpdate.
 * That size is written into fontSize, which recomposes the start label and the separator so all
 * three stay in step. The remember has no key, so the last reported size is kept when the labels
 * change until AutoResizeText reports again.
 */
@Composable
private fun SelectionCardButtonPeriod(enabled: Boolean, start: TextResource, end: TextResource, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Font size picked by the auto-resizing end label; the start label and the arrow follow it.
    var fontSize by remember { mutableStateOf(bodyTextStyle.fontSize) }
    SelectionCardButton(
        enabled = enabled,
        modifier = modifier.padding(horizontal = Spacing.Medium.value, vertical = Spacing.Xxsmall.value),
        onClick = onClick,
    ) {
        // This caption keeps captionTextStyle at a fixed size and does not follow fontSize.
        Text(
            text = stringResourceOrDefault(StringResIds.scoreBetween, "Score between"),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
            style = captionTextStyle,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xxsmall.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The start label does not resize on its own. It copies the end label's fontSize and
            // ellipsizes if it still overflows.
            Text(
                text = resolveOrDefault(start, ""),
                color = MaterialTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodyTextStyle.copy(fontSize = fontSize),
            )
            // The fraction is fontSize divided by the body font size. At full size the fraction is
            // 1 and the icon is IconSize.Small. If the text shrinks to half the body size, the
            // fraction is 0.5 and the icon is halfway between IconSize.Large and IconSize.Small.
            // The icon approaches IconSize.Large as the text gets smaller.
            Icon(
                painter = painterResource(IconResources.periodSeparator),
                contentDescription = null,
                modifier = Modifier.size(lerp(IconSize.Large.value, IconSize.Small.value, fontSize.value / bodyTextStyle.fontSize.value)),
                tint = MaterialTheme.colors.iconSecondary,
            )
            // smallCaptionTextStyle.fontSize is the second positional argument and bodyTextStyle
            // is the starting style. Each size chosen here is passed back through onTextSizeUpdate
            // to drive the start label and the icon.
            AutoResizeText(
                AnnotatedString(resolveOrDefault(end, "")),
                smallCaptionTextStyle.fontSize,
                color = MaterialTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                textStyle = bodyTextStyle,
                overflow = TextOverflow.Ellipsis,
                onTextSizeUpdate = { fontSize = it },
            )
        }
    }
}

/**
 * The "Add a period" button is the only tap target in the Edit state. It responds only when the
 * card's isSelected flag arrives here as enabled.
 */
@Composable
private fun SelectionCardEdit(enabled: Boolean, onClick: () -> Unit = {}) {
    SelectionCardButtonLabel(
        enabled = enabled,
        label = stringResourceOrDefault(StringResIds.addPeriod, "Add a period"),
        color = MaterialTheme.colors.contentPrimary,
        modifier = Modifier.withTestTag("SelectionCardEditButton"),
        onClick = onClick,
    )
}

/**
 * The guessed period is shown as a disabled button. The scored period below it uses resolve, which
 * has no fallback text, and is tinted contentNegative.
 */
@Composable
private fun SelectionCardLost(lost: Prediction.Lost) {
    SelectionCardButtonPeriod(enabled = false, start = lost.guessPeriodStartLabel, end = lost.guessPeriodEndLabel, modifier = Modifier.withTestTag("SelectionCardPeriodButton"))
    Text(
        text = resolve(lost.scorePeriodLabel),
        modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.Xxsmall.value).withTestTag("SelectionCardLostText"),
        color = MaterialTheme.colors.contentNegative,
        textAlign = TextAlign.Center,
        style = smallBodyTextStyle,
    )
}

/**
 * This state takes no onClick and is always disabled, and it uses the secondary colour so it reads
 * as inactive.
 */
@Composable
private fun SelectionCardMaxCase() {
    SelectionCardButtonLabel(
        enabled = false,
        label = stringResourceOrDefault(StringResIds.maxSelectionReached, "Max selection reached"),
        color = MaterialTheme.colors.contentSecondary,
        modifier = Modifier.withTestTag("SelectionCardMaxButton"),
    )
}

/**
 * Validated is the only period body that forwards enabled and onClick, so the chosen period can be
 * tapped again. The reward row below it is centered and spaced the same way as in the Won state.
 */
@Composable
private fun SelectionCardValidated(validated: Prediction.Validated, enabled: Boolean, onClick: () -> Unit = {}) {
    SelectionCardButtonPeriod(enabled = enabled, start = validated.guessPeriodStartLabel, end = validated.guessPeriodEndLabel, modifier = Modifier.withTestTag("SelectionCardPeriodButton"), onClick = onClick)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.value, vertical = Spacing.Xxsmall.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResourceOrDefault(StringResIds.amountToShare, "Amount to share"),
            modifier = Modifier.withTestTag("SelectionCardAmountToShare"),
            color = MaterialTheme.colors.contentPrimary,
            style = smallBodyTextStyle,
        )
        // Both branches carry the same test tag and the rewardAmount colour, so tests find the
        // reward whichever component is drawn. Only the badge branch takes BadgeSize.SMALL; the
        // plain branch takes amountTextStyle instead.
        if (validated.isRewardDradalor) {
            DradalorChallengeAmount(amount = validated.reward, type = BadgeSize.SMALL, modifier = Modifier.withTestTag("SelectionCardAmountToShareReward"), color = MaterialTheme.colors.rewardAmount)
        } else {
            ChallengeAmount(amount = validated.reward, modifier = Modifier.withTestTag("SelectionCardAmountToShareReward"), textStyle = amountTextStyle, color = MaterialTheme.colors.rewardAmount)
        }
    }
}

/**
 * This mirrors the Validated body, except the period button is always disabled and the reward is
 * tinted contentPositive instead of rewardAmount.
 */
@Composable
private fun SelectionCardWon(won: Prediction.Won) {
    SelectionCardButtonPeriod(enabled = false, start = won.guessPeriodStartLabel, end = won.guessPeriodEndLabel, modifier = Modifier.withTestTag("SelectionCardPeriodButton"))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Xxsmall.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the other labels here, wonMessage is given an empty default, so no fallback text
        // appears beside the amount.
        Text(
            text = stringResourceOrDefault(StringResIds.wonMessage, ""),
            modifier = Modifier.withTestTag("SelectionCardWonText"),
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = smallBodyTextStyle,
        )
        // This uses the same branch as Validated on isRewardDradalor, and both branches share the
        // SelectionCardWonReward tag.
        if (won.isRewardDradalor) {
            DradalorChallengeAmount(amount = won.reward, type = BadgeSize.SMALL, modifier = Modifier.withTestTag("SelectionCardWonReward"), color = MaterialTheme.colors.contentPositive)
        } else {
            ChallengeAmount(amount = won.reward, modifier = Modifier.withTestTag("SelectionCardWonReward"), textStyle = amountTextStyle, color = MaterialTheme.colors.contentPositive)
        }
    }
}

/*
 * Renders a scrollable screen that explains why the user cannot refer friends yet. It shows a
 * header, then a rounded card of eligibility rules, a call-to-action button, and an optional modal
 * about the first bet. Every user interaction leaves through the single onAction callback: the
 * button sends Finalize, a rule's help icon sends DisplayFirstBetTooltip, and closing the modal
 * sends DismissFirstBetTooltip. The modal appears only while state.displayFirstBetTooltip is true,
 * so opening and closing it depend on the handler of onAction producing a new state with that flag
 * changed. Each text is passed to the resolving helpers together with a French default string.
 */
package referral.eligibility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.feature.referral.ui.referral.ReferralAction
import com.jaldavex.feature.referral.ui.referral.ReferralViewState.ReferralEligibilityViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.modals.CustomModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.separators.Separator
import com.google.accompanist.flowlayout.FlowRow
import icons.R as IconsR
import referral.R
import compose.text.stringResourceWithPreview as previewableStringResource
import text.resolveStringOrDefault as previewableText
import tokens.Body1Bold
import tokens.Body2
import tokens.Body2Bold
import tokens.H3
import tokens.H6
import tokens.H6Bold
import tokens.IconSize
import tokens.NeutralColor108
import tokens.NeutralColor112
import tokens.NeutralColor148
import tokens.NeutralColor170
import tokens.NeutralColor220
import tokens.NeutralColorStrong
import tokens.NotValidatedColor
import tokens.PrimaryThemeColor113
import app.text.style.Radius
import app.text.style.Spacing
import tokens.ValidatedColor
import referral3.ReferralEligibilityRuleViewState

@Composable
fun ReferralEligibilityView(state: ReferralEligibilityViewState, onAction: (ReferralAction) -> Unit) {
    // The intrinsic-height modifier sizes the column to its content's maximum intrinsic height, so
    // it has a definite height even inside the unbounded vertical scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max),
    ) {
        Header()
        // The colour is read here in composition because MaterialTheme.colors cannot be read
        // inside the drawBehind lambda, which runs in a draw scope rather than a composable.
        val backgroundColor = MaterialTheme.colors.PrimaryThemeColor113
        // The padding comes before drawBehind, so the band is measured from the padded top. The
        // first 76dp of the section, the top of the rules card, stays uncoloured, and the card
        // appears to straddle the band's upper edge.
        Column(
            modifier = Modifier
                .padding(top = Spacing.Xxxlarge.value)
                .drawBehind {
                    // Fills the area from 76dp below the top down to the bottom of the section
                    drawRect(color = backgroundColor, topLeft = Offset(0f, 76.dp.toPx()))
                },
        ) {
            Rules(state.rules, onAction)
            // The weighted spacer takes whatever height is left in the section and pushes the
            // button to the bottom. When there is no spare height it shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            // The button stays visible even when isCtaEnabled is false. Only its enabled flag
            // follows the state, and the label comes from ctaTextViewState.
            Button(
                onClick = { onAction(ReferralAction.Finalize.INSTANCE) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.value),
                viewState = ButtonViewState(
                    text = previewableText(state.ctaTextViewState, "Envoyer ma pièce d'identité"),
                    enabled = state.isCtaEnabled,
                ),
            )
        }

        // Dismissing the modal from outside and pressing its button both send the same action.
        // Either way it stays on screen until the state clears displayFirstBetTooltip.
        if (state.displayFirstBetTooltip) {
            CustomModal(
                modalViewState = ModalContent.CustomContentModal(
                    upButton = ModalButton.TertiaryModalButton(
                        text = previewableStringResource(R.string.referral_eligibility_first_bet_modal_button, "J'ai compris !"),
                    ),
                ),
                content = {
                    FirstBetModalContent(state = state)
                },
                onDismissRequest = { onAction(ReferralAction.DismissFirstBetTooltip.INSTANCE) },
                onUpButtonClick = { onAction(ReferralAction.DismissFirstBetTooltip.INSTANCE) },
            )
        }
    }
}
    
    
    /**
     * Draws the fixed, centred header: a 128dp-high illustration scaled to fill that height, a
     * title, and a centred description. It takes no state, so it looks the same for every user.
     */
    @Composable
    private fun Header() {
        Column(
            modifier = Modifier.padding(
                start = Spacing.Xxlarge.value,
                top = Spacing.Xlarge.value,
                end = Spacing.Xxlarge.value,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
    Image(
        painter = painterResource(R.drawable.ic_pub_refer_a_friend_complete_profile),
        contentDescription = "",
        modifier = Modifier.height(128.dp),
        contentScale = ContentScale.FillHeight,
    )
    Text(
        text = previewableStringResource(R.string.referral_eligibility_title, "Tu n'es pas prêt"),
        style = H3,
        color = MaterialTheme.colors.NeutralColor170,
        modifier = Modifier.padding(top = Spacing.Xlarge.value),
    )
    Text(
        text = previewableStringResource(
            R.string.referral_eligibility_description,
            "Pour parrainer tes amis, ton inscription doit être totalement finalisée.",
        ),
        textAlign = TextAlign.Center,
        style = Body2,
        color = MaterialTheme.colors.NeutralColor170,
        modifier = Modifier.padding(top = Spacing.Medium.value),
    )
    }
    }
    
    
    @Composable
    private fun Rules(rules: List<ReferralEligibilityRuleViewState>, onAction: (ReferralAction) -> Unit) {
        // Padding before background leaves an outer margin around the card. Padding after it
        // insets the rule rows inside the rounded grey surface.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.value)
                .background(MaterialTheme.colors.NeutralColor220, shape = RoundedCornerShape(Radius.Large.value))
                .padding(horizontal = Spacing.Small.value),
    ) {
    // Separators go only between rules, so three rules produce two separators. An empty list
    // leaves the card with nothing but its horizontal padding.
    rules.forEachIndexed { index, rule ->
    if (index > 0) {
    Separator()
    }
    Rule(rule = rule, onAction = onAction)
    }
    }
    }
    
    
    @Composable
    private fun Rule(rule: ReferralEligibilityRuleViewState, onAction: (ReferralAction) -> Unit) {
        // Each rule row places a status icon, a text column and an optional help button side by
        // side.
        Row(
        modifier = Modifier.padding(vertical = Spacing.Medium.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(rule.statusIcon),
            contentDescription = "",
            modifier = Modifier.size(IconSize.Medium.value),
            tint = if (rule.isStatusIconPositive) {
                MaterialTheme.colors.ValidatedColor
            } else {
                MaterialTheme.colors.NotValidatedColor
            },
        )
        // Weight 1f gives the text column all width left after the icon and the optional help
        // button, keeping the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = previewableText(rule.titleViewState, "15 € de dépôt"),
                style = H6,
                color = MaterialTheme.colors.NeutralColor108,
            )
            // The FlowRow wraps subtitles onto new lines as width runs out.
            FlowRow(
                modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                mainAxisSpacing = Spacing.Xxsmall.value,
                crossAxisSpacing = Spacing.Xxsmall.value,
            ) {
                rule.subtitles.forEach {
                    when (it) {
                        is ReferralEligibilityRuleViewState.Content.Single -> {
                            // fillMaxWidth makes a Single subtitle take a full line of the
                            // FlowRow, so it never shares a line with another subtitle.
                            Text(
                                text = previewableText(it.text, "Ton dépôt a été effectué !"),
                                modifier = Modifier.padding(top = Spacing.Xxsmall.value).fillMaxWidth(),
                                style = Body2,
                                color = MaterialTheme.colors.NeutralColor148,
                            )
                        }
                        is ReferralEligibilityRuleViewState.Content.Dual -> {
                            // A Dual subtitle keeps its label and bold value together, 2dp apart.
                            // Several Dual items can sit on one line when they fit.
                            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                                Text(text = previewableText(it.label, "Mise min."), style = Body2, color = MaterialTheme.colors.NeutralColor148)
                                Text(text = previewableText(it.value, "15NBSP€"), style = Body2Bold, color = MaterialTheme.colors.NeutralColor148)
                            }
                        }
                    }
                }
            }
        }
        // Every rule with hasTooltip sends the same DisplayFirstBetTooltip action. The modal's
        // contents come from state.tooltipRules, not from the rule that was tapped.
        if (rule.hasTooltip) {
            IconButton(
                viewState = IconButtonViewState(
                    IconButtonSpecs(
                        IconsR.drawable.ic_questionmark_circle_filled,
                        IconButtonType.GHOST_TERTIARY,
                        ButtonSize.MEDIUM,
                    ),
                ),
                onClick = { onAction(ReferralAction.DisplayFirstBetTooltip.INSTANCE) },
            )
        }
    }
    }
    
    
    /**
     * Fills the first-bet modal with a centred bold title, then one row per entry of
     * state.tooltipRules. Each row has a neutral-tinted icon, a bold title and a subtitle. An
     * empty list shows only the title.
     */
    @Composable
    private fun FirstBetModalContent(state: ReferralEligibilityViewState) {
        Column(modifier = Modifier.padding(Spacing.Xxsmall.value)) {
    Text(
        text = previewableStringResource(R.string.rdr_referral_eligibility_first_bet_modal_closed_title, "Plus d'infos sur le premier pari"),
        modifier = Modifier.padding(Spacing.Medium.value),
        textAlign = TextAlign.Center,
        style = Body1Bold,
        color = MaterialTheme.colors.NeutralColor108,
    )
    for ((index, tooltipRule) in state.tooltipRules.withIndex()) {
    val isFirstItem = index == 0
    // Every row has Xsmall vertical padding. Rows after the first get extra Small top padding
    // through conditional, so the first row sits closer to the title. For example, the second row
    // is separated by Small plus Xsmall above it.
    Row(
                modifier = Modifier
                    .conditional(!isFirstItem) {
                        padding(top = Spacing.Small.value)
                    }
            .padding(
                    vertical = Spacing.Xsmall.value,
                ),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                verticalAlignment = Alignment.CenterVertically,
        ) {
    Icon(
        painterResource(tooltipRule.iconRes),
        contentDescription = "",
        modifier = Modifier.size(IconSize.Medium.value),
        tint = MaterialTheme.colors.NeutralColor112,
    )
    // The start padding is added on top of the Row's Xxsmall spacing, so the text sits Xxsmall
    // plus Small away from the icon.
    Column(modifier = Modifier.padding(start = Spacing.Small.value)) {
    Text(text = previewableText(tooltipRule.titleViewState, "Évènement"), style = H6Bold, color = MaterialTheme.colors.NeutralColorStrong)
    Text(
        text = previewableText(tooltipRule.subtitleViewstate, "Football"),
        modifier = Modifier.padding(top = Spacing.Xxsmall.value),
        style = Body2,
        color = MaterialTheme.colors.NeutralColor148,
    )
    }
    }
    }
    }
    }

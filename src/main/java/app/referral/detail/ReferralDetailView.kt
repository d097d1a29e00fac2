/*
 * Renders the referral detail screen from a ReferralViewState.ReferralDetailViewState and reports
 * every user action back through caller-supplied lambdas, holding no state beyond what Compose
 * remembers. ReferralDetailView stacks Header over a lower section that holds Conditions, the
 * optional disclaimer and the referrals button. Header plays an intro Lottie animation, switches
 * to a looping one once the intro ends, and reports through onFreebetsVisibilityChanged how much
 * of that animation is still on screen. Conditions builds a card of two ConditionsItem rows, with
 * the reward amount formatted into the header title and the bonus text.
 */
package app.referral.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.defaultStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.referral.ui.referral.ReferralViewState
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.separators.Separator
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.boldTextStyle
import app.text.style.cardBackgroundColor
import app.text.style.codeTextColor
import app.text.style.textStyle12Ca
import app.text.style.textStyle14Ca
import app.text.style.textStyle16BbCached
import app.text.style.textStyle22Bb
import app.text.style.textStyle36Ea
import app.text.style.themeColor108
import app.text.style.themeColor128
import app.text.style.themeColor136
import app.text.style.themeColor138
import app.text.style.themeColor153
import app.extensions.replaceNbsp
import compose.text.formattedStringResourceWithPreview
import compose.text.stringResourceWithPreview
import app.referral.res.ReferralStrings
import app.mission.CardDefaults
import icons.IconResources

/**
 * Referral detail screen. It shows the header with the code and its actions, then the conditions
 * card, an optional dradalor disclaimer and the referrals button. All user actions are forwarded
 * through the callbacks.
 */
@Composable
fun ReferralDetailView(
    state: ReferralViewState.ReferralDetailViewState,
    onCopyCodeClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onShareCodeClicked: () -> Unit,
    onReferralCenterClicked: () -> Unit,
    onFreebetsVisibilityChanged: (Float) -> Unit
) {
    // verticalScroll measures its content with unbounded height, so height(IntrinsicSize.Max) pins
    // the column to a finite intrinsic height; the weighted Spacer further down needs a bounded
    // height to divide.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
    ) {
        // The arguments are positional, so their order must match Header's parameter list;
        // swapping the three click lambdas would compile but wire the wrong buttons.
        Header(
            state.rewardAmount,
            state.code,
            state.copyText,
            state.copyIcon,
            onCopyCodeClicked,
            onQrCodeClicked,
            onShareCodeClicked,
            onFreebetsVisibilityChanged
        )
        // The colour is read here, in composition, because MaterialTheme.colors cannot be read
        // inside the non-composable drawBehind lambda below.
        val color = MaterialTheme.colors.themeColor153
        Column(
            modifier = Modifier.drawBehind {
                // Paints the background from 76dp down to the bottom of the section
                drawRect(
                    color = color,
                    topLeft = Offset(0f, 76.dp.toPx())
                )
            }
        ) {
            // Conditions paints its own card background, so the rectangle drawn behind this column
            // shows around and below the card from 76dp down.
            Conditions(state.rewardAmount)

            // Takes the height left after the other children are measured, keeping the disclaimer
            // and button at the bottom of the section.
            Spacer(modifier = Modifier.weight(1f))

            // When the flag is false the line is left out entirely, and the button below uses a
            // smaller top padding in its place.
            if (state.hasDradalorDisclaimer) {
                Text(
                    modifier = Modifier.padding(
                        start = Spacing.Small.value,
                        top = Spacing.Xsmall.value
                    ),
                    text = stringResourceWithPreview(id = ReferralStrings.dradalorDisclaimer, preview = "* crédits de jeu non retirables"),
                    style = textStyle12Ca,
                    color = MaterialTheme.colors.themeColor128
                )
            }

            // The top padding depends on the same flag: Medium below the disclaimer, Xsmall when
            // the button follows the card directly.
            ButtonFromState(
                onClick = onReferralCenterClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.Small.value,
                        end = Spacing.Small.value,
                        top = (if (state.hasDradalorDisclaimer) Spacing.Medium else Spacing.Xsmall).value,
                        bottom = Spacing.Small.value,
                    ),
                viewState = ButtonViewState(
                    stringResourceWithPreview(id = ReferralStrings.seeReferralsButton, preview = "Voir mes parrainages"),
                )
            )
        }
    }
}

/**
 * Lays out the header: the confetti animation, the reward title, the code drawn one character per
 * tile, and the copy, scan and share buttons. It takes plain values rather than the whole state
 * object, so the copy label and icon can vary while the other two buttons keep fixed resources.
 */
@Composable
private fun Header(
    rewardAmount: String,
    code: String,
    @StringRes copyText: Int,
    @DrawableRes copyIcon: Int,
    onCopyCodeClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onShareCodeClicked: () -> Unit,
    onFreebetsVisibilityChanged: (Float) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.Medium.value,
                end = Spacing.Medium.value,
                top = Spacing.Large.value,
                bottom = Spacing.Xlarge.value
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both compositions are requested up front, so the looping animation can already be loaded
        // when the intro ends.
        val openConfettis by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(CardDefaults.introAnimation)
        )
        val closeConfettis by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(CardDefaults.endAnimation)
        )
        // Without an iterations argument this plays the intro composition once, so progress climbs
        // to 1f and then stays there.
        val progress by animateLottieCompositionAsState(
            composition = openConfettis
        )
        // derivedStateOf turns the per-frame progress into a single boolean, so this part of the
        // header recomposes only when the intro finishes, not on every animation frame.
        val isAnimationFinished by remember { derivedStateOf { progress >= 1f } }
        // The displayed composition swaps from intro to outro once progress reaches 1f, and
        // IterateForever then keeps the outro looping.
        LottieAnimation(
            composition = if (isAnimationFinished) {
                closeConfettis
            } else {
                openConfettis
            },
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.CenterHorizontally)
                .onPlaced {
                    // Share of the animation still visible: 1 when fully on screen, 0 once scrolled past
                    val height = it.size.height.toFloat()
                    // The height is the animation's own, not clipped to the root, so it stays
                    // above 0. With a 200px height and y = -50, it gives (-50 + 200) / 200 = 0.75.
                    // The result is clamped, so a top below the root's top edge gives 1.
                    val visibleFraction = ((it.positionInRoot().y + height) / height).coerceIn(0f, 1f)
                    // onPlaced runs again whenever the animation is re-placed, for example while
                    // the column scrolls, so the caller receives a stream of fractions rather than
                    // a single value.
                    onFreebetsVisibilityChanged(visibleFraction)
                },
            iterations = LottieConstants.IterateForever
        )

        // The formatted string goes through replaceNbsp first, and then every text wrapped in b
        // tags is drawn with boldTextStyle. The preview shows the reward amount sitting inside
        // such a tag.
        Text(
            text = buildAnnotatedString {
                appendStyledText(
                    formattedStringResourceWithPreview(
                        ReferralStrings.headerTitle,
                        rewardAmount,
                        preview = "<b>20 €</b> offerts ! *"
                    ).replaceNbsp(),
                    listOf(ContentMarker.TagMarker("b") to UiStyle.TextUiStyle(boldTextStyle))
                )
            },
            color = MaterialTheme.colors.themeColor138,
            style = textStyle22Bb,
            modifier = Modifier.padding(
                top = Spacing.Medium.value
            )
        )

        // One 40dp slot per character plus the spacing between them
        val size = 40.dp * code.length + Spacing.Xxsmall.value * (code.length - 1)
        // widthIn caps the row at the computed size, and each tile's weight(1f) splits the
        // available width evenly. For a 6-character code the cap is 6 × 40dp plus 5 gaps, and
        // narrower screens shrink every tile equally.
        Row(
            modifier = Modifier
                .padding(
                    top = Spacing.Large.value
                )
                .widthIn(max = size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value, Alignment.CenterHorizontally)
        ) {
            // Draws one Text per character of the code, in order.
            code.forEach {
                // A fixed 52dp height followed by wrapContentHeight centres the glyph vertically
                // inside its tile, with the background filling the whole tile because it is
                // applied first.
                Text(
                    text = it.toString(),
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.themeColor108,
                            shape = RoundedCornerShape(Radius.Medium.value)
                        )
                        .height(52.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    color = MaterialTheme.colors.codeTextColor,
                    style = textStyle36Ea,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The three buttons are centred as a group, with Medium spacing between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Medium.value, Alignment.CenterHorizontally),
            modifier = Modifier.padding(top = Spacing.Large.value)
        ) {
            // The label and icon come from the state, so this button can show different content
            // depending on what the state holds, unlike the two fixed buttons beside it.
            TextButton(
                onClick = onCopyCodeClicked,
                text = stringResourceWithPreview(id = copyText, preview = "Copier"),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY_ALT,
                    size = ButtonSize.MEDIUM,
                    decoration = ButtonDecoration.Icon(
                        iconRes = copyIcon
                    ),
                )
            )
            // The test tag lets UI tests find this button; renaming the tag breaks any test that
            // looks it up.
            TextButton(
                onClick = onQrCodeClicked,
                text = stringResourceWithPreview(id = ReferralStrings.scanButton, preview = "Scanner"),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY_ALT,
                    size = ButtonSize.MEDIUM,
                    decoration = ButtonDecoration.Icon(
                        iconRes = IconResources.scan
                    ),
                ),
                modifier = Modifier.withTestTag("ReferralScanMyCodeButton")
            )
            // The test tag lets UI tests find this button; renaming the tag breaks any test that
            // looks it up.
            TextButton(
                onClick = onShareCodeClicked,
                text = stringResourceWithPreview(id = ReferralStrings.shareButton, preview = "Partager"),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY_ALT,
                    size = ButtonSize.MEDIUM,
                    decoration = ButtonDecoration.Icon(
                        iconRes = IconResources.share
                    ),
                ),
                modifier = Modifier.withTestTag("ReferralShareButton")
            )
        }
    }
}

/**
 * Builds the conditions card: a bonus row formatted with the reward amount and a conditions row,
 * separated by a divider.
 */
@Composable
private fun Conditions(rewardAmount: String) {
    // Modifier order matters here: the first padding insets the card from the screen edges,
    // background then paints the rounded card, and the second padding spaces the content inside
    // it.
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.Small.value)
            .background(
                color = MaterialTheme.colors.cardBackgroundColor,
                shape = RoundedCornerShape(Radius.Large.value)
            )
            .padding(
                vertical = Spacing.Medium.value,
                horizontal = Spacing.Small.value,
            )
    ) {
        ConditionsItem(
            icon = IconResources.bonus,
            title = stringResourceWithPreview(
                id = ReferralStrings.bonusTitle,
                preview = "Bonus de parrainage"
            ),
            text = buildAnnotatedString {
                // The reward amount is formatted into the string before defaultStyles applies the
                // styling markers it contains.
                appendStyledText(
                    formattedStringResourceWithPreview(
                        ReferralStrings.bonusDescription,
                        rewardAmount,
                        preview = "10 € en Freebets offerts pour toi et ton filleul à chaque parrainage."
                    ),
                    defaultStyles()
                )
            }
        )

        Separator(modifier = Modifier.padding(vertical = Spacing.Medium.value))

        ConditionsItem(
            icon = IconResources.conditions,
            title = stringResourceWithPreview(
                id = ReferralStrings.conditionsTitle,
                preview = "Conditions"
            ),
            text = buildAnnotatedString {
                // No style list is passed here, unlike the bonus row, so this text relies on
                // appendStyledText's own default.
                appendStyledText(
                    stringResourceWithPreview(
                        id = ReferralStrings.conditionsDescription,
                        preview = "Pour profiter du bonus, ton ami doit faire un dépôt et valider son compte en envoyant ses documents obligatoires."
                    )
                )
            }
        )
    }
}

/**
 * Draws one row of the card: a 40dp icon, vertically centred against a column holding the title
 * over the annotated body text.
 */
@Composable
private fun ConditionsItem(icon: Int, title: String, text: AnnotatedString) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a plain Int resource id, loaded with painterResource, and is not annotated
        // @DrawableRes the way copyIcon is in Header.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )

        Column(
            modifier = Modifier.padding(start = Spacing.Small.value)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.themeColor128,
                style = textStyle16BbCached,
            )

            // The body keeps whatever spans its AnnotatedString carries, and the colour and style
            // given here apply wherever those spans set none.
            Text(
                modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                text = text,
                color = MaterialTheme.colors.themeColor136,
                style = textStyle14Ca,
            )
        }
    }
}

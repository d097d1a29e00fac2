/*
 * Renders the gender step of registration as a stateless Compose screen: a centred title, two
 * side-by-side choice buttons, and a bottom row of optional shortcut controls. Everything shown
 * comes from RegisterGenderViewState, and each tap only reports a singleton GenderAction through
 * onAction, so highlighting changes only when the caller supplies a new state. The layout is a
 * ConstraintLayout inside RegisterStepAnimatorContainer, with the two choice buttons joined into
 * one horizontal chain.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import icons.IconResources
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor121

@Composable
fun RegisterGenderContentContainerView(
    state: RegisterGenderViewState,
    onAction: (GenderAction) -> Unit,
) = RegisterStepAnimatorContainer {
    // Padding is applied to the layout itself, so every link to parent resolves inside this inset,
    // Xxxlarge at the sides and a fixed 64 dp at the top.
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.Xxxlarge.size,
                top = 64.dp,
                end = Spacing.Xxxlarge.size,
                bottom = Spacing.Medium.size,
            ),
    ) {
        // The Row takes one reference as a single block, so its badge and buttons are placed by
        // Row rules, not by constraints.
        val (title, madame, monsieur, bottomRow) = createRefs()

        Text(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            text = stringResourceWithPreview(
                RegisterStrings.LOGIN_SCREEN_COMPLETE_PROFILE_TEXT,
                "Prêt ? Pour commencer, doit-on dire... ?",
            ),
            color = MaterialTheme.colors.themeColor121,
            textAlign = TextAlign.Center,
            style = TextStyles.TextStyle22bb,
        )

        // The highlight follows state.isFemaleSelected rather than local state, so a tap shows no
        // change until the caller updates state; the top padding spaces this button below the
        // title.
        TextButton(
            onClick = { onAction(GenderAction.FemaleButtonClicked.INSTANCE) },
            modifier = Modifier
                .padding(top = Spacing.Xxxlarge.size, end = Spacing.Xsmall.size)
                .constrainAs(madame) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(monsieur.start)
                }
                .fillMaxWidth(0.5f),
            text = stringResourceWithPreview(RegisterStrings.REGISTER_GENDER_FEMALE, "Madame"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            selected = state.isFemaleSelected,
        )

        TextButton(
            onClick = { onAction(GenderAction.MaleButtonClicked.INSTANCE) },
            modifier = Modifier
                .padding(start = Spacing.Xsmall.size)
                .constrainAs(monsieur) {
                    // Only the bottom edge is linked vertically, so if the two buttons differ in
                    // height their bottoms, not their tops, line up.
                    bottom.linkTo(madame.bottom)
                    start.linkTo(madame.end)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(0.5f)
                .withTestTag("RegisterGenderMaleButton"),
            text = stringResourceWithPreview(RegisterStrings.REGISTER_GENDER_MALE, "Monsieur"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            selected = state.isMaleSelected,
        )

        // Each button's horizontal links point at the other, and this Spread chain spaces the pair
        // evenly across the parent width.
        createHorizontalChain(madame, monsieur, chainStyle = ChainStyle.Spread)

        Row(
            Modifier
                .padding(bottom = 36.dp)
                .constrainAs(bottomRow) {
                    // Only the bottom is constrained, so the row sits 36 dp above the layout's
                    // bottom inset and has no horizontal link.
                    bottom.linkTo(parent.bottom)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The badge overrides the row's Top alignment to sit on the row's bottom, and a null
            // contentDescription leaves it unannounced to accessibility services.
            if (state.isAdultBadgeVisible) {
                Image(
                    painter = painterResource(IconResources.ageRestriction),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(end = 10.dp)
                        .width(Spacing.Xlarge.size)
                        .withTestTag("RegisterAgeRestriction"),
                )
            }
            // Both shortcut buttons appear or disappear together; with weight 1f each, they split
            // the width left after the badge into equal shares.
            if (state.isEasyPeasyVisible) {
                TextButton(
                    onClick = { onAction(GenderAction.EasyPeasyButtonClicked.INSTANCE) },
                    modifier = Modifier
                        .padding(end = Spacing.Xxsmall.size)
                        .weight(1f)
                        .withTestTag("RegisterGenderEasyPeasyButton"),
                    text = "Easy Peasy",
                    specs = ButtonSpecs(type = ButtonType.PRIMARY),
                )
                // Its start padding matches the first button's end padding, leaving a gap of two
                // Xxsmall spacings between them.
                TextButton(
                    onClick = { onAction(GenderAction.EasyFillButtonClicked.INSTANCE) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Spacing.Xxsmall.size)
                        .fillMaxWidth(0.5f),
                    text = "Easy Fill",
                    specs = ButtonSpecs(type = ButtonType.PRIMARY),
                )
            }
        }
    }
}

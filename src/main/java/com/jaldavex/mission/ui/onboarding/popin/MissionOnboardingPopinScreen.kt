/*
 * Shows the mission onboarding popin as a panel at the bottom of the screen that slides up when it
 * first appears. The view-model entry point passes only the view model's onAction, so every button
 * press reaches the view model as a PopinAction. The screen holds a local visibility flag that
 * drives the slide animation. The private content composable draws the icon, the title, the rich
 * description and two buttons.
 */
package com.jaldavex.mission.ui.onboarding.popin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.basicTags
import com.jaldavex.compose.extensions.colorTags
import com.jaldavex.compose.extensions.defaultStyles
import com.jaldavex.compose.extensions.emphasisTags
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import app.mission.MissionStrings
import resources.IconResources
import shapes.PopinShape
import textutils.formatText
import app.text.style.Spacing
import theme.bodyStyle
import theme.headingStyle
import theme.themeColor158
import theme.themeTextColor

@Composable
fun MissionOnboardingPopinScreenComponent(viewModel: OnboardingPopinViewModel) {
    MissionOnboardingPopinScreen(onAction = viewModel::onAction)
}

@Composable
fun MissionOnboardingPopinScreen(onAction: (PopinAction) -> Unit, modifier: Modifier = Modifier) {
    // Starts hidden so the popin slides in once it has been composed
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time the screen enters composition; setting visible
    // after the first composition makes AnimatedVisibility play its enter transition.
    LaunchedEffect(Unit) { visible = true }
    // BottomCenter alignment pins the panel to the bottom edge, so the vertical slide offsets move
    // it in from below that edge and out past it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Both transitions use the same spring with stiffness 400; an offset of fullHeight puts
        // the panel one full height below its resting place, e.g. a 300 px panel slides from +300
        // px to 0.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                initialOffsetY = { fullHeight -> fullHeight }
            ),
            exit = slideOutVertically(
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                targetOffsetY = { fullHeight -> fullHeight }
            )
        ) {
            MissionOnboardingPopinContent(
                onAction = onAction
            )
        }
    }
}

@Composable
private fun MissionOnboardingPopinContent(onAction: (PopinAction) -> Unit, modifier: Modifier = Modifier) {
    // Order matters: the shape is clipped before the translucent background is drawn, so the fill
    // takes the popin shape. The padding comes after, so it insets the content without shrinking
    // the coloured area. The bottom inset is a fixed 50 dp; the other sides use Xlarge spacing.
    Column(
        modifier = modifier
            .clip(PopinShape())
            .background(MaterialTheme.colors.themeColor158.copy(alpha = 0.9f))
            .padding(top = Spacing.Xlarge.value, bottom = 50.dp)
            .padding(
                horizontal = Spacing.Xlarge.value
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value)
    ) {
        // Decorative icon, so it gives no content description.
        Image(
            modifier = Modifier.size(52.dp),
            painter = painterResource(IconResources.missionOnboarding),
            contentDescription = null
        )
        // Each text takes a resource key plus an inline fallback string, here "New!".
        Text(
            text = stringResourceWithPreview(MissionStrings.onboardingPopinTitle, "New!"),
            modifier = Modifier.padding(top = Spacing.Xxsmall.value),
            color = MaterialTheme.colors.themeTextColor,
            textAlign = TextAlign.Center,
            style = headingStyle
        )
        // formatText processes the localized description, which is then parsed with the default
        // styles and the basic, emphasis and colour tags, so markup in the text becomes styled
        // spans; the colour tags need the current Context.
        RichText(
            state = AnnotatedStringState(
                formatText(
                    stringResourceWithPreview(
                        MissionStrings.onboardingPopinDescription, "5 things to know to meet challenges and win a maximum of Freebets"
                    )
                ),
                defaultStyles() + basicTags + emphasisTags + colorTags(LocalContext.current)
            ),
            color = MaterialTheme.colors.themeTextColor,
            textAlign = TextAlign.Center,
            style = bodyStyle
        )
        // Primary button, found by UI tests through its test tag; it sends the Dismiss singleton.
        ButtonFromState(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xxsmall.value)
                .withTestTag("onboarding_popin_btn_go"),
            onClick = { onAction(PopinAction.Dismiss.instance) },
            viewState = ButtonViewState(
                AnnotatedString(stringResourceWithPreview(MissionStrings.onboardingPopinGo, "Let's go")),
                specs = ButtonSpecs(ButtonType.PRIMARY)
            )
        )
        // Ghost-styled button with its own test tag; it sends the Confirm singleton.
        ButtonFromState(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag("onboarding_popin_btn_cancel"),
            onClick = { onAction(PopinAction.Confirm.instance) },
            viewState = ButtonViewState(
                AnnotatedString(stringResourceWithPreview(MissionStrings.onboardingPopinLater, "Later")),
                specs = ButtonSpecs(ButtonType.GHOST_ALT)
            )
        )
    }
}

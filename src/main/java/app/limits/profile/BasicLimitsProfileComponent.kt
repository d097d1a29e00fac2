/*
 * Draws one selectable limit profile as an 80 dp circle holding a tinted icon, with the profile's
 * label underneath; all colours and resources come from the BasicProfileLimit. A tap on the circle
 * reports the profile through onSelected, but only while it is not already selected, so tapping
 * the current choice does nothing. The column gets a test tag from the profile's
 * GamblingLimitLevel through toLimitsLabelKey, and the whole BasicProfileLimit is attached as a
 * semantics property so tests can check which profile a node shows.
 */
package app.limits.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import app.limits.GamblingLimitLevel
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.getThemeColor122

/**
 * Semantics key holding the whole BasicProfileLimit object rather than a string, so tests can read
 * any of its fields through the receiver property below.
 */
private val basicProfileLimitSemanticKey = SemanticsPropertyKey<BasicProfileLimit>("BasicProfileLimitSemantic")
var SemanticsPropertyReceiver.basicProfileLimitSemantic by basicProfileLimitSemanticKey

@Composable
fun BasicLimitsProfileComponent(
    modifier: Modifier = Modifier,
    basicProfileLimit: BasicProfileLimit,
    onSelected: (BasicProfileLimit) -> Unit
) {
    Column(
        modifier = modifier.withTestTag(basicProfileLimit.limitProfile.toLimitsLabelKey()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The circle is the only clickable part; the label below does not react to taps.
        // indication = null turns off the ripple, and the remembered MutableInteractionSource is
        // kept across recompositions.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(color = basicProfileLimit.backgroundColor, shape = CircleShape)
                .then(
                    // Only profiles that are not selected get a border
                    if (!basicProfileLimit.isSelected) Modifier.border(
                        width = 2.dp,
                        color = MaterialTheme.colors.getThemeColor122(),
                        shape = CircleShape
                    ) else Modifier
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = { if (!basicProfileLimit.isSelected) onSelected(basicProfileLimit) }
                )
                .semantics {
                    // Replaced on every recomposition, so the semantics always reflect the current
                    // selection state and colours.
                    basicProfileLimitSemantic = basicProfileLimit
                },
            contentAlignment = Alignment.Center
        ) {
            // The icon has no content description; the label text below it carries the profile
            // name.
            Image(
                painter = painterResource(basicProfileLimit.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp),
                colorFilter = ColorFilter.tint(basicProfileLimit.iconColor)
            )
        }
        // The label colour comes from titleColor, which is set apart from iconColor, and the label
        // sits Spacing.Xsmall below the circle.
        Text(
            text = stringResourceWithPreview(
                id = basicProfileLimit.labelRes,
                preview = "Amateur"
            ),
            modifier = Modifier.padding(top = Spacing.Xsmall.value),
            color = basicProfileLimit.titleColor,
            style = TextStyles.textStyle14Bb
        )
    }
}

/**
 * Turns a level into the test tag string for the profile column. The when has no else branch, so
 * any new GamblingLimitLevel value needs its own branch here.
 */
private fun GamblingLimitLevel.toLimitsLabelKey(): String {
    return when (this) {
        // EMPTY gives an empty tag, so an empty profile has no distinct tag to find it by.
        GamblingLimitLevel.EMPTY -> ""
        GamblingLimitLevel.BEGINNER -> "LimitsProfileBeginner"
        GamblingLimitLevel.AMATEUR -> "LimitsProfileAmateur"
        GamblingLimitLevel.EXPERT -> "LimitsProfileExpert"
    }
}

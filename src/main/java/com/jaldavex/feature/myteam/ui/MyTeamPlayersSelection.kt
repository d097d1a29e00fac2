/*
 * Draws the team bottom-sheet body: a fixed-height row always shows the three player slots from
 * MyTeamBottomSheetViewState, and a picker with a confirm button follows only when eligible
 * selections exist. A filled slot shows images, names and a remove icon that reports the player's
 * competitorId through onRemovePlayer. The picker writes the chosen selectionId into a remembered
 * long state, and the confirm button reads that state when clicked and passes it to
 * onValidateSelection. Apart from that id, everything shown comes from the view state passed in.
 */
package com.jaldavex.feature.myteam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.feature.myteam.ui.components.Picker
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.separators.Separator
import icons.IconResources
import localization.localizedString
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import theme.altTitleBold
import theme.altTitlePrimary2
import theme.elementBackground
import theme.elementTertiarySecondary
import theme.iconTint
import theme.stroke1
import theme.textColorVariant
import theme.title
import theme.totalStepLabel
import wording.CommonWording

/**
 * Renders the slot row and, when there are eligible selections, the picker section below it; the
 * two callbacks receive different ids: a competitorId on removal, a selectionId on confirm.
 */
@Composable
internal fun MyTeamPlayersSelection(
    bottomSheetViewState: MyTeamBottomSheetViewState,
    onRemovePlayer: (Long) -> Unit,
    onValidateSelection: (Long) -> Unit,
) {
    // Stays -1 until a selection is picked
    val selectedId = remember {
        mutableLongStateOf(-1L)
    }
    // Called by the Picker on each change; it overwrites the id, so only the latest choice counts.
    fun onSelectionChanged(selection: MyTeamEntry) {
        selectedId.longValue = selection.selectionId
    }
    // Reads the state at click time, so a confirm with no picker change since entering composition
    // sends -1.
    fun onConfirmClick() {
        onValidateSelection(selectedId.longValue)
    }
    Column {
        // Each slot has weight 1, so the three share the width equally after the Xsmall gaps, and
        // each is 80dp tall because the slots use fillMaxSize.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
        ) {
            // Slot order is fixed as 1, 2, 3, and an empty slot still draws a placeholder, so the
            // row always shows three boxes.
            MyTeamSelectedTopPlayer(
                selection = bottomSheetViewState.selectedPlayer1,
                onRemovePlayer = onRemovePlayer,
                modifier = Modifier.weight(1F),
            )
            MyTeamSelectedTopPlayer(
                selection = bottomSheetViewState.selectedPlayer2,
                onRemovePlayer = onRemovePlayer,
                modifier = Modifier.weight(1F),
            )
            MyTeamSelectedTopPlayer(
                selection = bottomSheetViewState.selectedPlayer3,
                onRemovePlayer = onRemovePlayer,
                modifier = Modifier.weight(1F),
            )
        }
        // With an empty list the whole picker section disappears, but selectedId keeps its last
        // value for when the section returns.
        if (bottomSheetViewState.eligibleSelectionsViewState.selections.isNotEmpty()) {
            Separator(
                modifier = Modifier.padding(vertical = Spacing.Medium.value),
            )
            // Passes the wording key together with the inline French text that goes with it.
            Text(
                text = localizedString(MyTeamWording.goalsTextfieldLabel, "Combien de buts marquera ton \u00e9quipe ?"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.title,
                style = altTitlePrimary2,
            )
            Spacer(Modifier.height(Spacing.Medium.value))
            // Passed as function references to the local functions, so the Picker updates
            // selectedId without reading it.
            Picker(
                viewState = bottomSheetViewState.eligibleSelectionsViewState,
                onChangedSelected = ::onSelectionChanged,
            )
            Spacer(Modifier.height(Spacing.Medium.value))
            // The button has no enabled state tied to selectedId, so it can be pressed before any
            // pick.
            Button(
                modifier = Modifier
                    .fillMaxWidth(),
                viewState = ButtonViewState(
                    text = localizedString(CommonWording.confirm, "Confirmer"),
                ),
                onClick = ::onConfirmClick,
            )
        }
    }
}

/**
 * Draws one slot: an outlined placeholder for NoneEffect, or a card for MyTeamEffectData built
 * from its selection's images and names.
 */
@Composable
private fun MyTeamSelectedTopPlayer(
    selection: MyTeamEffect,
    onRemovePlayer: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // when is used as a statement, so a value matching neither branch draws nothing and leaves its
    // share of the row blank.
    when (selection) {
        is MyTeamEffect.NoneEffect -> {
            // The background and the 1dp stroke use the same Intermediate radius, so the border
            // follows the rounded fill exactly.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colors.elementBackground,
                        shape = RoundedCornerShape(Radius.Intermediate.value),
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.stroke1,
                        shape = RoundedCornerShape(Radius.Intermediate.value),
                    ),
            )
        }

        is MyTeamEffect.MyTeamEffectData -> {
            // Sends competitorId rather than selectionId, matching what onRemovePlayer expects
            // from the row.
            fun onRemovePlayerClick() {
                onRemovePlayer(selection.selection.competitorId)
            }
            // The DarkGray fill uses the Large radius while the image above it is clipped at
            // Intermediate, so the gray shows wherever the image does not cover, such as before it
            // loads.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(
                        color = Color.DarkGray,
                        shape = RoundedCornerShape(Radius.Large.value),
                    ),
            ) {
                // FillWidth scales the image to the slot width, and TopCenter keeps its top edge,
                // so any extra height is cut off at the bottom by the clip.
                AsyncImage(
                    model = selection.selection.entryClashImage.premiumImageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(
                            shape = RoundedCornerShape(Radius.Intermediate.value),
                        )
                        .testTag("TopPlayerBackground"),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth,
                )
                // A 24dp strip pinned to the bottom and inset by Xsmall on each side; it is drawn
                // after the background image, so it sits on top of it.
                AsyncImage(
                    model = selection.selection.competitorJerseyImage.premiumImageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            horizontal = Spacing.Xsmall.value,
                        )
                        .fillMaxWidth()
                        .height(24.dp)
                        .align(Alignment.BottomCenter)
                        .testTag("TopPlayerJersey"),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth,
                )
                // Later Box children draw over earlier ones, so the names appear over both images,
                // softened to 80% opacity.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.value)
                        .alpha(.8F),
                ) {
                    // uppercase() does not depend on the device locale, and long names are cut to
                    // one line with an ellipsis.
                    Text(
                        text = selection.selection.competitorFirstName.uppercase(),
                        modifier = Modifier
                            .testTag("TopPlayerFirstName"),
                        color = MaterialTheme.colors.textColorVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = altTitleBold,
                    )
                    Text(
                        text = selection.selection.competitorSurname.uppercase(),
                        modifier = Modifier
                            .testTag("TopPlayerLastName"),
                        color = MaterialTheme.colors.textColorVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = totalStepLabel,
                    )
                }
                // Drawn last so it sits above everything. The offset moves it right and up past
                // the top-end corner, and the Box does not clip it. Because clip comes before
                // background, the background is drawn as a circle.
                Icon(
                    painter = painterResource(id = IconResources.remove),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(
                            x = Spacing.Xxsmall.value,
                            y = -Spacing.Xxsmall.value,
                        )
                        .size(IconSize.Medium.value)
                        .align(Alignment.TopEnd)
                        .clip(
                            shape = CircleShape,
                        )
                        .background(
                            color = MaterialTheme.colors.elementTertiarySecondary,
                        )
                        .clickable { onRemovePlayerClick() },
                    tint = MaterialTheme.colors.iconTint,
                )
            }
        }
    }
}

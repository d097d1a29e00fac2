/*
 * Builds the home screen of a test: a fixed title header above a scrolling body with two sections.
 * The first section holds a title, two description texts and a start button. The second section is
 * a personal-data notice whose body can be shown or hidden. Every tap becomes a ClickAction
 * singleton passed to one onAction callback, which the public entry point binds to the view model.
 * The view keeps only local UI state (the show/hide flag, scroll position and an interaction
 * source); every other outcome of a tap is left to the view model.
 */
package app.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.backgroundLight
import app.text.style.textPrimary
import app.text.style.textSecondary
import app.text.style.textTertiary
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.TitleHeaderComponent
import compose.text.stringResourceWithPreview
import icje.R
import icje.Section
import icons.IconResources

/**
 * Public entry point. It hands the view a bound reference to viewModel.handleAction, so
 * IcjeHomeView depends only on a (ClickAction) -> Unit and can be composed with any such lambda.
 */
@Composable
fun IcjeHomeComponent(viewModel: IcjeHomeViewModel) {

    // ClickBack, ClickStartTestButton and ClickPrivacyPolicy all reach handleAction through this
    // one reference.
    IcjeHomeView(viewModel::handleAction)
}

/**
 * Renders the layout and turns taps into ClickAction values. It reads no data from the view model,
 * so every text it shows comes from string resources.
 */
@Composable
private fun IcjeHomeView(
    onAction: (ClickAction) -> Unit
) {
    // The header is the first child of this non-scrolling column, so it stays in place while the
    // inner column below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundLight),
        verticalArrangement = Arrangement.Top
    ) {
        //header
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(ClickAction.ClickBack.INSTANCE) }
        )

        // The padding modifier comes after verticalScroll, so the Xxsmall vertical padding sits
        // inside the scrolled content. It moves with the content instead of staying fixed at the
        // viewport edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = Spacing.Xxsmall.size)
        ) {
            // This section gets no onClick, unlike the data section below. Taps here only reach
            // the start button.
            Section {
            // Spacing between children comes from each child's top padding rather than from an
            // arrangement. Both descriptions get Xsmall, and the button gets Medium, which sets it
            // further apart from the text above it.
            Column {
                //title
                Text(
                    text = stringResourceWithPreview(
                        id = R.string.icje_home_title,
                        preview = "Où en es-tu avec les jeux d’argent ?"
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.textStyle16BbCached()
                )

                //description 1
                Text(
                    modifier = Modifier
                        .padding(top = Spacing.Xsmall.size),
                    text = stringResourceWithPreview(
                        id = R.string.icje_home_description,
                        preview = "Le test est composé de 9 questions et a été élaboré par des chercheurs spécialisés dans l’étude des pratiques de jeu."
                    ),
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyles.textStyle14EbCached()
                )

                //description 2
                Text(
                    modifier = Modifier
                        .padding(top = Spacing.Xsmall.size),
                    text = stringResourceWithPreview(
                        id = R.string.icje_home_instructions,
                        preview = "Tu ne peux choisir qu’une seule réponse à chaque question. \\n\\nPour obtenir des résultats fiables, nous te conseillons d\\'y répondre de la manière la plus sincère et précise possible."
                    ),
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyles.textStyle14EbCached()
                )

                //button
                TextButton(
                    onClick = { onAction(ClickAction.ClickStartTestButton.INSTANCE) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Medium.size),
                    text = stringResourceWithPreview(
                        id = R.string.icje_home_button,
                        preview = "Commencer le test"
                    )
                )
            }
            }

            //description
            var isDataExpanded by remember { mutableStateOf(false) }
            // animateContentSize animates the height change when the body below the header is
            // added or removed. A tap on the section emits ClickPrivacyPolicy; a tap on the header
            // row only toggles isDataExpanded. That flag is held with
            // remember rather than rememberSaveable, so it goes back to false whenever this
            // content leaves composition. The header row's clickable passes indication = null, so
            // tapping it shows no ripple. Inside the row, the title's weight(1f, fill = false)
            // lets it shrink to leave room for the 20.dp icon.
            Section(
                modifier = Modifier.animateContentSize(),
                onClick = { onAction(ClickAction.ClickPrivacyPolicy.INSTANCE) }
            ) {
            // icje.Section lays its content out in a row: the texts of this section stack in a column.
            Column {
                //header
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                isDataExpanded = isDataExpanded.not()
                            },
                        )
                ) {
                    //title
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false),
                        text = stringResourceWithPreview(
                            id = R.string.icje_home_data_title,
                            preview = "Traitement des données personnelles"
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = TextStyles.textStyle16BbCached()
                    )

                    //icon
                    Icon(
                        painter = painterResource(
                            if (isDataExpanded) {
                                // This branch is taken while isDataExpanded is true. That is the
                                // state in which the body below is not rendered.
                                IconResources.expand
                            } else {
                                // This branch is taken while the flag is false, which includes
                                // first composition. In that state the body is visible.
                                IconResources.collapse
                            }
                        ),
                        contentDescription = null,
                        tint = MaterialTheme.colors.textTertiary,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically)
                    )
                }

                // The body is composed while the flag is false. It is therefore visible when the
                // screen first appears. One tap on the header row sets the flag to true and
                // removes this column, and animateContentSize animates the shrinking height. A
                // second tap adds the column back.
                if (isDataExpanded.not()) {
                    //text
                    Column(
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.size),
                        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size)
                    ) {
                        // This is the main notice text. Its spacing to the next text comes from
                        // spacedBy(Xxsmall) on the parent column, not from padding of its own.
                        Text(
                            text = stringResourceWithPreview(
                                id = R.string.icje_home_data_description,
                                preview = "Les données sont collectées afin de mesurer tes habitudes de jeu et si nécessaire adapter notre offre et nos communications dans le cadre de nos obligations en matière de jeu responsable. Nous ne conservons pas tes réponses aux questions mais uniquement ton score final. Pour plus d’informations, tu peux consulter notre"
                            ),
                            color = MaterialTheme.colors.textSecondary,
                            style = TextStyles.textStyle14EbCached()
                        )

                        // This text shows the same string resource as the header title, but in the
                        // secondary colour and the 14 Eb style. It sits Xxsmall below the
                        // description. Tapping it goes to the section's onClick, not to the
                        // header's toggle, because it lies outside the header row.
                        Text(
                            text = stringResourceWithPreview(
                                id = R.string.icje_home_data_title,
                                preview = "Traitement des données personnelles"
                            ),
                            color = MaterialTheme.colors.textSecondary,
                            style = TextStyles.textStyle14EbCached()
                        )
                    }
                }
            }
            }
        }
    }
}

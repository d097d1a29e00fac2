/*
 * Holds shared composable lambdas that draw the result screen's title and body text, plus a sample
 * rendering of that screen. Each lambda takes a TextResource, resolves it through stringResource()
 * and draws it as a Material Text. Its colour is read from MaterialTheme.colors, so it has to be
 * invoked inside a composition. Keeping the lambdas as object properties gives every caller the
 * same lambda instance instead of a new one at each call site.
 */
package com.jaldavex.feature.icje.ui.result

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.tactics.tags.TagVariant
import compose.text.stringResource
import kotlinx.collections.immutable.persistentListOf

internal object ResultComponentSingletons {

    /**
     * The title wraps its content width and leaves only a Spacing.Xsmall gap below, so it sits
     * close to the text that follows.
     */
    val titleLambda: @Composable (TextResource) -> Unit = { text ->
        Text(
            text = text.stringResource(),
            modifier = Modifier.padding(bottom = Spacing.Xsmall.size),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.textStyle16BbCached,
        )
    }

    /**
     * Unlike the title, the body fills the available width, leaves a larger Spacing.Medium gap
     * below and uses its own colour token and text style.
     */
    val bodyLambda: @Composable (TextResource) -> Unit = { content2 ->
        Text(
            text = content2.stringResource(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.Medium.size),
            color = ColorTokens.themeColor146(MaterialTheme.colors),
            style = TextStyles.textStyle14EbCached,
        )
    }

    /**
     * Builds a fixed sample view state so the screen can be drawn without live data. onAction is
     * an empty lambda, so any action raised here is ignored.
     */
    private val preview = @Composable {
        // content1 is passed as a bare TextResource. title, content2 and information are passed as
        // Visibility values. The information entries put <b> and <red> tags inside raw text, so
        // this sample feeds that markup to IcjeResultView.
        IcjeResultView(
            viewState = IcjeResultViewState(
                tagType = TagVariant.POSITIVE,
                tagText = TextResource.RawText("Jeu maîtrisé"),
                title = Visibility.Visible(
                    TextResource.RawText(
                        "Tes résultats montrent que tu sembles avoir des difficultés avec le jeu.",
                    ),
                ),
                content1 = TextResource.RawText(
                    "Ta pratique de jeu pourrait avoir des conséquences sur ta vie et ton entourage.\\n" +
                            "Il est important de garder le contrôle donc nous t’encourageons à reconsidérer tes pratiques de jeu.",
                ),
                content2 = Visibility.Visible(
                    TextResource.RawText(
                        "Nous te conseillons de contacter des interlocuteurs spécialisés dans l'aide aux joueurs, " +
                                "qui pourront t’aider à évaluer la situation et trouver des solutions adaptées :",
                    ),
                ),
                information = Visibility.Visible(
                    persistentListOf(
                        TextResource.RawText(
                            "<b>Joueurs Info Service joignable</b> par téléphone " +
                                    "(<red>09 74 75 13 13</red>, de 8h à 2h, 7j/7, appel non surtaxé) par chat ou en posant une question sur le site",
                        ),
                        TextResource.RawText(
                            "<b>L'association S.O.S Joueurs</b> joignable par téléphone " +
                                    "(<red>09.69.39.55.12</red>, appel non surtaxé).",
                        ),
                    ),
                ),
                secondaryActionViewState = Visibility.visibilityOf(
                    TextResource.RawText("En savoir plus sur le jeu responsable"),
                ),
            ),
            onAction = {},
        )
    }
}

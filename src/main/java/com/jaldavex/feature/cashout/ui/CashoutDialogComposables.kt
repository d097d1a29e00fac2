/*
 * Holds composable lambdas that draw the cashout dialog in three fixed states (error, changed
 * amount and confirmation) with hard-coded French texts and amounts, plus a public lambda that
 * draws a floating informative banner for any given text. Each dialog lambda builds one
 * CashoutDialogState, passes it to CashoutDialogContent with a callback that ignores the result,
 * and does not use the Modifier it receives.
 */
package com.jaldavex.feature.cashout.ui

import accessibility.toAccessibilityText
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.cashout.ui.CashoutDialogState.CashoutDefaultState
import com.jaldavex.feature.cashout.ui.CashoutDialogState.CashoutErrorState
import com.jaldavex.feature.cashout.ui.CashoutDialogState.CashoutReOfferState
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import betting2.Visibility.Visible
import app.text.style.Spacing
import app.text.style.TextStyles

object CashoutDialogComposables {
    /**
     * The error message is wrapped in an AnnotatedString with no spans, so it renders with no
     * extra styling.
     */
    private val errorMessageLambda: @Composable (Modifier) -> Unit = { modifier ->
        CashoutDialogContent(
            CashoutErrorState(AnnotatedString("Nous sommes désolés mais nous n'avons pas pu effectuer ton Cash Out car l'offre n'est plus disponible ou le pari a été suspendu.\n\nMerci de réessayer plus tard."))
        ) { result -> }
    }

    /**
     * The message and two amount strings go in by position, and CashoutReOfferState decides which
     * amount is shown where.
     */
    private val amountChangedLambda: @Composable (Modifier) -> Unit = { modifier ->
        CashoutDialogContent(
            CashoutReOfferState("Le montant de ton Cash Out a évolué, es-tu sûr de vouloir faire un Cash Out ?", "6,15 €", "1,15 €")
        ) { result -> }
    }

    /**
     * Arguments in order: first-bet warning, styled amount line, then the label for the "don't
     * show again" option.
     */
    private val confirmCheckboxLambda: @Composable (Modifier) -> Unit = { modifier ->
        CashoutDialogContent(
            CashoutDefaultState(
                Visible("Tu es sur le point d'effectuer un Cash Out sur ton premier pari, ce qui signifie que tu ne recevras aucun bonus de bienvenue."),
                buildAnnotatedString {
                    append("Tu vas effectuer un Cash Out de")
                    // The span copies only style, family, size and weight from
                    // textStyle14EbCached, so only the amount is emphasized while the lead
                    // sentence keeps the default style.
                    withStyle(
                        SpanStyle(
                            fontStyle = TextStyles.textStyle14EbCached().fontStyle,
                            fontFamily = TextStyles.textStyle14EbCached().fontFamily,
                            fontSize = TextStyles.textStyle14EbCached().fontSize,
                            fontWeight = TextStyles.textStyle14EbCached().fontWeight,
                        )
                    ) {
                        // The leading space keeps the amount apart from "de", since the prefix has
                        // no trailing space.
                        append(" 4,50 €")
                    }
                },
                Visible("Ne plus voir ce message à l’avenir")
            )
        ) { result -> }
    }

    /**
     * The modifier applies bottom padding, then the test tag, then a content description built
     * from the same text via toAccessibilityText.
     */
    val warningBannerLambda: @Composable (String) -> Unit = { text ->
        Banner(
            text = text,
            bannerSpecs = BannerSpecs(
                placement = BannerPlacement.FLOATING,
                type = BannerType.INFORMATIVE
            ),
            modifier = Modifier
                .padding(bottom = Spacing.Small.value())
                .withTestTag("CashoutModalWarningText")
                .semantics { contentDescription = text.toAccessibilityText() },
        )
    }
}

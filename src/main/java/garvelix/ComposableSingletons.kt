/*
 * Holds the row contents and preview renderings for the first document page as Compose lambdas
 * stored once in an object. The two public lambdas have a RowScope receiver, so the caller's Row
 * supplies the layout: a text Column weighted 1f takes whatever width the trailing icon leaves.
 * The two private lambdas render showView once for each value of the GarveLixViewState flag.
 */
package garvelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.documents.ui.garvelix.page1.showView
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import icons.IconResources
import images.painterResource
import resources.stringResourceWithPreview
import strings.DocumentsStringIds
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles

/**
 * Composable lambdas of the first proof-of-address page: the two choice rows and two previews.
 */
object ComposableSingletons {
  val sectionWithTagsLambda: @Composable RowScope.() -> Unit = {
    Column(
      modifier = Modifier.weight(1.0f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The Tag is the column's first child, so it sits above the title, and TagSpecs sets its
      // size to LARGE; only this row carries a Tag.
      Tag(viewState = TagViewState(text = stringResourceWithPreview(DocumentsStringIds.garveLixFastestTag,
            "Le + rapide"), specs =
            TagSpecs(size = TagSize.LARGE)))
      // Xsmall top padding separates the title from the tag above it; the mail row's title has no
      // such padding because nothing sits above it.
      Text(text =
          stringResourceWithPreview(DocumentsStringIds.garveLixSendDocumentTitle,
              "Envoyer un justificatif de domicile"), modifier =
          Modifier.padding(top = Spacing.Xsmall.size), color =
          ColorTokens.themeColor086(MaterialTheme.colors), style =
          TextStyles.textStyle16BbCached())
      // Xxsmall padding, themeColor146 and textStyle14EbCached match the description in
      // sectionLambda, so the secondary text in both rows looks alike.
      Text(text = stringResourceWithPreview(DocumentsStringIds.garveLixSendDocumentDescription,
              "Validé en 2 heures"), modifier =
          Modifier.padding(top = Spacing.Xxsmall.size), color =
          ColorTokens.themeColor146(MaterialTheme.colors), style =
          TextStyles.textStyle14EbCached())
    }
    Icon(painter = painterResource(IconResources.sectionEndIcon), contentDescription = null, modifier =
        Modifier.padding(start = Spacing.Medium.size), tint =
        ColorTokens.themeColor160(MaterialTheme.colors))
  }

  /**
   * Same layout as sectionWithTagsLambda without the Tag, ending with the same trailing icon,
   * whose null contentDescription leaves it out of accessibility announcements.
   */
  val sectionLambda: @Composable RowScope.() -> Unit = {
    Column(
      modifier = Modifier.weight(1.0f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Uses themeColor121 where the other row's title uses themeColor086; the text style is the
      // same in both rows.
      Text(text =
          stringResourceWithPreview(DocumentsStringIds.garveLixCodeByMailTitle,
              "Recevoir un code par courrier"), color =
          ColorTokens.themeColor121(MaterialTheme.colors), style =
          TextStyles.textStyle16BbCached())
      Text(text =
          stringResourceWithPreview(DocumentsStringIds.garveLixCodeByMailDescription,
              "Tu recevras un code par courrier postal sous 4 jours ouvrés"),
          modifier = Modifier.padding(top = Spacing.Xxsmall.size), color =
          ColorTokens.themeColor146(MaterialTheme.colors), style =
          TextStyles.textStyle14EbCached())
    }
    Icon(painter = painterResource(IconResources.sectionEndIcon), contentDescription = null, modifier =
        Modifier.padding(start = Spacing.Medium.size), tint =
        ColorTokens.themeColor160(MaterialTheme.colors))
  }

  /**
   * Renders showView with the state flag set to true; sheetLambdaFalse differs only in that flag.
   */
  private val sheetLambdaTrue: @Composable () -> Unit = {
    showView(state = GarveLixViewState(true), onClickFileType = {

    })
  }

  private val sheetLambdaFalse: @Composable () -> Unit = {
    showView(state = GarveLixViewState(false), onClickFileType = {

    })
  }
}

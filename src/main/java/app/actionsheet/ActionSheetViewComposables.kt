/*
 * Holds composable lambdas that each call ActionSheetView with a fixed state that is already
 * displayed and no-op action and hide callbacks. Each sheet lambda builds its ActionSheetViewState
 * inline and passes one of the empty content lambdas below as the content slot.
 */
package app.actionsheet

import androidx.compose.runtime.Composable
import icons.IconResources

object ActionSheetViewComposables {

    /**
     * Two items with icons. It reads previewContentLambda, which is declared later in the object;
     * this works because the property is read only when the lambda runs, after the object is
     * initialized.
     */
    val fileActionSheetLambda: @Composable () -> Unit = {
        ActionSheetView(
            viewState = ActionSheetViewState(
                isDisplayed = true,
                items = listOf(
                    ActionSheetItemViewState(
                        icon = IconResources.camera,
                        text = "Prendre une photo"
                    ),
                    ActionSheetItemViewState(
                        icon = IconResources.attachment,
                        text = "Envoyer un fichier"
                    ),
                )
            ),
            onAction = {},
            onHide = {},
            content = previewContentLambda
        )
    }

    /**
     * Same two-item sheet, but iconVisible = false hides the icons, so no icon is given.
     */
    val alroZaLambda: @Composable () -> Unit = {
        ActionSheetView(
            viewState = ActionSheetViewState(
                isDisplayed = true,
                items = listOf(
                    ActionSheetItemViewState(
                        iconVisible = false,
                        text = "Partager l'image"
                    ),
                    ActionSheetItemViewState(
                        iconVisible = false,
                        text = "Partager mon pari"
                    ),
                )
            ),
            onAction = {},
            onHide = {},
            content = emptyContentLambda
        )
    }

    val mainContentLambda: @Composable () -> Unit = {

    }

    val previewContentLambda: @Composable () -> Unit = {
    }

    val emptyContentLambda: @Composable () -> Unit = {

    }
}

package documents.upload

/** The choices of the documents action sheet: take a picture, pick one, or nothing. */
sealed interface ActionSheetAction {
    data object NoOpAction : ActionSheetAction

    data object TakePictureAction : ActionSheetAction

    data object GetPictureAction : ActionSheetAction
}

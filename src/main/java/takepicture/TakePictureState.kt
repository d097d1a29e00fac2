package takepicture

/** The camera screen: the document's title and the instructions shown under the preview. */
data class TakePictureState(
    val title: String = "",
    val description: String = "",
)

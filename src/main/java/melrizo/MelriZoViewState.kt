/*
 * Immutable data the modal renders: title, icon resource, tagged message and button label.
 */
package melrizo

data class MelriZoViewState(
  val titleText: String,
  val titleDrawableRes: Int,
  val message: String,
  val buttonText: String,
)

/*
 * Carries the header's title resource, drawable resource id and live flag.
 */
package featureheader

import betting2.TextResource

data class FeatureHeaderViewState(
  val title: TextResource,
  val icon: Int,
  val isLive: Boolean
)

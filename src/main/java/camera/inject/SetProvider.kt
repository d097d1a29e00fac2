/*
 * Acts as a Dagger factory singleton: get and the static provideSet both return the set from
 * ActivationBottomSheetViewState.provideSet and throw if it is null.
 */
package camera.inject

import dagger.internal.Factory
import dagger.internal.Preconditions

internal object SetProvider
  : Factory<MutableSet<Any>> {

  override fun get(): MutableSet<Any> {
    return provideSet()
  }

  @JvmStatic
  fun create(): SetProvider {
    return SetProvider
  }

  @JvmStatic
  fun provideSet(): MutableSet<Any> {
    return Preconditions.checkNotNull(
      ActivationBottomSheetViewState.provideSet(),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}

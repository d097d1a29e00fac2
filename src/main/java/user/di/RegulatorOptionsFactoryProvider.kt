/*
 * Singleton factory for the Moshi regulator-option JsonAdapter.Factory. get delegates to
 * provideRegulatorOptions, which calls UserModule.provideRegulatorOptionsFactory on each use and
 * throws if the result is null.
 */
package user.di

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object RegulatorOptionsFactoryProvider : Factory<JsonAdapter.Factory> {
  @JvmStatic
  fun create(): RegulatorOptionsFactoryProvider = this

  @JvmStatic
  fun provideRegulatorOptions(): JsonAdapter.Factory = Preconditions.checkNotNull(UserModule.provideRegulatorOptionsFactory(), "Cannot return null from a non-@Nullable @Provides method")

  override fun get(): JsonAdapter.Factory {
    return provideRegulatorOptions()
  }
}

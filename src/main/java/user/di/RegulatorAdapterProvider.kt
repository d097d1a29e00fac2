/*
 * Singleton factory for the TypedJsonAdapter that UserModule builds for RegulatorOptionType.
 * create returns the object itself. Both get and provideRegulatorAdapter call the module each
 * time, so every call builds a new adapter, and a null result is rejected.
 */
package user.di

import app.network.di.TypedJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

@Suppress("MemberVisibilityCanBePrivate")
object RegulatorAdapterProvider : Factory<TypedJsonAdapter> {
  @JvmStatic
  fun create(): RegulatorAdapterProvider = this

  @JvmStatic
  fun provideRegulatorAdapter(): TypedJsonAdapter = Preconditions.checkNotNull(UserModule.provideRegulatorAdapter(), "Cannot return null from a non-@Nullable @Provides method")

  override fun get(): TypedJsonAdapter {
    return provideRegulatorAdapter()
  }
}

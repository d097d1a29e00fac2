/*
 * Dagger-style factory for OfferingStreamSource: each get() resolves the IO dispatcher and the
 * gRPC stub from their Providers and builds a new source through createSource. The create function
 * only stores the two Providers, so nothing is resolved until get() is called.
 */
package app.offering.updates

import com.jaldavex.offering.access.api.OfferingStub
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class OfferingStreamSourceProvider(
  private val ioDispatcher: Provider<CoroutineDispatcher>,
  private val stub: Provider<OfferingStub>,
) : dagger.internal.Provider<OfferingStreamSource> {
  override fun get(): OfferingStreamSource {
    return createSource(ioDispatcher.get(), stub.get())
  }

  companion object {
    internal fun createSource(
      ioDispatcher: CoroutineDispatcher,
      stub: OfferingStub,
    ) = OfferingStreamSource(ioDispatcher, stub)

    @JvmStatic
    fun create(
      ioDispatcher: Provider<CoroutineDispatcher>,
      stub: Provider<OfferingStub>,
    ) = OfferingStreamSourceProvider(ioDispatcher, stub)
  }
}

/*
 * Turns Moshi and ErrorReporter Providers into a new SuggestedStakeSerializer on each get().
 * create() wraps the Providers, and createSerializer() serves callers that already have resolved
 * instances.
 */
package app.jalvedor.stakes

import dagger.internal.Factory
import javax.inject.Provider
import com.squareup.moshi.Moshi
import error.logging.ErrorReporter

class SuggestedStakeSerializerProvider (
  private val moshi: Provider<Moshi>,
  private val exceptionLogger: Provider<ErrorReporter>
): Factory<SuggestedStakeSerializer> {
  /**
   * Constructing the serializer also builds its Moshi adapter, so each call repeats that work.
   */
  override fun get(): SuggestedStakeSerializer {
    return createSerializer(
      moshi = moshi.get(),
      exceptionLogger = exceptionLogger.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(moshi: Provider<Moshi>, exceptionLogger: Provider<ErrorReporter>): SuggestedStakeSerializerProvider {
      return SuggestedStakeSerializerProvider(moshi, exceptionLogger)
    }

    fun createSerializer(moshi: Moshi, exceptionLogger: ErrorReporter): SuggestedStakeSerializer {
      return SuggestedStakeSerializer(moshi, exceptionLogger)
    }
  }
}

/*
 * Factory that builds a FraudBlackboxProvider from a Context and an ErrorReporter. get() takes a
 * value from each Provider and constructs a new provider on every call, with no caching. The
 * companion's create() wraps the two Providers, and createFraudBlackboxProvider() constructs
 * directly from plain values.
 */
package app.registration

import android.content.Context
import dagger.internal.Factory
import error.logging.ErrorReporter
import javax.inject.Provider

class FraudBlackboxProviderFactory(
    private val context: Provider<Context>,
    private val exceptionLogger: Provider<ErrorReporter>,
) : Factory<FraudBlackboxProvider> {
  override fun `get`(): FraudBlackboxProvider = FraudBlackboxProviderFactory.Companion.createFraudBlackboxProvider(context.`get`(),
      exceptionLogger.`get`())

  companion object {
    const val DEPENDENCY_COUNT: Int = 8

    @JvmStatic
    fun create(context: Provider<Context>, exceptionLogger: Provider<ErrorReporter>):
         FraudBlackboxProviderFactory = FraudBlackboxProviderFactory(context, exceptionLogger)

    fun createFraudBlackboxProvider(context: Context, exceptionLogger: ErrorReporter): FraudBlackboxProvider
        = FraudBlackboxProvider(context, exceptionLogger)
  }
}

/*
 * Holds a Moshi adapter for SuggestedStakeJson, built once at construction, along with an error
 * reporter.
 */
package app.jalvedor.stakes

import com.jaldavex.galsavex.domain.models.suggestedstake.SuggestedStakeJson
import com.squareup.moshi.Moshi
import error.logging.ErrorReporter

class SuggestedStakeSerializer(
  moshi: Moshi,
  private val exceptionLogger: ErrorReporter
) {
  private val suggestedStakeAdapter = moshi.adapter(SuggestedStakeJson::class.java)
}

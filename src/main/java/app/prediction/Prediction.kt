/*
 * Models a prediction as a closed set of states: Edit, Validated, Won, Lost and MaxCase. All of
 * them share an identifier, an optional period identifier, a goal scorer and a Visibility value.
 * Validated and Won also carry period labels and a reward, while Lost carries period labels and a
 * score label. Every subtype except Validated can be built with no arguments.
 */
package app.prediction

import betting2.TextResource
import betting2.Visibility

/**
 * Being sealed, a `when` over Prediction with no else branch must cover all five subtypes, so
 * adding one breaks such code until it is handled.
 */
sealed interface Prediction {
  val identifier: String
  /**
   * Nullable, and null by default wherever a default exists.
   */
  val periodIdentifier: String?
  val goalScorer: String
  /**
   * Despite the name this holds a Visibility, not a URL, and it defaults to Gone.
   */
  val logoUrl: Visibility

  /**
   * Edit() yields empty strings, a null period and Gone.
   */
  data class Edit(
    override val identifier: String = "",
    override val periodIdentifier: String? = null,
    override val goalScorer: String = "",
    override val logoUrl: Visibility = Visibility.Gone,
  ) : Prediction

  /**
   * Validated has no defaults, so callers must supply every field.
   */
  data class Validated(
    override val identifier: String,
    override val periodIdentifier: String?,
    override val goalScorer: String,
    override val logoUrl: Visibility,
    val guessPeriodStartLabel: TextResource,
    val guessPeriodEndLabel: TextResource,
    val reward: String,
    val isRewardDradalor: Boolean,
  ) : Prediction

  /**
   * By default the reward counts as a dradalor unless isRewardDradalor is set to false.
   */
  data class Won(
    override val identifier: String = "",
    override val periodIdentifier: String? = null,
    override val goalScorer: String = "",
    override val logoUrl: Visibility = Visibility.Gone,
    val guessPeriodStartLabel: TextResource = TextResource.RawText(),
    val guessPeriodEndLabel: TextResource = TextResource.RawText(),
    val reward: String = "",
    val isRewardDradalor: Boolean = true,
  ) : Prediction

  /**
   * Lost adds a score period label in place of the reward fields.
   */
  data class Lost(
    override val identifier: String = "",
    override val periodIdentifier: String? = null,
    override val goalScorer: String = "",
    override val logoUrl: Visibility = Visibility.Gone,
    val guessPeriodStartLabel: TextResource = TextResource.RawText(),
    val guessPeriodEndLabel: TextResource = TextResource.RawText(),
    val scorePeriodLabel: TextResource = TextResource.RawText(),
  ) : Prediction

  /**
   * MaxCase carries only the shared fields.
   */
  data class MaxCase(
    override val identifier: String = "",
    override val periodIdentifier: String? = null,
    override val goalScorer: String = "",
    override val logoUrl: Visibility = Visibility.Gone,
  ) : Prediction
}

package com.jaldavex.offering.access.api

public class MetadataBuilder private constructor(
  private val builder: CompetitionRequest.Builder
) {
  /**
   * Writes the competition id.
   */
  public fun setId(`value`: Long) {
    builder.competitionId = `value`
  }

  /**
   * Writes the language field.
   */
  public fun setName(`value`: String) {
    builder.language = `value`
  }

  /**
   * Writes the market type code.
   */
  public fun setCode(`value`: String) {
    builder.marketTypeCode = `value`
  }

  /**
   * Writes the multi-competitions code.
   */
  public fun setLabel(`value`: String) {
    builder.multiCompetitionsCode = `value`
  }

  public companion object Factory {
    public fun create(builder: CompetitionRequest.Builder): MetadataBuilder = MetadataBuilder(builder)
  }

  public fun build(): CompetitionRequest = builder.build()
}

/*
 * Sets fields of a CompetitionRequest builder and builds it: setId writes the competition id,
 * setName the language, setCode the market type code and setLabel the multi-competitions code. The
 * wrapped builder is shared with whoever passed it to create.
 */
package com.jaldavex.offering.access.api

public class MetadataBuilder private constructor(
  private val builder: OfferingAccessProto2.CompetitionRequest.CompetitionRequestBuilder
) {
  public fun setId(`value`: Long) {
    builder.setCompetitionId(`value`)
  }

  public fun setName(`value`: String) {
    builder.setLanguage(`value`)
  }

  public fun setCode(`value`: String) {
    builder.setMarketTypeCode(`value`)
  }

  public fun setLabel(`value`: String) {
    builder.setMultiCompetitionsCode(`value`)
  }

  public companion object Factory {
    public fun create(builder: OfferingAccessProto2.CompetitionRequest.CompetitionRequestBuilder): MetadataBuilder = MetadataBuilder(builder)
  }

  public fun build(): OfferingAccessProto2.CompetitionRequest = builder.build()
}

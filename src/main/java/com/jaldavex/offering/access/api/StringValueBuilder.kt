package com.jaldavex.offering.access.api

/**
 * Wraps a LanguageRequest builder; instances come only from create.
 */
public class StringValueBuilder private constructor(
  private val builder: LanguageRequest.Builder
) {
  public companion object Factory {
    public fun create(builder: LanguageRequest.Builder): StringValueBuilder =
        StringValueBuilder(builder)
  }

  public fun build(): LanguageRequest = builder.build()

  /**
   * Writes the language field.
   */
  public fun setValue(`value`: String) {
    builder.setLanguage(`value`)
  }
}

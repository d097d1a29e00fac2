/*
 * Sets the language of a LanguageRequest builder through setValue and builds the request.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto2.LanguageRequest

public class StringValueBuilder private constructor(
  private val builder: LanguageRequest.LanguageRequestBuilder
) {
  public companion object Factory {
    public fun create(builder: LanguageRequest.LanguageRequestBuilder): StringValueBuilder =
        StringValueBuilder(builder)
  }

  public fun build(): LanguageRequest = builder.build()

  public fun setValue(`value`: String) {
    builder.setLanguage(`value`)
  }
}

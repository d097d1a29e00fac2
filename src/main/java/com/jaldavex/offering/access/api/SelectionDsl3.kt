/*
 * Fills a selection through its builder, passing each setter to a differently named builder field:
 * label goes to category id, description to language and amount to match id.
 */
package com.jaldavex.offering.access.api

/**
 * Kotlin DSL wrapper around a [ToggleMyCombiUseCase.Selection.SelectionBuilder]; only setters are exposed.
 */
class SelectionDsl3 private constructor(
  private val _builder: ToggleMyCombiUseCase.Selection.SelectionBuilder
) {
  fun setLabel(`value`: String) {
    _builder.setCategoryId(value)
  }

  fun setDescription(`value`: String) {
    _builder.setLanguage(value)
  }

  fun setAmount(`value`: Long) {
    _builder.setMatchId(value)
  }

  fun build(): ToggleMyCombiUseCase.Selection = _builder.build()

  companion object {
    fun create(builder: ToggleMyCombiUseCase.Selection.SelectionBuilder): SelectionDsl3 =
        SelectionDsl3(builder)
  }
}

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Kotlin DSL wrapper around an [AccessApiProto.Slider.SliderBuilder].
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SliderValuesDsl private constructor(
  private val _builder: AccessApiProto.Slider.SliderBuilder
) {
  val sliderValues: DslList<AccessApiProto.Match, DslProxy>
      @JvmName("_getSliderValues")
      get() = DslList(_builder.getSliderValuesList())

  /**
   * The receiver only scopes this call to sliderValues. The items are appended to the builder, not
   * to the list object.
   */
  fun DslList<AccessApiProto.Match, DslProxy>.addAllSliderValues(`values`: Iterable<AccessApiProto.Match>) {
    _builder.addAllSliderValues(values)
  }

  fun DslList<AccessApiProto.Match, DslProxy>.clearSliderValues() {
    _builder.clearSliderValues()
  }

  fun build(): AccessApiProto.Slider = _builder.build()

  companion object {
    // Shares the passed builder, so edits made through either side show up in build().
    fun create(builder: AccessApiProto.Slider.SliderBuilder): SliderValuesDsl =
        SliderValuesDsl(builder)
  }
}

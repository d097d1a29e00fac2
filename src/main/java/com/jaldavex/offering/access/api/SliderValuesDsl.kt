/*
 * Fills the repeated sliderValues field of a slider through a builder the caller supplies, then
 * builds the message; create is the only way to get an instance.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Kotlin DSL wrapper around an [AccessApiProto.Slider.Builder].
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SliderValuesDsl private constructor(
  private val _builder: AccessApiProto.Slider.Builder
) {
  /**
   * Each read wraps the builder's current list, so a read taken after addAllSliderValues shows the
   * added values.
   */
  val sliderValues: DslList<AccessApiProto.SliderValue, DslProxy>
      @JvmName("_getSliderValues")
      get() = DslList(_builder.getSliderValuesList())

  fun DslList<AccessApiProto.SliderValue, DslProxy>.addAllSliderValues(`values`: Iterable<AccessApiProto.SliderValue>) {
    _builder.addAllSliderValues(values)
  }

  /**
   * Called as sliderValues.clearSliderValues(); the receiver is not used, and the builder's field
   * is emptied.
   */
  fun DslList<AccessApiProto.SliderValue, DslProxy>.clearSliderValues() {
    _builder.clearSliderValues()
  }

  fun build(): AccessApiProto.Slider = _builder.build()

  companion object {
    fun create(builder: AccessApiProto.Slider.Builder): SliderValuesDsl =
        SliderValuesDsl(builder)
  }
}

package com.jaldavex.offering.access.api

/**
 * Shares the caller's builder, so setters here change it directly.
 */
class DoubleValueDsl private constructor(
    private val builder: VelvaRoModel.Builder
) {

    companion object {
        fun create(
            builder: VelvaRoModel.Builder
        ): DoubleValueDsl = DoubleValueDsl(
            builder = builder
        )
    }

    fun setNumber(value: Double) {
        builder.number = value
    }

    fun setValue(value: LiveMatchState) {
        builder.value = value
    }

    /**
     * Returns an immutable snapshot that later setter calls leave unchanged.
     */
    fun build(): VelvaRoModel {
        return builder.build()
    }
}

/*
 * Wraps a CompetitionSearchRequest builder behind read-write properties. Each property forwards to
 * one builder field stored under a different name. Instances come only from Factory.create, and
 * build produces the request from the fields set so far.
 */
package com.jaldavex.offering.access.api

class CountedItemDsl private constructor(
    private val builder: AccessApiProto5.CompetitionSearchRequest.Builder,
) {
    fun build(): AccessApiProto5.CompetitionSearchRequest = builder.build()

    /**
     * Reads and writes the builder's language field.
     */
    var label: String
        get() = builder.language
        set(value) {
            builder.setLanguage(value)
        }

    /**
     * Maps to the builder's limit field, while index maps to offset and description to sportCode.
     */
    var count: Int
        get() = builder.limit
        set(value) {
            builder.setLimit(value)
        }

    var title: String
        get() = builder.marketTypeCode
        set(value) {
            builder.setMarketTypeCode(value)
        }

    var subtitle: String
        get() = builder.multiCompetitionCode
        set(value) {
            builder.setMultiCompetitionCode(value)
        }

    var index: Int
        get() = builder.offset
        set(value) {
            builder.setOffset(value)
        }

    var description: String
        get() = builder.sportCode
        set(value) {
            builder.setSportCode(value)
        }

    companion object Factory {
        fun create(builder: AccessApiProto5.CompetitionSearchRequest.Builder): CountedItemDsl =
            CountedItemDsl(builder)
    }
}

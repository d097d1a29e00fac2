package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Wraps a MatchRequest builder; every setter and addAll writes straight into it, and build() reads
 * whatever the builder holds at that moment.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class CombinationDsl private constructor(
    private val builder: AccessApiProto3.MatchRequest.MatchRequestBuilder,
) {
    /**
     * Add all entries to combinations
     * @param values The values to add
     */
    public fun DslList<String, DslProxy>.addAllCombinations(values: Iterable<String>) {
        // The DslList receiver limits this call to the combinations property, e.g.
        // combinations.addAllCombinations(listOf("a", "b")).
        builder.addAllCombinations(values)
    }

    public val combinations: DslList<String, DslProxy>
        get() = DslList(builder.getCombinationsList())
    /**
     * Write-only: reading throws UnsupportedOperationException, so only assignment works.
     */
    public var language: String
        get() = throw UnsupportedOperationException("language can't be used in a get method!")
        set(value) {
            builder.setLanguage(value)
        }
    public var version: Long
        get() = throw UnsupportedOperationException("version can't be used in a get method!")
        set(value) {
            builder.setMatchId(value)
        }
    public fun build(): AccessApiProto3.MatchRequest {
        val matchRequest = builder.build()
        return matchRequest
    }

    public companion object {
        public fun create(
            builder: AccessApiProto3.MatchRequest.MatchRequestBuilder,
        ): CombinationDsl = CombinationDsl(builder)
    }
}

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
    public fun DslList<AccessApiProto3.SelectionKey, DslProxy>.addAllCombinations(values: Iterable<AccessApiProto3.SelectionKey>) {
        // The DslList receiver limits this call to the combinations property, e.g.
        // combinations.addAllCombinations(keys).
        builder.addAllCombinations(values)
    }

    /** `combinations += keys` adds the keys after those already set. */
    public operator fun DslList<AccessApiProto3.SelectionKey, DslProxy>.plusAssign(values: Iterable<AccessApiProto3.SelectionKey>) {
        addAllCombinations(values)
    }

    public val combinations: DslList<AccessApiProto3.SelectionKey, DslProxy>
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

/** The MyCombi request: `matchRequest { version = matchId; language = ...; combinations += keys }`. */
public inline fun matchRequest(block: CombinationDsl.() -> Unit): AccessApiProto3.MatchRequest =
    CombinationDsl.create(AccessApiProto3.MatchRequest.newBuilder()).apply(block).build()

/**
 * One selection of a MyCombi request. The first-commit builder only has setters, so the properties
 * are write-only, as in [CombinationDsl].
 */
public class SelectionKeyDsl(private val builder: AccessApiProto3.SelectionKey.SelectionKeyBuilder) {
    public var marketId: Long
        get() = throw UnsupportedOperationException("marketId can't be used in a get method!")
        set(value) {
            builder.setMarketId(value)
        }
    public var selectionId: Long
        get() = throw UnsupportedOperationException("selectionId can't be used in a get method!")
        set(value) {
            builder.setSelectionId(value)
        }

    public fun build(): AccessApiProto3.SelectionKey = builder.build()
}

public inline fun selectionKey(block: SelectionKeyDsl.() -> Unit): AccessApiProto3.SelectionKey =
    SelectionKeyDsl(AccessApiProto3.SelectionKey.newBuilder()).apply(block).build()

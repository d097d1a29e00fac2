package app.bet.mapping2

/** [Transformer] implementation that returns unmodified objects. */
internal class IdentityEventMapper : Transformer {
    override fun apply(event: Any) = event

    /**
     * Instances hold no state, so all compare equal and share one constant hash.
     */
    override fun equals(other: Any?) = other is IdentityEventMapper
    override fun hashCode() = 0
}

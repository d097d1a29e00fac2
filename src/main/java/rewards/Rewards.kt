package rewards

/**
 * The rewards of one challenge prize (a probability or a ranking row), in display order.
 */
data class Rewards(val rewards: List<Reward>)

sealed interface Reward {
    /** A money amount, already formatted for display. */
    data class Amount(val amount: String) : Reward

    /** A gift item, drawn as the gift icon. */
    class Item : Reward
}

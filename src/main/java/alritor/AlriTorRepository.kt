package alritor

/**
 * What the bet-slip animation banners remember: whether the banner's animation was already shown
 * (dismissed), and how many selections the slip held when the banner last updated.
 */
interface AlriTorRepository {
    fun isDismissed(): Boolean

    fun setDismissed(dismissed: Boolean)

    /**
     * Marks the multiplus animation as shown; it shares the dismissed flag with the others.
     */
    fun setEnabled(enabled: Boolean)

    fun getLastNumberOfSelection(): Int

    fun setLastNumberOfSelection(numberOfSelection: Int)
}

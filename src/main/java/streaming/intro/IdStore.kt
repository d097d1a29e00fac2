package streaming.intro

/**
 * The ids of the events whose streaming intro was already shown.
 */
interface IdStore {
    fun addId(id: Long)

    fun getIds(): List<Long>

    fun clearIds()
}

/*
 * Describes text to show as raw text, as a singular resource id with format arguments, or as a
 * plural resource id with a count and arguments.
 */
package betting2

sealed interface TextResource {

  data class RawText(val text: String = "") : TextResource {
    override fun toString(): String {
      return "Raw(text=$text)"
    }
  }

  data class SingularText(
    val id: Int = 0,
    val formatArgs: List<Any> = emptyList()
  ) : TextResource {

    /**
     * Lets callers pass format arguments inline; for example, SingularText(5, 3, "x") stores
     * formatArgs as listOf(3, "x").
     */
    constructor(id: Int, vararg formatArgs: Any) : this(id, formatArgs.asList())

    override fun toString(): String {
      return "Singular(id=$id, formatArgs=$formatArgs)"
    }
  }

  data class PluralText(
    val id: Int,
    val count: Int,
    val formatArgs: List<Any>
  ) : TextResource {

    override fun toString(): String {
      return "Plural(id=$id, count=$count, formatArgs=$formatArgs)"
    }
  }
}

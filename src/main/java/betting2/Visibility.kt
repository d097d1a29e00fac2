/*
 * Wraps optional data as Visible or Gone; visibilityOf picks Gone only for null, so any non-null
 * value, even false or 0, becomes Visible.
 */
package betting2

sealed interface Visibility {

  companion object {

    fun visibilityOf(data: Any?): Visibility {
      return if (data == null) {
        Gone
      } else {
        Visible(data)
      }
    }
  }

  data class Visible<out T>(val data: T) : Visibility {

    override fun toString(): String {
      return "Visible(data=$data)"
    }
  }

  object Gone : Visibility {

    override fun equals(other: Any?): Boolean = other is Gone

    override fun hashCode(): Int = 589798712

    override fun toString() = "Gone"
  }
}

/*
 * Models where an image comes from: nothing, a URL string or an integer resource id, and getValue
 * returns that payload.
 */
package betting2

sealed class ImageSource(private val external: Boolean) {

  /**
   * Always null here, so NoImage, which does not override getValue, yields null.
   */
  private val value: Any? = null

  open fun getValue(): Any? {
    return value
  }

  object NoImage : ImageSource(false) {
    override fun equals(other: Any?): Boolean = other is NoImage

    override fun hashCode(): Int = 1417421739

    override fun toString() = "None"
  }

  data class UrlImage(val url: String) : ImageSource(true) {
    override fun getValue(): String {
      return url
    }

    override fun toString() = "Url(url=$url)"
  }

  data class ResourceImage(val resId: Int) : ImageSource(true) {
    override fun getValue(): Int {
      return resId
    }

    override fun toString() = "Resource(resId=$resId)"
  }
}

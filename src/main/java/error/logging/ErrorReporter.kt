/*
 * Sends a throwable to Timber at a log priority chosen by the injected ErrorPolicy mappers. If no
 * mapper matches, it logs at Log.ERROR. report first unwraps a CompositeException that holds a
 * single exception. resolveCode then asks the mappers in sorted order, and the first matching
 * class sets the priority.
 */
package error.logging

import android.util.Log
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

class ErrorReporter(mappers: Set<ErrorPolicy>) {
  /**
   * Mappers with a higher priority are asked first.
   */
  private val mappers: List<ErrorPolicy> = mappers.sortedWith(
    PriorityComparator()
  )

  // Orders mappers by their priority
  class PriorityComparator : Comparator<ErrorPolicy> {
    // Sorts in ascending order of the priority value: for mappers with priorities 1 and 3, the
    // mapper with 1 is asked first.
    override fun compare(mapper1: ErrorPolicy, mapper2: ErrorPolicy): Int {
      return compareValues(mapper1.priority, mapper2.priority)
    }
  }

  private fun resolveCode(
    e: Throwable
  ): Int? {
    for (mapper in mappers) {
      val errors = mapper.getPriorities(e)
      // Takes the first key class that the throwable is, or is caused by, in the map's iteration
      // order. The first mapper with any match wins.
      errors.keys.firstOrNull { e.isOrCausedBy(it) }?.let {
        return errors[it]
      }
    }
    return null
  }

  fun report(
    t: Throwable,
    message: String? = null,
  ) {
    // A composite holding exactly one exception is replaced by that exception, so mappers see the
    // real error. Larger composites stay whole.
    val throwable = if (t is CompositeException && t.size() == 1) {
      t.exceptions[0]
    } else {
      t
    }
    resolveCode(throwable)?.let {
      if (message != null) {
        Timber.log(it, throwable, message)
      } else {
        Timber.log(it, throwable)
      }
    } ?: run {
      // No mapper matched, so the throwable is logged as an error.
      if (message != null) Timber.log(Log.ERROR, throwable, message)
      else Timber.log(Log.ERROR, throwable)
    }
  }
}

package error.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

  override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
    FirebaseCrashlytics.getInstance().run {
      // Only INFO and above reach the Crashlytics log, as in "W/Net: timeout".
      if (priority >= Log.INFO) {
        val priorityName = when (priority) {
          Log.INFO -> "I"
          Log.WARN -> "W"
          Log.ERROR -> "E"
          Log.ASSERT -> "A"
          else -> "?"
        }
        log("$priorityName/$tag: $message")
      }
      // Exceptions are recorded only at WARN or above and only when one is given.
      if (priority >= Log.WARN && throwable != null) recordException(throwable)
    }
  }

  companion object {

    var reporter: ErrorReporter? = null

    /**
     * Sometimes we want to record exceptions caught without re-throwing it, for this we have the
     * method report.
     */
    fun report(throwable: Throwable) {
      try {
        reporter?.report(throwable)
      } catch (outOfMemory: OutOfMemoryError) {
        reporter?.report(rootCause(throwable))
      }
    }

    /**
     * Steps one level: first inner exception of a non-empty composite, else the cause. Null ends
     * the chain. logAll also writes each inner message to Crashlytics.
     */
    private fun unwrapOnce(throwable: Throwable, logAll: Boolean): Throwable? {
      if (throwable is CompositeException && throwable.exceptions.size > 0) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (logAll) {
          for ((index, compositeException) in throwable.exceptions.withIndex()) {
            crashlytics.log("Reduce Composite [$index] ${compositeException.message}")
            crashlytics.log("Localized message= ${compositeException.localizedMessage}")
          }
        }
        return throwable.exceptions[0]
      }
      return throwable.cause
    }

    /**
     * Walks down the exception chain, taking the first inner exception of composite exceptions,
     * so that at most 5 levels remain below the returned exception.
     */
    fun rootCause(throwable: Throwable): Throwable {
      var levelCount: Int = 0
      var checkCause: Throwable? = unwrapOnce(throwable, logAll = false)
      // Counts the levels below the given throwable, so a chain with 8 causes below it gives 8.
      while (checkCause != null) {
        checkCause = unwrapOnce(checkCause, logAll = false)
        levelCount++
      }
      // If there are at most 5 levels below this exception, keep it as is
      if (levelCount <= 5) return throwable
      // Otherwise go down the chain, logging composite contents, until at most 5 levels remain
      var minimized: Throwable = throwable
      var cause: Throwable? = unwrapOnce(throwable, logAll = false)
      // With 8 levels it steps down three times and returns the third cause, which has 5 levels
      // below it.
      while (cause != null && levelCount > 5) {
        minimized = cause
        cause = unwrapOnce(minimized, logAll = true)
        levelCount--
      }
      return minimized
    }
  }
}

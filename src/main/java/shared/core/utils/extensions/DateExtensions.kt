package shared.core.utils.extensions

import java.util.Date
import java.util.concurrent.TimeUnit

/** A new date [amount] [unit]s after this one; this date is left unchanged. */
fun Date.plus(amount: Long, unit: TimeUnit): Date = Date(time + unit.toMillis(amount))

/*
 * Converts BigDecimal to Decimal via Double, losing precision beyond Double.
 */
package app.conversion

import betting4.Decimal
import java.math.BigDecimal

fun BigDecimal.toMoney() = Decimal(toDouble())

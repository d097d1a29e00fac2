/*
 * Builds Decimal amounts from Double and Int values, and turns a null amount into zeroAmount.
 */
package betting4

val zeroAmount: Decimal = Decimal(0.0)

val emptyAmount: Decimal = Decimal(0.0)

fun Double.ofDouble(): Decimal = Decimal(this)

fun Int.ofInt(): Decimal = Decimal(this.toDouble())

fun Decimal?.amountOrZero(): Decimal = this ?: zeroAmount

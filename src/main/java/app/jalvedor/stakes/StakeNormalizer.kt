package app.jalvedor.stakes

import java.math.BigDecimal
import java.math.RoundingMode

// Rounds up to one decimal place, then widens to a scale of two
fun BigDecimal.normalize(): BigDecimal {
  // Ceiling rounds toward positive: 2.31 gives 2.40, -2.31 gives -2.30; widening never needs
  // rounding.
  return setScale(1, BigDecimal.ROUND_CEILING)
    .setScale(2, RoundingMode.UNNECESSARY)
}

package app.text.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing scale, on a 4 dp grid: the named steps and the numbered ones (SpaceN = N / 25 dp). */
enum class Spacing(@get:JvmName("getValue") override val value: Dp) : DpToken {
    Xxxsmall(2.dp),
    Xxsmall(4.dp),
    Xsmall(8.dp),
    Small(12.dp),
    Medium(16.dp),
    Large(20.dp),
    Xlarge(24.dp),
    Xxlarge(32.dp),
    Xxxlarge(40.dp),
    Space50(2.dp),
    Space100(4.dp),
    Space200(8.dp),
    Space300(12.dp),
    Space400(16.dp),
    Space500(20.dp),
    Space600(24.dp),
    Space800(32.dp),
    Space1000(40.dp);

    @get:JvmName("getSize")
    override val size: Dp get() = value

    @get:JvmName("getDpValue")
    val Dp: Dp get() = value
}

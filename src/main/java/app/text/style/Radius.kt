package app.text.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii: the named steps and the numbered ones (RadiusN = N / 25 dp). */
enum class Radius(@get:JvmName("getValue") override val value: Dp) : DpToken {
    Zero(0.dp),
    Xsmall(2.dp),
    Small(4.dp),
    Medium(8.dp),
    Intermediate(12.dp),
    Large(16.dp),
    Xlarge(24.dp),
    Radius200(8.dp),
    Radius400(16.dp),
    Radius600(24.dp);

    @get:JvmName("getSize")
    override val size: Dp get() = value

    @get:JvmName("getDp")
    override val dp: Dp get() = value

    @get:JvmName("getDpValue")
    val Dp: Dp get() = value
}

package capture

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/**
 * The torch button's icons on the IBAN scan screen.
 */
object TorchIcons {
    @DrawableRes
    val ON: Int = R.drawable.ic_torch_on

    @DrawableRes
    val OFF: Int = R.drawable.ic_torch_off
}

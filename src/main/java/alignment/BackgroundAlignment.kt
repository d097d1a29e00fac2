package alignment

import androidx.compose.ui.Alignment

/** Where the winnings screens' background art is anchored when it is cropped: its top. */
val backgroundAlignment: Alignment = Alignment.TopCenter

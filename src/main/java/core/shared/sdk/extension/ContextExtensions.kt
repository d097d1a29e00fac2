package core.shared.sdk.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with the number filled in; the user still places the call. */
fun Context.callPhone(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}

/** Opens an email app with the recipient and subject filled in. */
fun Context.sendEmail(email: String, subject: String) {
    startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
    )
}

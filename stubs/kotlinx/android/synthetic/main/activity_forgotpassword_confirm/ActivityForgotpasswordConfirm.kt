/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_forgotpassword_confirm.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_forgotpassword_confirm

import android.app.Activity
import android.view.View
import com.jaldavex.androidsportmodule.features.register.password.PasswordFieldView
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.R

val Activity.forgot_password_confirm_button: RoundedButton
    get() = findViewById<RoundedButton>(R.id.forgot_password_confirm_button)!!

internal val Activity.forgot_password_confirm_password: PasswordFieldView
    get() = findViewById<PasswordFieldView>(R.id.forgot_password_confirm_password)!!

val Activity.forgot_password_confirm_toolbar: View
    get() = findViewById<View>(R.id.forgot_password_confirm_toolbar)!!

/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_forgotpassword_request.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_forgotpassword_request

import android.app.Activity
import android.view.View
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.R

val Activity.forgot_password_request_button: RoundedButton
    get() = findViewById<RoundedButton>(R.id.forgot_password_request_button)!!

val Activity.forgot_password_request_email: TextFieldView
    get() = findViewById<TextFieldView>(R.id.forgot_password_request_email)!!

val Activity.forgot_password_request_toolbar: View
    get() = findViewById<View>(R.id.forgot_password_request_toolbar)!!

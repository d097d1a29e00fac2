/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_personal_information.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_personal_information

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.R

/**
 * Every accessor here searches the view tree again on each read, unlike the Kotlin Android
 * Extensions plugin, which cached the views it found in a per-activity map after the first lookup.
 */
val Activity.personal_information_button: RoundedButton
    get() = findViewById<RoundedButton>(R.id.personal_information_button)!!

val Activity.personal_information_form: View
    get() = findViewById<View>(R.id.personal_information_form)!!

val Activity.personal_information_text_field_address: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_address)!!

val Activity.personal_information_text_field_address2: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_address2)!!

val Activity.personal_information_text_field_city: FormFieldTown
    get() = findViewById<FormFieldTown>(R.id.personal_information_text_field_city)!!

val Activity.personal_information_text_field_email: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_email)!!

val Activity.personal_information_text_field_lastname: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_lastname)!!

val Activity.personal_information_text_field_phone_number: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_phone_number)!!

val Activity.personal_information_text_field_surname: TextFieldView
    get() = findViewById<TextFieldView>(R.id.personal_information_text_field_surname)!!

val Activity.progressBar_loader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar_loader)!!

val Activity.toolbar: View
    get() = findViewById<View>(R.id.toolbar)!!

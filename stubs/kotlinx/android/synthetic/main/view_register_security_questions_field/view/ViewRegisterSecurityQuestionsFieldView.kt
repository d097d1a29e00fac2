/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_security_questions_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_security_questions_field.view

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import reg.jaldavex.sport.R

val View.securityQuestionsInputLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.securityQuestionsInputLayout)!!

val View.securityQuestionsTextView: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.securityQuestionsTextView)!!

val View.securityQuestionsTitle: TextView
    get() = findViewById<TextView>(R.id.securityQuestionsTitle)!!

val View.securityQuestionsUnderline: View
    get() = findViewById<View>(R.id.securityQuestionsUnderline)!!

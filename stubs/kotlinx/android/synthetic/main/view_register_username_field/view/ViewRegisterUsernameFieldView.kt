/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_username_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_username_field.view

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import reg.jaldavex.sport.R

val View.registerSuggestion1: TextView
    get() = findViewById<TextView>(R.id.registerSuggestion1)!!

val View.registerSuggestion2: TextView
    get() = findViewById<TextView>(R.id.registerSuggestion2)!!

val View.registerSuggestion3: TextView
    get() = findViewById<TextView>(R.id.registerSuggestion3)!!

val View.registerSuggestionLayout: View
    get() = findViewById<View>(R.id.registerSuggestionLayout)!!

val View.registerSuggestionTitle: TextView
    get() = findViewById<TextView>(R.id.registerSuggestionTitle)!!

val View.registerUsernameError: TextView
    get() = findViewById<TextView>(R.id.registerUsernameError)!!

val View.registerUsernameText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.registerUsernameText)!!

val View.registerUsernameTil: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.registerUsernameTil)!!

val View.registerUsernameUnderline: View
    get() = findViewById<View>(R.id.registerUsernameUnderline)!!

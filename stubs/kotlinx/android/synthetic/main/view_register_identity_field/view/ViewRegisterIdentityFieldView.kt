/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_identity_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_identity_field.view

import android.view.View
import com.jaldavex.androidsportmodule.features.register.identity.CivilIdFieldView
import com.jaldavex.androidsportmodule.features.register.identity.TaxNumberFieldView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import reg.jaldavex.sport.R

val View.formFieldForeignerIdentityId: TextFieldView
    get() = findViewById<TextFieldView>(R.id.formFieldForeignerIdentityId)!!

val View.formFieldIdentityForeignerTaxNumber: TaxNumberFieldView
    get() = findViewById<TaxNumberFieldView>(R.id.formFieldIdentityForeignerTaxNumber)!!

val View.formFieldIdentityId: CivilIdFieldView
    get() = findViewById<CivilIdFieldView>(R.id.formFieldIdentityId)!!

val View.formFieldIdentityTaxNumber: TaxNumberFieldView
    get() = findViewById<TaxNumberFieldView>(R.id.formFieldIdentityTaxNumber)!!

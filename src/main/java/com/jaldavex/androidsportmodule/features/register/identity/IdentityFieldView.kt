/*
 * Combines four child input fields into one FormField of IdentityData: a local pair (civil ID and
 * tax number) and a foreigner pair (foreign ID and foreign tax number). updateFieldsForCountry
 * shows one pair, hides the other and records the choice in noId. setData, getData and isValid
 * then read noId to choose which fields to use.
 */
package com.jaldavex.androidsportmodule.features.register.identity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.show
import kotlinx.android.synthetic.main.view_register_identity_field.view.*

class IdentityFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FormField<IdentityData> {
    // True while the foreigner pair is in use; it starts false. Setting it directly does not
    // change which fields are visible.
    var noId = false

    private var changeListener: (() -> Unit)? = null
    var defaultCountry: Country? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_identity_field, this, true)
    }

    fun setOptInListener(listener: (Boolean) -> Unit) {
        // Opt-in is not handled by this field.
    }

    override fun notifyChange() {
        changeListener?.invoke()
    }

    // Calling this again replaces the stored listener. Each child is rewired to notifyChange, so
    // an edit in any of the four fields reaches it.
    override fun setChangeListener(listener: () -> Unit) {
        changeListener = listener
        formFieldIdentityId.setChangeListener { notifyChange() }
        formFieldForeignerIdentityId.setChangeListener { notifyChange() }
        formFieldIdentityTaxNumber.setChangeListener { notifyChange() }
        formFieldIdentityForeignerTaxNumber.setChangeListener { notifyChange() }
    }

    // Null parts leave the matching child untouched. The tax number goes to the field that noId
    // selects, so before updateFieldsForCountry has run it lands in the local tax field.
    override fun setData(data: IdentityData) {
        data.civilId?.let {
            formFieldIdentityId.setData(it)
        }
        data.taxNumber?.let {
            if (noId) {
                formFieldIdentityForeignerTaxNumber.setData(it)
            } else {
                formFieldIdentityTaxNumber.setData(it)
            }
        }
        data.foreignerId?.let {
            formFieldForeignerIdentityId.setData(it)
        }
    }

    // Both ID fields are read whatever their visibility; only the tax number depends on noId.
    override fun getData(): IdentityData {
        return IdentityData(
            formFieldIdentityId.getData(),
            if (noId) formFieldIdentityForeignerTaxNumber.getData() else formFieldIdentityTaxNumber.getData(),
            formFieldForeignerIdentityId.getData()
        )
    }

    fun updateFieldsForCountry(country: Country?) {
        // With a null country or no defaultCountry nothing changes. Example: if country equals
        // defaultCountry, the local pair is shown and noId is false; for any other country the
        // foreigner pair is shown and noId is true.
        country?.let {
            defaultCountry?.let { defCountry ->
                noId = if (defCountry == it) {
                    formFieldIdentityId.show()
                    formFieldIdentityTaxNumber.show()
                    formFieldForeignerIdentityId.hide()
                    formFieldIdentityForeignerTaxNumber.hide()
                    false
                } else {
                    formFieldIdentityId.hide()
                    formFieldIdentityTaxNumber.hide()
                    formFieldForeignerIdentityId.show()
                    formFieldIdentityForeignerTaxNumber.show()
                    true
                }
            }
        }
    }

    override fun isValid(): Boolean {
        // Only the fields shown for the chosen country are checked.
        return if (noId) {
            formFieldForeignerIdentityId.isValid() && formFieldIdentityForeignerTaxNumber.isValid()
        } else {
            // The local pair is checked through the children's view models, not their own isValid.
            formFieldIdentityId.viewModel.isValid() && formFieldIdentityTaxNumber.viewModel.isValid()
        }
    }
}

/*
 * Offers a two-option gender choice through a radio group, as a form field that is always valid
 * and starts as MALE. Any check change in the group recomputes the stored gender from the male
 * button and then calls the change and action listeners. setData checks the matching button, and
 * the group reports this change through the same listener.
 */
package com.jaldavex.androidsportmodule.features.register

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.jaldavex.androidusermodule.domain.register.Gender
import com.common.app.R
import java.util.HashMap

class GenderFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormField<Gender> {
    /**
     * Returned by getData; stays MALE until a button is checked.
     */
    private var gender: Gender =
        Gender.MALE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_gender_field, this, true)
        (findCachedView(R.id.radioGroupGender) as RadioGroup).setOnCheckedChangeListener { _, _ ->
            gender = if ((findCachedView(R.id.radioMale) as RadioButton).isChecked) {
                Gender.MALE
            } else {
                Gender.FEMALE
            }
            notifyListeners()
        }
    }
    /**
     * There is always a value, so the field never blocks the form.
     */
    override fun isValid(): Boolean {
        return true
    }


    private var onChange: (() -> Unit)? = null
    private var onAction: (() -> Unit)? = null

    /**
     * The change listener runs before the action listener, and either may be unset.
     */
    fun notifyListeners() {
        onChange?.invoke()
        onAction?.invoke()
    }

    override fun setChangeListener(listener: () -> Unit) {
        onChange = listener
    }

    override fun setActionListener(action: () -> Unit) {
        onAction = action
    }

    override fun getData(): Gender {
        return gender
    }

    /**
     * For example setData(FEMALE) unchecks radioMale and checks radioFemale, which updates gender
     * through the group listener.
     */
    override fun setData(data: Gender) {
        (findCachedView(R.id.radioMale) as RadioButton).isChecked = data == Gender.MALE
        (findCachedView(R.id.radioFemale) as RadioButton).isChecked = data == Gender.FEMALE
    }

    private var cachedViews: HashMap<Int, View>? = null

    /**
     * Returns the child view with the given id, caching the lookup.
     *
     * @param viewId id of child view
     * @return view
     */
    fun findCachedView(viewId: Int): View {
        // Created lazily on the first lookup.
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        return cachedViews!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }
}

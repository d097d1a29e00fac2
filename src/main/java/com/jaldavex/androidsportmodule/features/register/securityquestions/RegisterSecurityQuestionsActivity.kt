/*
 * Shows the list of security questions in a generic picker screen and returns the one the user
 * picks. The activity supplies its toolbar, its dependencies, the picker and a rule for matching
 * items by id to the shared picker base. `newIntent` packs the questions and the current selection
 * as extras. A private picker subclass only decides each row's label.
 */
package com.jaldavex.androidsportmodule.features.register.securityquestions

import android.content.Context
import android.content.Intent
import android.view.View
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.picker.GenericPicker
import com.jaldavex.androidsportmodule.features.register.picker.RegisterGenericPickerActivity
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion

class RegisterSecurityQuestionsActivity : RegisterGenericPickerActivity<SecurityQuestion>(), ToolbarOwner {

    /**
     * The cast throws if the layout's toolbar view is not a JaldavexToolbar.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar {
        return findViewById<View>(R.id.toolbar) as JaldavexToolbar
    }

    override fun injectDependencies() {
        // Injection fills the activity's dependencies from the sport injector and must run before
        // any of them are read.
        sportInjector.inject(this)
    }

    override fun createPicker(context: Context, items: List<SecurityQuestion>, selectedItem: SecurityQuestion?, onItemSelected: (SecurityQuestion) -> Unit): GenericPicker<SecurityQuestion> {
        return SecurityQuestionPicker(context, items, selectedItem, onItemSelected)
    }

    /**
     * Two questions match when their ids are equal. A null `right` gives false unless `left.id` is
     * itself null.
     */
    override fun isSameItem(left: SecurityQuestion, right: SecurityQuestion?): Boolean {
        return left.id == right?.id
    }

    companion object {

        fun newIntent(context: Context, questions: ArrayList<SecurityQuestion>, selectedItem: SecurityQuestion?): Intent {
            val intent = Intent(context, RegisterSecurityQuestionsActivity::class.java)
            // The extras go under the keys "items" and "selectedItem". Whatever reads them must
            // use the same keys.
            intent.putParcelableArrayListExtra("items", questions)
            intent.putExtra("selectedItem", selectedItem)
            return intent
        }
    }

    private class SecurityQuestionPicker(context: Context, items: List<SecurityQuestion>?, selectedItem: SecurityQuestion?, onItemSelected: (SecurityQuestion) -> Unit)
        : GenericPicker<SecurityQuestion>(context, items, selectedItem, onItemSelected) {

        override fun getItemLabel(currentItem: SecurityQuestion): String {
            // A question with a null label shows as an empty row instead of failing.
            return currentItem.label.orEmpty()
        }
    }

}

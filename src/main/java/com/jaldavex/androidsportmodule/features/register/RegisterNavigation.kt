/*
 * Implements RegisterNavigator with startActivityForResult on the calling activity. Each method
 * gets the intent from the target picker screen's own factory (createIntent or newIntent), passing
 * the items and the current selection. requestCode is forwarded unchanged, so the caller's
 * onActivityResult can tell the pickers apart.
 */
package com.jaldavex.androidsportmodule.features.register

import android.app.Activity
import com.jaldavex.androidsportmodule.features.register.country.RegisterCountryActivity
import com.jaldavex.androidsportmodule.features.register.district.RegisterDistrictActivity
import com.jaldavex.androidsportmodule.features.register.nationalities.RegisterNationalityActivity
import com.jaldavex.androidsportmodule.features.register.profession.RegisterProfessionActivity
import com.jaldavex.androidsportmodule.features.register.securityquestions.RegisterSecurityQuestionsActivity
import com.jaldavex.androidsportmodule.features.register.town.TownSearchActivity
import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion

/** Opens the register pickers for a result, with the intents their screens build. */
class RegisterNavigation : RegisterNavigator {

    /**
     * The two openPicker overloads are told apart by the item type: Country items go to the
     * country picker, District items to the district picker.
     */
    override fun openPicker(activity: Activity, requestCode: Int, items: ArrayList<Country>, selectedItem: Country?) =
        activity.startActivityForResult(RegisterCountryActivity.createIntent(activity, items, selectedItem), requestCode)

    override fun openPicker(activity: Activity, requestCode: Int, items: ArrayList<District>, selectedItem: District?) =
        activity.startActivityForResult(RegisterDistrictActivity.createIntent(activity, items, selectedItem), requestCode)

    /**
     * Nationalities use the same Country types as the country picker, so an openPicker overload
     * here would have an identical signature; this method needs its own name.
     */
    override fun openNationalitySelection(activity: Activity, requestCode: Int, items: ArrayList<Country>, selectedItem: Country?) =
        activity.startActivityForResult(RegisterNationalityActivity.createIntent(activity, items, selectedItem), requestCode)

    override fun openRegisterGenericPickerProfession(activity: Activity, requestCode: Int, items: ArrayList<Profession>, selectedItem: Profession?) =
        activity.startActivityForResult(RegisterProfessionActivity.newIntent(activity, items, selectedItem), requestCode)

    override fun navigateToSecurityQuestions(activity: Activity, requestCode: Int, items: ArrayList<SecurityQuestion>, selectedItem: SecurityQuestion?) =
        activity.startActivityForResult(RegisterSecurityQuestionsActivity.newIntent(activity, items, selectedItem), requestCode)

    /**
     * The town search receives requestCode both inside its intent and as the result code, so the
     * screen itself can tell which town it is asked for.
     */
    override fun navigateToTownSearch(activity: Activity, requestCode: Int) =
        activity.startActivityForResult(TownSearchActivity.createIntent(activity, requestCode), requestCode)
}

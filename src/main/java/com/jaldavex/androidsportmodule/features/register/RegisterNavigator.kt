package com.jaldavex.androidsportmodule.features.register

import android.app.Activity
import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion

/**
 * The register fields' pickers: each opens its picker screen for a result (requestCode) that
 * returns the chosen item as the "selectedItem" extra (the town search returns "town"). The legacy
 * sport navigator extends it; [RegisterNavigation] implements it.
 */
interface RegisterNavigator {
    /** The country picker (RegisterCountryActivity). */
    fun openPicker(activity: Activity, requestCode: Int, items: ArrayList<Country>, selectedItem: Country?)

    /** The district picker (RegisterDistrictActivity). */
    fun openPicker(activity: Activity, requestCode: Int, items: ArrayList<District>, selectedItem: District?)

    fun openNationalitySelection(activity: Activity, requestCode: Int, items: ArrayList<Country>, selectedItem: Country?)

    fun openRegisterGenericPickerProfession(activity: Activity, requestCode: Int, items: ArrayList<Profession>, selectedItem: Profession?)

    fun navigateToSecurityQuestions(activity: Activity, requestCode: Int, items: ArrayList<SecurityQuestion>, selectedItem: SecurityQuestion?)

    /** The town search; requestCode 26 asks for the town, 27 for the birth town. */
    fun navigateToTownSearch(activity: Activity, requestCode: Int)
}

/*
 * Combines a country picker and a town field into one form field whose value is a (country, town)
 * pair. The town is shown and counts toward validity only when the chosen country's ISO code
 * equals France's three-letter code; for any other country the town is cleared and hidden. Each
 * child's change listener first updates town visibility and then forwards to this view's own
 * onChange listener.
 */
package com.jaldavex.androidsportmodule.features.register

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jaldavex.androidsportmodule.features.register.country.FormFieldPickerCountry
import com.jaldavex.androidsportmodule.features.register.town.FormFieldTown
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.common.app.R
import com.common.ui.view.ViewUtils
import java.util.HashMap
import java.util.Locale

class BirthPlaceFieldView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormField<Pair<Country?, Town?>> {

    // Inflation must come before the findCachedView calls below, which need the child views to
    // exist.
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_register_birth_place, this, true)
        orientation = LinearLayout.VERTICAL
        (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry)
            .setChangeListener { updateTownVisibility(); onChange?.invoke() }
        (findCachedView(R.id.birthPlaceTown) as FormFieldTown)
            .setChangeListener { updateTownVisibility(); onChange?.invoke() }
    }

    // For example, a country whose isoCode is France's three-letter code needs both children
    // valid, while any other country, or none, needs only the country picker.
    override fun isValid(): Boolean {
        return if (isFrance((findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).getData())) {
            (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).isValid() && (findCachedView(R.id.birthPlaceTown) as FormFieldTown).isValid()
        } else {
            (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).isValid()
        }
    }

    // The setter passes the list straight to the picker's items.
    var countries: List<Country>? = null
        set(countries) {
            (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).items = countries
        }

    private fun isFrance(country: Country?): Boolean {
        // Compares with Locale's three-letter country code, so a null country or an isoCode in
        // another format yields false.
        return country?.isoCode == Locale.FRANCE.isO3Country
    }

    var hint: String? = null
        set(hint) {
            (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).hint =
                hint
        }

    // Clearing the town before hiding it stops getData from returning a town left over from a
    // French selection.
    fun updateTownVisibility() {
        if (isFrance((findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).getData())) {
            ViewUtils.show((findCachedView(R.id.birthPlaceTown) as FormFieldTown))
        } else {
            (findCachedView(R.id.birthPlaceTown) as FormFieldTown).clearTown()
            ViewUtils.hide((findCachedView(R.id.birthPlaceTown) as FormFieldTown))
        }
    }

    var onChange: (() -> Unit)? = null

    override fun setChangeListener(listener: () -> Unit) {
        onChange = listener
    }

    override fun getData(): Pair<Country?, Town?> {
        return Pair(
            (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).getData(),
            (findCachedView(R.id.birthPlaceTown) as FormFieldTown).getData()
        )
    }

    // A null part of the pair leaves the matching child unchanged rather than clearing it.
    override fun setData(data: Pair<Country?, Town?>) {
        data.first?.let { (findCachedView(R.id.birthPlaceCountry) as FormFieldPickerCountry).setData(it) }
        data.second?.let { (findCachedView(R.id.birthPlaceTown) as FormFieldTown).setData(it) }
    }

    private var cachedViews: HashMap<Int, View>? = null

    /**
     * Returns the child view with the given id, caching the lookup.
     *
     * @param viewId id of child view
     * @return view
     */
    fun findCachedView(viewId: Int): View {
        // Created lazily on the first lookup, after which each id's child is found only once.
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        return cachedViews!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }
}

/*
 * Bundles a default country, a country list and a currency list, and flattens them into a Parcel
 * by delegating each element to its own writeToParcel. The creator rebuilds them in the same
 * order: the default country first, then each list prefixed by its size.
 */
package com.jaldavex.register.domain

import android.os.Parcel
import android.os.Parcelable

data class CountryCurrency(
        val defaultCountry: Country,
        val countries: List<Country>,
        val currencies: List<Currency>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These three properties are non-null, so unlike the fields inside Country, no presence
        // flag is written before them.
        defaultCountry.writeToParcel(parcel, 0)
        // With 3 countries and 2 currencies, the parcel holds the default country, then 3, three
        // countries, 2 and two currencies.
        parcel.writeInt(countries.size)
        for (i in countries) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(currencies.size)
        for (i in currencies) {
            i.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CountryCurrency> {
        override fun createFromParcel(parcel: Parcel): CountryCurrency {
            val tempDefaultCountry = Country.CREATOR.createFromParcel(parcel)
            val countriesCount = parcel.readInt()
            val tempCountries = mutableListOf<Country>().apply {
                // The count is read before the elements because it is the only marker showing
                // where the country entries stop and the currency count begins.
                repeat(countriesCount) {
                    add(Country.CREATOR.createFromParcel(parcel))
                }
            }
            val currenciesCount = parcel.readInt()
            val tempCurrencies = mutableListOf<Currency>().apply {
                repeat(currenciesCount) {
                    add(Currency.CREATOR.createFromParcel(parcel))
                }
            }
            return CountryCurrency(tempDefaultCountry, tempCountries, tempCurrencies)
        }

        override fun newArray(size: Int): Array<CountryCurrency?> = arrayOfNulls(size)
    }

}

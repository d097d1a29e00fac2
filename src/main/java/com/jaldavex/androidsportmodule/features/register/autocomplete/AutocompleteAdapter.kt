package com.jaldavex.androidsportmodule.features.register.autocomplete

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.sportsapp.core.ViewIds

/**
 * The address suggestions of the register address field: one row (the layout's input_text) per
 * Google Places prediction, shown as they come (the predictions already match the typed text).
 * The items are the predictions themselves, so a tapped row gives its place id.
 */
class AutocompleteAdapter(context: Context, @LayoutRes layout: Int) :
    ArrayAdapter<AutocompletePrediction>(context, layout, ViewIds.input_text) {

    private var predictions: List<AutocompletePrediction> = emptyList()

    fun setPredictions(predictions: List<AutocompletePrediction>) {
        this.predictions = predictions
        setNotifyOnChange(false)
        clear()
        addAll(predictions)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { row ->
            row.findViewById<TextView>(ViewIds.input_text)?.text = label(getItem(position)!!)
        }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = predictions
                count = predictions.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        /** The text put in the field when a prediction is picked. */
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? AutocompletePrediction)?.let(::label) ?: ""
    }

    private fun label(prediction: AutocompletePrediction): String =
        "${prediction.getPrimaryText(null)}, ${prediction.getSecondaryText(null)}"
}

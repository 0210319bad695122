package com.cyrivik.events.edit.ui

import androidx.databinding.ObservableField
import com.cyrivik.events.edit.ui.model.BaseLocationData
import com.cyrivik.events.edit.ui.model.LocationData
import com.google.android.gms.maps.model.LatLng

/**
 * Interface defining the MVC contract for selecting a location
 *
 */
interface SelectLocationContract {

    /**
     * Model of the MVC contract
     */
    interface Model {

        /**
         * Attribute describing the [LatLng] of the selected location.
         */
        val coordinates: ObservableField<LatLng?>

        /**
         * Attribute describing the name of the selected location.
         */
        val name: ObservableField<String>

        /**
         * Attribute describing the address of the selected location.
         */
        val address: ObservableField<String>

        /**
         * Attribute holding the list of suggested locations
         */
        var suggestedLocations: ObservableField<List<BaseLocationData>>

        /**
         * Holds locations the user picked before, shown next to the suggestions.
         */
        var recentlyUsedLocations: ObservableField<List<BaseLocationData>?>

        /**
         * Init the model
         */
        fun init(view: View, address: String = "", name: String = "", latitude: Double = 0.0, longitude: Double = 0.0)

        /**
         * New query has been entered
         */
        fun onNewQuery(query: String)

        /**
         * A location item has been clicked
         */
        fun onItemClicked(item: BaseLocationData)

        /**
         * Clears the model's selection and result state.
         */
        fun reset()
    }

    /**
     * View of the MVC contract.
     */
    interface View {

        /**
         * Display the search results
         */
        fun updateResults(results: List<BaseLocationData>)

        /**
         * Display the selected item
         */
        fun updateUI(selectedItem: LocationData)

        /**
         * Show error
         */
        fun showError(message: String)
    }
}

/*
 * Backs a location picker by holding the chosen address, name and coordinates in observable
 * fields. It fills the suggestion list either from the user's recently used locations or from
 * debounced place predictions. Coroutines run on the main dispatcher under one parent job, which
 * onCleared cancels. The view must be set by init(view, ...) before the view is used; init also
 * registers the callback that pushes each change of suggestedLocations to the view. Picking a
 * prediction fetches its place details and passes them through update, the same path a direct
 * location pick takes.
 */
package com.cyrivik.events.edit.ui.model

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.cyrivik.R
import com.cyrivik.common.dependencies.userRepository
import com.cyrivik.common.utils.getString
import com.cyrivik.events.edit.data.model.data.api.GooglePlacesRepository
import com.cyrivik.events.edit.ui.SelectLocationContract
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SelectLocationViewModel(val app: Application) : AndroidViewModel(app),
    SelectLocationContract.Model,
    CoroutineScope {
    /**
     * Combining Main with viewModelJob means each launch here starts on the main thread and is
     * cancelled together with viewModelJob in onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    private val viewModelJob = Job()

    /**
     * Starts as an idle job, so the first cancel in getSuggestedPlaces has something to cancel;
     * afterwards it always holds the latest prediction request.
     */
    private var debounceJob: Job = Job()

    override var recentlyUsedLocations = ObservableField<List<BaseLocationData>?>()

    private var currentQuery: String? = null

    private val handler = CoroutineExceptionHandler { _, _ ->
        view.showError(getString(R.string.notification_network_error))
    }

    override var suggestedLocations = ObservableField<List<BaseLocationData>>()
    override val address = ObservableField<String>()
    override val name = ObservableField<String>()
    override val coordinates = ObservableField<LatLng?>()

    lateinit var view: SelectLocationContract.View

    internal val googlePlacesRepository = GooglePlacesRepository(app)

    private lateinit var onPropertyChangedCallback: Observable.OnPropertyChangedCallback

    init {
        launch(handler) {
            val recentLocations = userRepository.getRecentlyUsedLocations()
            val data = recentLocations.map { it.toLocationData() }

            recentlyUsedLocations.set(data)
            // The recent list only replaces the suggestions when no query is active, so a late
            // load does not overwrite predictions; a query of "  " trims to empty and still counts
            // as no query.
            if (currentQuery?.trim().isNullOrEmpty()) {
                suggestedLocations.set(data)
            }
        }
    }

    override fun init(
        view: SelectLocationContract.View,
        address: String,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        this.view = view
        this.address.set(address)
        this.name.set(name)

        val latLng = LatLng(latitude, longitude)
        // The coordinates (0.0, 0.0) are treated as "no location", so coordinates stays null
        // rather than pointing at that spot.
        coordinates.set(if (latLng.latitude == 0.0 && latLng.longitude == 0.0) null else latLng)
        this.view.updateUI(LocationData(name, address, latitude, longitude))

        // Each set on suggestedLocations, from any source, is forwarded to the view as a list,
        // with null sent as an empty list.
        onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@SelectLocationViewModel.view.updateResults(suggestedLocations.get() ?: emptyList())
            }
        }

        suggestedLocations.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    internal fun update(locationData: LocationData) {
        address.set(locationData.address)
        name.set(locationData.name)

        val latLng = LatLng(locationData.latitude, locationData.longitude)
        coordinates.set(if (latLng.latitude == 0.0 && latLng.longitude == 0.0) null else latLng)
        view.updateUI(locationData)
    }

    override fun onNewQuery(text: String) {
        currentQuery = text.trim()
        address.set(text)
        coordinates.set(null)
        // The emptiness check uses the untrimmed text, so "  " still requests predictions, while
        // currentQuery keeps the trimmed form.
        if (text.isEmpty()) {
            populateWithRecentlyUsedLocations()
        } else {
            getSuggestedPlaces(text)
        }
    }

    override fun reset() {
        // Clearing the query makes any prediction still in flight discard its result when it
        // checks currentQuery.
        currentQuery = ""
        populateWithRecentlyUsedLocations()
        update(LocationData.empty())
    }

    override fun onItemClicked(item: BaseLocationData) {
        if (item is LocationData) {
            update(item)
        } else if (item is PlacePredictionData) {
            launch(handler) {
                val place = googlePlacesRepository.getPlace(item.id)
                withContext(Dispatchers.Main) {
                    place?.let { update(it.toLocationData()) }
                }
            }
        }
    }

    private fun populateWithRecentlyUsedLocations() {
        val suggestedLocationList = mutableListOf<BaseLocationData>()
        recentlyUsedLocations.get()?.let {
            suggestedLocationList.addAll(it)
        }
        suggestedLocations.set(suggestedLocationList)
    }

    private fun getSuggestedPlaces(text: String) {
        debounceJob.cancel()
        debounceJob = launch(handler) {
            // delay - this makes this launch block a debounce, so if getSuggestedPlace is called again immediately after (within 500ms), the previous request will be cancelled
            // if getSuggestedPlaces has already made its API request, then this and viewModelJob.cancel() below in onCleared() will cancel the response
            delay(500)
            val data = googlePlacesRepository.getPredictions(text)
            // Results are dropped when the trimmed query is empty; for input "   " the request
            // runs, but its predictions are never shown.
            if (!currentQuery.isNullOrEmpty()) {
                suggestedLocations.set(data.map { it.toUIPlacePrediction() })
            }
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
        // Cancelling the jobs alone would not detach the view from suggestedLocations, so the
        // callback registered in init is removed here.
        suggestedLocations.removeOnPropertyChangedCallback(onPropertyChangedCallback)
    }
}

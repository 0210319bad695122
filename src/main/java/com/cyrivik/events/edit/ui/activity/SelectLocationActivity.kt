/*
 * Wires the location field and the result list to SelectLocationViewModel, which runs searches,
 * resolves picks and holds the address, name and coordinates. Typed text and clicked rows go to
 * the view model, which answers through updateResults, updateUI and showError. Two flags steer
 * that loop: one stops the activity's own rewrite of the field from counting as typing, and the
 * other makes the update that follows a click close the screen. Whichever path closes the screen
 * with a result reads the values from the view model at that moment.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivitySelectLocationBinding
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.TextWatcherAdapter
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.events.edit.ui.SelectLocationContract
import com.cyrivik.events.edit.ui.model.BaseLocationData
import com.cyrivik.events.edit.ui.model.LocationData
import com.cyrivik.events.edit.ui.model.SelectLocationViewModel
import com.google.android.material.appbar.AppBarLayout

/**
 * The event's location: typed in the field, or picked from the recently used locations or the
 * places found for the typed text. A picked place, or the typed text on the keyboard's done,
 * goes back to the caller as address, name, latitude and longitude.
 */
class SelectLocationActivity : AppCompatActivity(), SelectLocationContract.View {

    private lateinit var binding: ActivitySelectLocationBinding
    private lateinit var model: SelectLocationViewModel
    private lateinit var results: ArrayAdapter<BaseLocationData>
    /**
     * True only while updateUI writes the field, so the text watcher ignores that write instead of
     * starting a new query and renaming the location.
     */
    private var isShowingSelection = false
    /**
     * Set by a row click and cleared by showError; while it is set, the next updateUI returns the
     * location and closes the screen.
     */
    private var isPicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast only holds if the wrapper puts the content in a coordinator layout; the
        // scrolling behaviour then keeps the content below the app bar.
        val (root, binding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivitySelectLocationBinding>(this, R.layout.activity_select_location)
        (binding.root.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
        setContentView(root)
        this.binding = binding
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Backed by a mutable list because updateResults clears and refills it in place.
        results = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        val list = ListView(this).apply {
            adapter = results
            setOnItemClickListener { _, _, position, _ ->
                isPicked = true
                model.onItemClicked(results.getItem(position)!!)
            }
        }
        (binding.root as ConstraintLayout).addView(list, ConstraintLayout.LayoutParams(0, 0).apply {
            // A 0 by 0 size with these constraints stretches the list from under the field to the
            // bottom and both sides of the parent.
            topToBottom = R.id.location_label
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // The click listener above reads model only when a row is clicked, which happens after
        // this assignment.
        model = ViewModelProviders.of(this).get(SelectLocationViewModel::class.java)
        binding.model = model
        binding.view = this
        // Missing extras start the screen blank: empty address and name, and coordinates 0.0, 0.0.
        model.init(
            this,
            intent.getStringExtra(ADDRESS_KEY) ?: "",
            intent.getStringExtra(NAME_KEY) ?: "",
            intent.getDoubleExtra(LAT_KEY, 0.0),
            intent.getDoubleExtra(LNG_KEY, 0.0)
        )
        updateResults(model.suggestedLocations.get() ?: emptyList())

        binding.locationLabel.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isShowingSelection) return
                // Typed text is a location of its own, named as typed, until a place is picked.
                model.onNewQuery(s.toString())
                model.name.set(s.toString())
            }
        })
        // Only the done action returns the location and is consumed; any other action is passed on
        // to the default handling.
        binding.locationLabel.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) returnLocation()
            actionId == EditorInfo.IME_ACTION_DONE
        }
    }

    override fun updateResults(results: List<BaseLocationData>) {
        this.results.clear()
        this.results.addAll(results)
    }

    override fun updateUI(selectedItem: LocationData) {
        isShowingSelection = true
        // Shows the name, or the address when the name is empty, so a place with no name shows its
        // address.
        binding.locationLabel.setText(selectedItem.name.ifEmpty { selectedItem.address })
        // Puts the cursor at the end so further typing appends.
        binding.locationLabel.setSelection(binding.locationLabel.length())
        isShowingSelection = false
        // An update that arrives with no pending click only refreshes the field.
        if (isPicked) returnLocation()
    }

    private fun returnLocation() {
        // Null coordinates are returned as 0.0, 0.0, the same default onCreate reads for missing
        // extras.
        val coordinates = model.coordinates.get()
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(ADDRESS_KEY, model.address.get() ?: "")
            .putExtra(NAME_KEY, model.name.get() ?: "")
            .putExtra(LAT_KEY, coordinates?.latitude ?: 0.0)
            .putExtra(LNG_KEY, coordinates?.longitude ?: 0.0))
        finish()
    }

    override fun showError(message: String) {
        // Clearing the flag means a failed pick leaves the screen open for another try.
        isPicked = false
        makeLongSnackbar(message).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes without setting a result, so the caller sees a cancel.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The same keys carry the starting location in and the chosen one out.
     */
    companion object {
        const val ADDRESS_KEY = "address"
        const val NAME_KEY = "name"
        const val LAT_KEY = "lat"
        const val LNG_KEY = "lng"
    }
}

/*
 * Extends SearchToolbarActivity, which provides the data binding for contentLayoutId; query
 * overrides its search hook. The view model gets the current zone from the intent and an empty
 * query at start, and rows arrive through showTimezones. String rows are section titles and
 * DateTimeZone rows are zones. A tap marks the zone as selected and returns its id at once.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivitySearchTimezoneBinding
import com.cyrivik.allcal.databinding.ItemTextSectionBinding
import com.cyrivik.allcal.databinding.ItemTimezoneBinding
import com.cyrivik.common.activity.SearchToolbarActivity
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.events.edit.ui.ErrorStatus
import com.cyrivik.events.edit.ui.TimezoneContract
import com.cyrivik.events.edit.ui.model.TimezoneItemViewModel
import com.cyrivik.events.edit.ui.model.TimezonesViewModel

import org.joda.time.DateTimeZone

/**
 * Picks a time zone: the user's recent ones, then every zone whose id holds the query. A chosen
 * zone's id goes back to the caller.
 */
class SearchTimezoneActivity : SearchToolbarActivity(), TimezoneContract.View {

    override val contentLayoutId = R.layout.activity_search_timezone

    private lateinit var viewModel: TimezonesViewModel

    private val timezonesAdapter = object : GenericRecyclerAdapter() {
        // The row type is chosen by the item's class: a String is a section title and anything
        // else is a zone.
        override fun getItemViewType(position: Int) =
            if (getItem(position) is String) R.layout.item_text_section else R.layout.item_timezone

        override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
            val binding = viewHolder.dataBinding
            if (binding is ItemTextSectionBinding) {
                binding.text = item as String
            } else if (binding is ItemTimezoneBinding) {
                val zone = item as DateTimeZone
                binding.actions = actions as TimezoneRecyclerActions
                // Each zone row's view model is keyed by the zone id in the provider, so a zone
                // reuses its own instance. It is marked selected when it equals the view model's
                // selected zone.
                binding.viewModel = viewModelProvider[zone.id, TimezoneItemViewModel::class.java].apply {
                    initialise(zone)
                    setSelected(zone == viewModel.selectedTimezone.zone)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(TimezonesViewModel::class.java)
        timezonesAdapter.setActions(TimezoneRecyclerActions())
        (dataBinding as ActivitySearchTimezoneBinding).apply {
            view = this@SearchTimezoneActivity
            viewModel = this@SearchTimezoneActivity.viewModel
            recyclerViewTimezones.layoutManager = LinearLayoutManager(this@SearchTimezoneActivity)
            recyclerViewTimezones.adapter = timezonesAdapter
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the extra is missing, the id is null, and Joda's forID answers a null id with the
        // default zone.
        viewModel.initialise(this, DateTimeZone.forID(intent.getStringExtra(TIMEZONE_ID_KEY)))
        // Starts with an empty query, so the list is filled before the user types.
        viewModel.query("")
    }

    /**
     * searchNow is ignored; every call queries right away.
     */
    override fun query(queryString: String, searchNow: Boolean) {
        viewModel.query(queryString)
    }

    /**
     * Up finishes without setting a result, so the caller sees the activity as cancelled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun showTimezones(timezones: List<Any>) {
        timezonesAdapter.updateList(timezones)
    }

    override fun showError(status: ErrorStatus) {
        makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
    }

    inner class TimezoneRecyclerActions : GenericRecyclerActions() {
        fun onClickTimezoneItem(view: View, timezone: DateTimeZone?) {
            // A null zone is ignored; otherwise the zone is selected and its id returned.
            timezone ?: return
            viewModel.setSelected(timezone)
            setResult(Activity.RESULT_OK, Intent().putExtra(TIMEZONE_ID_KEY, timezone.id))
            finish()
        }
    }

    companion object {
        /**
         * Key for the zone id, both in the intent that opens this screen and in its result.
         */
        const val TIMEZONE_ID_KEY = "timezone_id"
    }
}

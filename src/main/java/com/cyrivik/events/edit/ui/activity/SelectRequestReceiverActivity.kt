/*
 * Lists the receiving calendars through ReceiverListAdapter, fed by the view model's
 * reqReceiverList live data, and passes each row tap back to the view model. A tap that leaves the
 * view model with a selected calendar id returns that id and closes the screen; a tap that leaves
 * none keeps it open.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivitySelectRequestReceiverBinding
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.events.edit.ui.ReceiverListAdapter
import com.cyrivik.events.edit.ui.ReceiverListListener
import com.cyrivik.events.edit.ui.model.SelectRequestReceiverViewModel

/**
 * The calendars of mine where the request may be added, the current receiver checked; the chosen
 * calendar's id goes back to the caller.
 */
class SelectRequestReceiverActivity : AppCompatActivity(), ReceiverListListener {

    private lateinit var viewModel: SelectRequestReceiverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (root, binding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivitySelectRequestReceiverBinding>(this, R.layout.activity_select_request_receiver)
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = ReceiverListAdapter(this)
        binding.recyclerViewRequestReceivers.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRequestReceivers.adapter = adapter
        viewModel = ViewModelProviders.of(this).get(SelectRequestReceiverViewModel::class.java)
        // The observer follows the activity's lifecycle, so list updates reach the adapter only
        // while the activity is started.
        viewModel.reqReceiverList.observe(this, Observer { adapter.updateList(it) })
        // The view model outlives a configuration change, so it is initialised only on a fresh
        // start; a missing id becomes empty.
        if (savedInstanceState == null) viewModel.init(intent.getStringExtra(CALENDAR_ID_KEY) ?: "")
    }

    override fun onItemSelected(itemIndex: Int) {
        viewModel.selectItem(itemIndex)
        viewModel.getSelectedCalendarId()?.let {
            setResult(Activity.RESULT_OK, Intent().putExtra(CALENDAR_ID_KEY, it))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes without a result, which the caller sees as a cancel.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Carries the current receiver in and the chosen calendar out.
         */
        const val CALENDAR_ID_KEY = "calendar_id"
    }
}

/*
 * Sets up a toolbar-wrapped layout bound both to this activity, as the contract's View, and to
 * EditTagsViewModel. The view model is seeded from the intent's event id, calendar id and tags
 * only on a fresh start. The tags LiveData feeds the list, the suggestions LiveData feeds the
 * keyword field's dropdown, and the keyboard's Done key adds a tag. Leaving by back or up builds
 * the result from whatever the view model holds at that moment.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityEditEventTagsBinding
import com.cyrivik.allcal.databinding.ItemEditTagBinding
import com.cyrivik.common.adapter.base.GenericRecyclerActions
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.events.edit.ui.EditTagsContract
import com.cyrivik.events.edit.ui.ErrorStatus
import com.cyrivik.events.edit.ui.Tag
import com.cyrivik.events.edit.ui.model.EditTagsViewModel

/**
 * The event's tags: added from the field or the calendar's filter suggestions, optionally as new
 * calendar filters where the user may edit the calendar, and removed from the list. Leaving the
 * screen hands the tags, and the calendar's filters when they may be saved, back.
 */
class EditEventTagsActivity : AppCompatActivity(), EditTagsContract.View {

    private lateinit var viewModel: EditTagsViewModel

    /**
     * Every row uses item_edit_tag, and each row's binding gets the TagActions set in onCreate
     * together with its Tag.
     */
    private val tagsAdapter = object : GenericRecyclerAdapter() {
        override fun getItemViewType(position: Int) = R.layout.item_edit_tag

        override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
            val binding = viewHolder.dataBinding as ItemEditTagBinding
            binding.actions = actions as TagActions
            binding.tag = item as Tag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (root, binding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivityEditEventTagsBinding>(this, R.layout.activity_edit_event_tags)
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.keywords)

        viewModel = ViewModelProviders.of(this).get(EditTagsViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel
        if (savedInstanceState == null) {
            // Passes this activity as the view, so errors come back through showError.
            viewModel.initialise(this, intent.getStringExtra(EVENT_ID_KEY), intent.getStringExtra(CALENDAR_ID_KEY),
                intent.getStringArrayListExtra(TAGS_KEY))
        }

        tagsAdapter.setActions(TagActions())
        binding.listTags.layoutManager = LinearLayoutManager(this)
        binding.listTags.adapter = tagsAdapter
        viewModel.getTags().observe(this, Observer { tags -> tagsAdapter.updateList(tags ?: emptyList<Tag>()) })

        // Returns true only for Done, so every other editor action falls through to the default
        // handling.
        binding.editAddKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) viewModel.addTag()
            actionId == EditorInfo.IME_ACTION_DONE
        }
        // Null suggestions are dropped, and a null list gives an empty dropdown.
        viewModel.getSuggestions().observe(this, Observer { suggestions ->
            binding.editAddKeyword.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, suggestions?.filterNotNull() ?: emptyList())
            )
        })
    }

    inner class TagActions : GenericRecyclerActions() {
        fun onRemoveTagClicked(view: View, tag: Tag?) {
            // A null tag is ignored.
            tag?.let { viewModel.removeTag(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Takes the tags from the view model, falls back to the intent's tags, and then to an
        // empty list.
        val tags = viewModel.getTags().value?.map { it.name } ?: intent.getStringArrayListExtra(TAGS_KEY) ?: emptyList()
        // Filters are returned only when the edit permission is exactly true. Otherwise an empty
        // list goes back even if the view model holds filters.
        val filters = viewModel.getCalendarFilters()
            ?.takeIf { viewModel.getCalendarEditPermission().get() == true } ?: emptyList()
        // Always RESULT_OK, so the caller gets a result even when nothing changed.
        setResult(Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(TAGS_KEY, ArrayList(tags))
            .putParcelableArrayListExtra(FILTERS_KEY, ArrayList(filters)))
        super.onBackPressed()
    }

    /**
     * Every status shows the same message.
     */
    override fun showError(status: ErrorStatus) {
        makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
    }

    /**
     * Keys for the intent that opens this screen and for the result it returns.
     */
    companion object {
        const val EVENT_ID_KEY = "event_id"
        const val CALENDAR_ID_KEY = "calendar_id"
        const val TAGS_KEY = "tags"
        const val FILTERS_KEY = "filters"
    }
}

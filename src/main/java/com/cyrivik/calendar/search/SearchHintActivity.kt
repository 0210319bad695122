/*
 * Screen half of the search hint contract. SearchToolbarActivity's typing and keyboard callbacks
 * arrive in query. query either finishes with the text or asks SearchHintViewModel for matching
 * hints. The model returns them through showResults, or reports an error through
 * showSnackbarMessage. This screen sets its own content layout, which carries the toolbar and the
 * search field. The order in onCreate matters: the model gets its view first, the bindings run,
 * and only then is the starting text set.
 */
package com.cyrivik.calendar.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivitySearchHintBinding
import com.cyrivik.calendar.search.model.SearchHintViewModel
import com.cyrivik.common.activity.SearchToolbarActivity
import com.cyrivik.common.utils.makeLongSnackbar

/**
 * Lists the saved searches that match what is typed. A chosen hint, or the keyboard's search
 * action, finishes with RESULT_OK and the query under SEARCH_QUERY_KEY.
 */
class SearchHintActivity : SearchToolbarActivity(), SearchHintContract.View {

    override val contentLayoutId = R.layout.activity_search_hint

    /**
     * Set in setupContentView, which the base onCreate calls; reading it earlier throws.
     */
    private lateinit var binding: ActivitySearchHintBinding

    private val viewModel: SearchHintViewModel by lazy {
        ViewModelProviders.of(this).get(SearchHintViewModel::class.java)
    }

    override fun setupContentView() {
        // Replaces the base toolbar-and-stub layout, so toolbarBinding stays null here. That makes
        // the base clearQuery and the base close-button update do nothing, which is why clearQuery
        // is overridden below.
        binding = DataBindingUtil.setContentView(this, contentLayoutId)
        binding.activity = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs before any query, because the model needs its view to report results.
        viewModel.initialize(this)
        binding.searchRecycler.layoutManager = LinearLayoutManager(this)
        binding.searchRecycler.adapter = SearchRecyclerAdapter().apply {
            // A tapped hint finishes the screen with the hint's text as the result.
            setActions(SearchRecyclerActions(::finishWithQuery))
        }
        // The text watcher is attached by the bindings, so they run before the query is set and
        // the hints for it load through it.
        binding.executePendingBindings()
        // A missing extra counts as empty text.
        val query = intent.getStringExtra(SEARCH_QUERY_KEY).orEmpty()
        binding.searchInput.setText(query)
        // Puts the cursor at the end, so typing continues the restored query.
        binding.searchInput.setSelection(query.length)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun query(queryString: String, searchNow: Boolean) {
        // Only the keyboard action with non-blank text finishes. A blank action and every
        // keystroke just refresh the hints.
        if (searchNow && queryString.isNotBlank()) {
            finishWithQuery(queryString)
        } else {
            viewModel.query(queryString)
        }
    }

    override fun clearQuery() {
        // Clears this screen's own field, since toolbarBinding is never set here.
        binding.searchInput.text = null
    }

    override fun showResults(items: List<Any>) {
        (binding.searchRecycler.adapter as SearchRecyclerAdapter).updateList(items)
    }

    override fun showSnackbarMessage(type: MessageTypes) {
        when (type) {
            MessageTypes.NetworkError -> makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
            MessageTypes.Unknown -> makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
        }
    }

    private fun finishWithQuery(query: String) {
        // The query goes back under the same key it came in with.
        setResult(Activity.RESULT_OK, Intent().putExtra(SEARCH_QUERY_KEY, query))
        finish()
    }

    override fun finish() {
        // overridePendingTransition takes effect only after finish. With the extra false the
        // screen leaves without animation; a missing extra keeps the animation.
        super.finish()
        if (!intent.getBooleanExtra(SEARCH_SHOW_EXIT_ANIMATION, true)) {
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        /**
         * Opens the hints for query, or for an empty field when clear is set; the result comes
         * back to fragment under SEARCH_REQUEST_CODE.
         */
        fun startSearchHintActivity(fragment: Fragment, query: String, clear: Boolean, showAnimation: Boolean = true) {
            val intent = Intent(fragment.requireContext(), SearchHintActivity::class.java)
                .putExtra(SEARCH_QUERY_KEY, if (clear) "" else query)
                .putExtra(SEARCH_SHOW_EXIT_ANIMATION, showAnimation)
            // Started from the fragment, so the result reaches the fragment's onActivityResult
            // with SEARCH_REQUEST_CODE.
            fragment.startActivityForResult(intent, SEARCH_REQUEST_CODE)
        }
    }
}

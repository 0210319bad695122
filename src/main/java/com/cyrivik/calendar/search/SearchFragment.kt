/*
 * Shows the search screen: a data-bound layout with a results list, driven by SearchViewModel,
 * which receives this fragment as its SearchResultContract.View. The query comes in through the
 * arguments bundle. On activity creation the query is searched and copied into the input field. A
 * query returned from the hint screen replaces the stored one, so the next openQuery starts from
 * it. onCreateView must run first because every later callback reads the lateinit binding.
 */
package com.cyrivik.calendar.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentSearchBinding
import com.cyrivik.calendar.search.model.SearchViewModel
import com.cyrivik.common.utils.makeSnackbar
import com.google.android.material.snackbar.Snackbar

class SearchFragment: Fragment(), SearchResultContract.View {

    private lateinit var dataBinding: FragmentSearchBinding

    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    companion object {
        /**
         * Values go into the arguments Bundle so a recreated fragment gets the same query back.
         */
        fun newInstance(query: String, isGuest: Boolean = false) = SearchFragment().apply {
            val args = Bundle()
            args.putString("query", query)
            args.putBoolean("isGuest", isGuest)
            arguments = args
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val localBinding = DataBindingUtil.inflate<FragmentSearchBinding>(inflater, R.layout.fragment_search, container, false)

        localBinding.setFragment(this)
        localBinding.setViewModel(viewModel)

        dataBinding = localBinding
        return dataBinding.root
    }

    override
    fun onResume() {
        super.onResume()
        // The back arrow hands off to the activity's back handling and is set again on every
        // resume.
        dataBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registers this fragment with the view model before the first search below is started.
        viewModel.initialize(this)

        dataBinding.searchRecycler.let { recycler ->
            recycler.adapter = setupAdapter()
            recycler.layoutManager = LinearLayoutManager(context)
        }

        // If there are no arguments or no query key, no initial search runs and the list stays
        // empty.
        arguments?.let {
            it.getString("query")?.let { query ->
                viewModel.search(query)
                dataBinding.searchInput.setText(query)
            }
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SEARCH_REQUEST_CODE: request code used when opening the search hint screen
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val query = data.getStringExtra("query")
            query?.let {
                viewModel.search(it)
                // Saving the query here means openQuery reopens the hint screen with it; after
                // picking "cafe", the next open starts from "cafe".
                arguments?.let { args ->
                    args.putString("query", it)
                }
                dataBinding.searchInput.setText(it)
            }
        }
    }

    private fun setupAdapter(): RecyclerView.Adapter<*> {
        val adapter = SearchRecyclerAdapter()
        val actions = SearchRecyclerActions()
        adapter.setActions(actions)
        return adapter
    }

    fun openQuery(clear: Boolean) {
        // Does nothing when no query is stored; clear is passed unchanged to the hint screen.
        arguments?.let { it.getString("query")?.let { query -> SearchHintActivity.startSearchHintActivity(this, query, clear) } }
    }

    override fun showResults(items: List<Any>) {
        (dataBinding.searchRecycler.adapter as? SearchRecyclerAdapter)?.apply {
            updateList(items)
        }
    }

    override fun showSnackbarMessage(type: MessageTypes) {
        // Each message type shows a long snackbar with its own fixed string resource.
        when(type) {
            MessageTypes.NetworkError -> makeSnackbar(resources.getString(R.string.action_needs_network_connection), Snackbar.LENGTH_LONG).show()
            MessageTypes.Unknown -> makeSnackbar(resources.getString(R.string.action_couldnt_be_completed), Snackbar.LENGTH_LONG).show()
        }
    }
}

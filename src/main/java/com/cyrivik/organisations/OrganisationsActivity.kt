/*
 * Ties OrganisationListViewModel to a data-bound list. The load is triggered before the binding is
 * set, orgsResult feeds the adapter, and selectedItemId and prevSelectedItemId together track the
 * pick. The save item passes setOrg two callbacks: one that routes to the main screen again, and
 * one that shows a string resource in a snackbar.
 */
package com.cyrivik.organisations

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityOrganisationsBinding
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.main.utils.StartUpRouterHelper

/**
 * The user's organisations, one to pick. Saving a new pick selects it on the server, then the main
 * screen starts again and fetches what belongs to it.
 */
class OrganisationsActivity : AppCompatActivity() {

    /**
     * Lazy, so the view model is fetched from the provider on its first use in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(OrganisationListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ToolbarWrapper returns both the wrapped root to show and the inner binding to fill.
        val (root, dataBinding) = ToolbarWrapper()
            .wrapContentViewWithDatabinding<ActivityOrganisationsBinding>(this, R.layout.activity_organisations)
        setContentView(root)
        setTitle(R.string.switch_organisation)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The binding reads orgsResult, so it is loaded first.
        viewModel.triggerLoadOrgs()
        // The adapter and the binding share this view model, so the rows read the same
        // selectedItemId that the observer below sets.
        val adapter = OrganisationsRecyclerAdapter(viewModel).apply { actions = OrganisationActions() }
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter

        // Null results and results without data are skipped. Every delivered list rebuilds the
        // adapter, with the header first.
        viewModel.orgsResult.observe(this, Observer { result ->
            val organisations = result?.data ?: return@Observer
            // The stored selection is shown until the user picks another one.
            if (viewModel.selectedItemId.get() == viewModel.prevSelectedItemId) {
                // firstOrNull picks the first row whose selected is true; a null selected counts
                // as not selected, and no match gives null. Setting both ids together keeps the
                // check above true until the user picks another organisation. For example, a
                // selected row "a" sets both ids to "a", and later results leave a user's pick of
                // "b" alone.
                val selectedId = organisations.firstOrNull { it.selected == true }?.organisationId
                viewModel.prevSelectedItemId = selectedId
                viewModel.selectedItemId.set(selectedId)
            }
            adapter.setOrganisations(getString(R.string.org_short_name), organisations)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Uses the profile-editing menu; its save item is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.edit_my_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.save -> {
            // On success the main screen is routed to again. The failure callback receives a
            // string resource id and shows it in a long snackbar.
            viewModel.setOrg(
                { StartUpRouterHelper(this, SessionManager.getInstance(application)).routeToMainScreen() },
                { makeLongSnackbar(getString(it)).show() }
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}

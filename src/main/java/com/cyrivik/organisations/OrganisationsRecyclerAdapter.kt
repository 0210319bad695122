/*
 * One list mixes a String header with OrganisationItem rows. getItemViewType picks the layout from
 * the item's class, and onBind casts the binding to match. Each row gets its own
 * OrganisationItemViewModel from the given provider, keyed by organisation id, so rebinding the
 * same id reuses the same view model.
 */
package com.cyrivik.organisations

import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.allcal.databinding.ItemOrganisationHeaderBinding
import com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

/**
 * Organisations to pick from, one radio row each, under a header. The rows share the list view
 * model, whose selectedItemId checks one of them; actions must be an OrganisationActions.
 */
class OrganisationsRecyclerAdapter(private val listViewModel: OrganisationListViewModel) : GenericRecyclerAdapter() {

    data class OrganisationItem(val orgId: String, val name: String, val logoUrl: String?)

    fun setOrganisations(header: String, organisations: List<Organisation>) {
        /**
         * The header always sits at position 0, followed by one item per organisation in the given
         * order.
         */
        updateList(listOf<Any>(header) + organisations.map { OrganisationItem(it.organisationId, it.name, it.logoURL) })
    }

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        when (item) {
            is String -> (viewHolder.dataBinding as ItemOrganisationHeaderBinding).textSectionTitle.text = item
            is OrganisationItem -> with(viewHolder.dataBinding as ItemOrganisationRadioBinding) {
                // The cast throws when actions is not an OrganisationActions, null included.
                actions = this@OrganisationsRecyclerAdapter.actions as OrganisationActions
                itemViewModel = viewModelProvider.get(item.orgId, OrganisationItemViewModel::class.java).apply {
                    setupOrganisation(item)
                }
                listViewModel = this@OrganisationsRecyclerAdapter.listViewModel
            }
        }
    }

    /**
     * Any item that is not a String gets the radio layout, not only OrganisationItem.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is String) R.layout.item_organisation_header else R.layout.item_organisation_radio
}

/*
 * Binds paged Member items to the card_item_member layout through data binding. Each row gets a
 * MemberItemViewModel from the ViewModelProvider, keyed by memberId and initialised with the
 * adapter's current action mode. Changing the mode rebinds every row, so each view model is
 * initialised again with the new flag.
 */
package com.cyrivik.calendar.people.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.allcal.databinding.CardItemMemberBinding
import com.cyrivik.calendar.detail.fragment.HelpersFragment
import com.cyrivik.calendar.people.data.entity.Member
import com.cyrivik.calendar.people.ui.model.DefaultMemberDiffCallback
import com.cyrivik.calendar.people.ui.model.MemberItemViewModel
import com.cyrivik.common.adapter.base.GenericPagedAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder

class MembersAdapter : GenericPagedAdapter(DefaultMemberDiffCallback) {

    /**
     * Read during each onBind, so a change here reaches only rows that are bound again.
     */
    private var isInActionMode = false

    fun setInActionMode(inActionMode: Boolean) {
        isInActionMode = inActionMode
        // Forces every visible row through onBind again; without it, rows already on screen would
        // keep the old mode.
        notifyDataSetChanged()
    }

    /**
     * Only one view type exists, so the layout id serves as the type.
     */
    override fun getItemViewType(position: Int) = R.layout.card_item_member

    override fun onBind(
        item: Any,
        viewHolder: GenericViewHolder,
        viewModelProvider: ViewModelProvider
    ) {

        // Any item that is not a Member throws ClassCastException here.
        item as Member

        val viewDataBinding = viewHolder.dataBinding as CardItemMemberBinding
        // Keying by memberId means a rebind of the same member returns the same view model
        // instance, which is then initialised again with fresh data and mode.
        val memberItemViewModel =
            viewModelProvider.get(item.memberId, MemberItemViewModel::class.java)
                .apply { initialise(item, this@MembersAdapter.isInActionMode) }

        viewDataBinding.viewModel = memberItemViewModel
        // The adapter's actions must be a HelpersFragment.MemberRecyclerActions, or this cast
        // throws.
        viewDataBinding.actions = actions as HelpersFragment.MemberRecyclerActions
    }
}

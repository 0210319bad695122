/*
 * A DiffUtil callback over untyped items that matches only pairs of Member objects. Identity
 * compares memberId and contents use Member equality. Subclasses may override the two member
 * checks, while the untyped entry points are final so the type guard always runs.
 */
package com.cyrivik.calendar.people.ui.model

import androidx.recyclerview.widget.DiffUtil
import com.cyrivik.calendar.people.data.entity.Member

open class MemberDiffCallback : DiffUtil.ItemCallback<Any>() {

    final override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A pair with any non-Member item never matches, so DiffUtil treats it as a removal plus
        // an insertion.
        return oldItem is Member && newItem is Member && areMembersTheSame(oldItem, newItem)
    }

    final override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Member && newItem is Member
                && areMembersContentsTheSame(oldItem,newItem)
    }

    open fun areMembersTheSame(oldItem: Member, newItem: Member): Boolean {
        return oldItem.memberId == newItem.memberId
    }

    open fun areMembersContentsTheSame(oldItem: Member, newItem: Member): Boolean {
        return oldItem == newItem
    }
}

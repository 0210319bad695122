/*
 * Base RecyclerView adapter for a schedule list that mixes day header rows with event rows. Each
 * model is a SectionItem, and its itemType, a layout resource, is used directly as the view type.
 * Header rows are bound here with a weekday and a date label. All other rows go to bindEventItem,
 * which subclasses supply. Stable IDs are switched on at construction, so getItemId must give each
 * row a lasting identity. Header rows also act as sticky headers: they are raised to card
 * elevation while pinned and flattened when released.
 */
package com.cyrivik.common.adapter.schedule

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.allcal.databinding.TimeHeaderBinding
import com.cyrivik.common.adapter.base.GenericRecyclerAdapter
import com.cyrivik.common.adapter.base.GenericViewHolder
import com.cyrivik.common.data.model.schedule.ScheduleHeaderItem
import com.cyrivik.common.data.model.schedule.ScheduleItem
import com.cyrivik.common.data.model.schedule.SectionItem
import com.cyrivik.common.ui.layoutmanager.StickyHeaders
import com.cyrivik.common.utils.formatHumanFriendlyShortDate
import com.cyrivik.common.utils.toFormattedDateString
import org.joda.time.DateTimeZone

abstract class ScheduleDataBoundAdapter : GenericRecyclerAdapter(), StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * Request rows get an ID from their own schedule data and headers get one from their hash; any
     * other row falls back to its position.
     */
    override fun getItemId(position: Int) = with(modelList[position] as SectionItem) {
        when (itemType) {
            R.layout.item_request -> (this as ScheduleItem).generateIdForScheduleItem()
            R.layout.time_header -> this.hashCode().toLong()
            else -> {
                position.toLong()
            }
        }
    }

    override fun getItemViewType(position: Int) = (modelList[position] as SectionItem).itemType

    override fun onBind(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider) {
        val binding = viewHolder.dataBinding
        if (item is ScheduleHeaderItem) {
            (binding as TimeHeaderBinding).apply {
                textDayOfWeek.text = item.dayOfWeek.asText
                textDate.text = getLeftHeaderText(item, viewHolder.activityContext)
            }
        } else {
            bindEventItem(item, viewHolder, viewModelProvider)
        }
    }

    override fun isStickyHeader(position: Int) = getItemViewType(position) == R.layout.time_header

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = stickyHeader.resources.getDimension(R.dimen.card_elevation)
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = 0f
    }

    private fun getLeftHeaderText(item: ScheduleHeaderItem, context: Context): SpannableStringBuilder {
        val dateText = item.date.toFormattedDateString(6)
        // This keeps the same clock fields but reinterprets them in the device's default zone
        // before the friendly label is computed.
        val dateInLocalTimezone = item.date.withZoneRetainFields(DateTimeZone.getDefault())
        // When the helper returns null, no parenthesised suffix is appended and only the date text
        // is shown.
        val friendlyText = dateInLocalTimezone.formatHumanFriendlyShortDate(context)?.let { " ($it)" } ?: ""
        val dateAndFriendlyText = "$dateText$friendlyText"
        // Only the date part is shown in bold
        return SpannableStringBuilder(dateAndFriendlyText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                dateText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    abstract fun bindEventItem(item: Any, viewHolder: GenericViewHolder, viewModelProvider: ViewModelProvider)

    init {
        setHasStableIds(true)
    }
}

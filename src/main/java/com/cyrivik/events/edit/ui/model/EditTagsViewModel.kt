/*
 * Holds the state of a tag-editing screen for an event and exposes it to a bound view through
 * observable fields and LiveData: the tag list, the tag count, suggestions and the calendar edit
 * permission. initialise stores the event id, the calendar id and the view, then starts one
 * coroutine on the main dispatcher. That coroutine loads the event's tags, then the calendar's
 * filters as suggestions, then the calendar's permissions, in that order. addTag and removeTag
 * rebuild the tag list from its current value, refresh the count and recompute the suggestions.
 * The calendar filter list is shared between loading and addTag, which can append new filters to
 * it.
 */
package com.cyrivik.events.edit.ui.model

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.cyrivik.R
import com.cyrivik.calendar.model.Filter
import com.cyrivik.common.BaseApp
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.eventRepository
import com.cyrivik.common.utils.plusAssign
import com.cyrivik.common.utils.toHexString
import com.cyrivik.events.edit.ui.EditTagsContract
import com.cyrivik.events.edit.ui.Tag
import com.cyrivik.events.edit.usecases.GetCalendarFiltersUseCase
import com.cyrivik.events.edit.usecases.GetCalendarPermissionsUseCase
import com.cyrivik.events.edit.usecases.GetEventTagsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class EditTagsViewModel(app: Application) : AndroidViewModel(app), EditTagsContract.Model {

    /**
     * Set by initialise and used only as part of the argument to the event tags use case.
     */
    private var eventId: String? = null
    /**
     * Every load step returns early while this is null, leaving tags, suggestions and permission
     * unset.
     */
    private var currentCalendarId: String? = null
    /**
     * Null until querySuggestions succeeds; until then addTag cannot record new filters and the
     * suggestion list comes out null.
     */
    private var calendarFilters: MutableList<Filter>? = null
    private var view: EditTagsContract.View? = null
    /**
     * Parent of every coroutine started in uiScope, so cancelling it in onCleared stops any load
     * still in progress.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    //Use cases
    private val getCalendarFiltersUseCase = GetCalendarFiltersUseCase(calendarRepository)
    private val getEventTagsUseCase = GetEventTagsUseCase(calendarRepository, eventRepository)
    private val getCalendarPermissionsUseCase = GetCalendarPermissionsUseCase(calendarRepository)

    //*** START ViewModel Data Bindings
    //-------------------------------
    private var isCalendarFilter: ObservableField<Boolean> = ObservableField()
    /**
     * Starts with no value and is set only when the permissions query succeeds.
     */
    private val calendarEditPermission: ObservableField<Boolean> = ObservableField()
    private var tagFieldText: ObservableField<String?> = ObservableField("")
    private var tags: MutableLiveData<List<Tag>?> = MutableLiveData()
    private var tagCount: ObservableField<Int> = ObservableField()
    /**
     * The type allows null entries, but the suggestion builder drops filters whose display name is
     * null.
     */
    private var suggestions: MutableLiveData<List<String?>?> = MutableLiveData()
    //-------------------------------
    //*** END ViewModel Data Bindings

    /** Getters + Setters */
    override fun isCalendarFilter(): ObservableField<Boolean> {
        return isCalendarFilter
    }

    /**
     * Replaces the field object itself, so a binding still holding the old instance sees no later
     * changes, while addTag reads whichever instance is current.
     */
    override fun setCalendarFilter(isCalendarFilter: ObservableField<Boolean>) {
        this.isCalendarFilter = isCalendarFilter
    }

    override fun getCalendarEditPermission(): ObservableField<Boolean> {
        return calendarEditPermission
    }

    override fun getTagFieldText(): ObservableField<String?> {
        return tagFieldText
    }

    override fun setTagFieldText(tagFieldText: ObservableField<String?>) {
        this.tagFieldText = tagFieldText
    }

    override fun getTags(): MutableLiveData<List<Tag>?> {
        return tags
    }

    fun setTags(tags: MutableLiveData<List<Tag>?>) {
        this.tags = tags
    }

    override fun getTagCount(): ObservableField<Int> {
        return tagCount
    }

    override fun setTagCount(tagCount: ObservableField<Int>) {
        this.tagCount = tagCount
    }

    override fun getCalendarFilters(): MutableList<Filter>? {
        return calendarFilters
    }

    fun setCalendarFilters(calendarFilters: MutableList<Filter>?) {
        this.calendarFilters = calendarFilters
    }

    override fun getSuggestions(): MutableLiveData<List<String?>?> {
        return suggestions
    }

    override fun setSuggestions(suggestions: MutableLiveData<List<String?>?>) {
        this.suggestions = suggestions
    }

    //=====================================================================
    //BEGIN INITIALISATION
    //=====================================================================
    override fun initialise(view: EditTagsContract.View, eventId: String?, currentCalendarId: String?, eventTagStrings: MutableList<String>?) {
        this.eventId = eventId
        this.currentCalendarId = currentCalendarId
        this.view = view
        initViewModelFields(eventTagStrings)
    }

    //=====================================================================
    //BEGIN Model implementation members
    //=====================================================================
    override fun addTag() {
        // Text such as " " counts as blank, so nothing is added.
        val tagString = getTagFieldText().get()
        if(tagString.isNullOrBlank()) return
        //Check no tag with the same name already exists
        val existingTag = getTags().value?.find { it.name == tagString }
        // Names are compared exactly and case-sensitively, so "Gym" and "gym" can both become
        // tags.
        if(existingTag != null) return

        //Check a calendar filter exists with same name
        val existingFilter = calendarFilters?.find { it.keyword == tagString }
        // A filter whose keyword equals the text lends its colour. Otherwise, with the filter
        // switch on, the tag gets the default hex colour. In all other cases the tag has no
        // colour, including when the switch was never set and its value is null.
        val tagColor = if(existingFilter != null) {
            existingFilter.color
        } else if (isCalendarFilter().get() == true) {
            //Set a default colour for filters
            (getApplication() as BaseApp).resources.getColor(R.color.navy_blue).toHexString()
        } else {
            null
        }

        //If this tag is a filter but one doesn't already exist, create it + add to Calendar filters
        if(isCalendarFilter().get() == true && existingFilter == null) {
            // Skipped silently while calendarFilters is still null, so the tag is added but no
            // filter is recorded.
            calendarFilters?.add(Filter(tagString, tagColor, true, tagString))
        }

        //Add tag to LiveData
        val tag = Tag(tagString, tagColor)
        val newTags = getTags().value?.toMutableList() ?: mutableListOf()
        //If an equal tag already exists then it will be replaced
        newTags.remove(tag)
        newTags.add(tag)
        // A new list is assigned rather than the old one mutated, because only a new value makes
        // LiveData notify its observers.
        getTags().value = newTags
        //Update tag count
        tagCount += getTags().value?.size ?: 0
        //Update suggestion list
        getSuggestions().value = getFilteredSuggestionsList()
        //Set field text to null
        tagFieldText += null
    }

    /**
     * Relies on Tag equality. If the tag is not in the list, the value is still reassigned and the
     * count and suggestions are refreshed. If the list is null, nothing happens.
     */
    override fun removeTag(tag: Tag) {
        val newTags = getTags().value?.toMutableList()
        if (newTags != null) {
            newTags.remove(tag)
            getTags().value = newTags
            //Update tag count
            tagCount += getTags().value?.size ?: 0
            //Update suggestion list
            getSuggestions().value = getFilteredSuggestionsList()
        }
    }

    /** Not part of the model contract */
    override fun onCleared() {
        view = null
        viewModelJob.cancel()
    }

    //=====================================================================
    //BEGIN Data initialisation
    //=====================================================================
    private fun initViewModelFields(eventTagStrings: MutableList<String>?) {
        // The three steps run one after another in a single coroutine. Tags load before filters so
        // the first suggestion list already excludes the event's tags. Each step catches its own
        // exceptions, so a failure does not stop the next step.
        uiScope.launch {
            setupEventTags(eventTagStrings)
            querySuggestions()
            queryCurrentCalendarPermissions()
        }
    }

    /**Query whether the current calendar can be edited*/
    private suspend fun queryCurrentCalendarPermissions() {
        //No permissions if there is no current calendar to query
        if(currentCalendarId == null) return
        try {
            val permissions = getCalendarPermissionsUseCase.execute(currentCalendarId!!)
            // A missing permissions object or canEdit value counts as no edit permission.
            getCalendarEditPermission().plusAssign(permissions?.permissions?.canEdit ?: false)
        } catch (ex: Exception) {
            handleException(ex)
        }
    }

    /**Match event tags to calendar filters and update tag view*/
    private suspend fun setupEventTags(eventTagStrings: MutableList<String>?) {
        if(currentCalendarId == null) return
        // Bundles the calendar id, the event id and the initial tag strings into the single
        // argument the tags use case takes.
        val setup = Triple(currentCalendarId!!, eventId, eventTagStrings)
        try {
            getTags().value = getEventTagsUseCase.execute(setup)
            tagCount += getTags().value?.size ?: 0
        } catch (ex: Exception) {
            handleException(ex)
        }
    }

    private suspend fun querySuggestions() {
        if(currentCalendarId == null) return
        try {
            // Copied into a mutable list so that addTag can append filters created for new tags.
            calendarFilters = getCalendarFiltersUseCase.execute(currentCalendarId!!).toMutableList()
            getSuggestions().value = getFilteredSuggestionsList()
        } catch (ex: Exception) {
            handleException(ex)
        }
    }

    /**
     * Example: filters with display names "work", "gym" and null, plus one tag named "work", give
     * ["gym"]. Returns null when no filters are loaded; with a null tag list, every display name
     * is kept.
     */
    private fun getFilteredSuggestionsList(): List<String?>? {
        val currentTags = getTags().value?.map { it.name }
        return calendarFilters?.asSequence()?.mapNotNull { it.displayName }?.filter {
            currentTags == null || !currentTags.contains(it)
        }?.toList()
    }

    private fun handleException(ex: Exception) {
        // Failures are only logged as warnings, and the affected field keeps whatever value it had
        // before.
        Timber.w(ex, "There was an issue in tags screen!")
    }
}

/*
 * Base fragment for screens whose toolbar switches between an expanded search field and a
 * collapsed menu with a search icon. isSearchExpanded is the shared state: its setter rebuilds the
 * toolbar through setupToolbarMenu, and the search item, the navigation icon and onBackPressed
 * change it. Typed text reaches subclasses through query, with searchNow false on each edit and
 * true on an editor action, while animateClear fades the clear button. Nothing in the toolbar is
 * built until onCreateView has stored the binding.
 */
package com.cyrivik.calendar.detail.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.cyrivik.R
import com.cyrivik.allcal.databinding.LayoutSearchFragmentBinding
import com.cyrivik.common.utils.AbstractAnimationListener
import com.cyrivik.common.utils.TextWatcherAdapter
import com.cyrivik.common.utils.hideKeyboard
import com.cyrivik.common.utils.showKeyboard

abstract class SearchToolbarFragment : BaseFragment() {

    /**
     * Assigned only when the toolbar is built collapsed; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var searchItem: MenuItem

    protected var toolbarBinding: LayoutSearchFragmentBinding? = null

    /**
     * Gates only onBackPressed; the navigation click collapses search whatever this holds.
     */
    var isSearchExpandable = false
    /**
     * The initial true goes straight to the backing field, but every later assignment, even of the
     * same value, rebuilds the toolbar.
     */
    var isSearchExpanded = true
        set(value) {
            field = value
            setupToolbarMenu()
        }
    var clearOnSetup = false

    val editorActions = object : TextView.OnEditorActionListener {
        override fun onEditorAction(query: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val searchQuery = query.text.toString()
            this@SearchToolbarFragment.query(searchQuery, true)
            // Returning true consumes every action, whatever actionId or key event arrives.
            return true
        }
    }

    val queryTextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val query = s.toString()
            this@SearchToolbarFragment.query(query, false)
            animateClear(s)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutSearchFragmentBinding.inflate(inflater, container, false).also {
            toolbarBinding = it
            toolbarBinding!!.baseFragment = this
            setupViewStub(it.contentViewstub)
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setter runs setupToolbarMenu, which returns at once while toolbarBinding is still
        // null.
        isSearchExpanded = true
        setupToolbarMenu()
    }

    override fun setupToolbarMenu() {
        if (toolbarBinding == null) {
            return
        }
        with(toolbarBinding!!) {
            val menu = toolbar.menu
            menu.clear()

            // When expanded, the input and keyboard are shown and the method returns before any
            // item is added, so the expanded toolbar's menu stays empty.
            searchInputParent.isVisible = isSearchExpanded

            if (clearOnSetup)
                searchInput.text = null

            if (isSearchExpanded) {
                animateClear("")
                requireActivity().showKeyboard(searchInput)
                return
            }

            hideKeyboard(toolbar)

            // customMenuInflater is non-null only while onCreateOptionsMenu below runs.
            customMenuInflater = MenuInflater(requireContext())

            searchItem = menu.add(getString(R.string.search))
                .setIcon(R.drawable.ic_search)
                .setVisible(true)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

            // Subclass items are added after the search item, so they follow it in the menu.
            onCreateOptionsMenu(menu, requireActivity().menuInflater)
            customMenuInflater = null

            // Every item, searchItem included, is routed to onOptionsItemSelected; searchItem's
            // listener is then replaced to expand search instead.
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                menuItem.setOnMenuItemClickListener {
                    onOptionsItemSelected(menuItem)
                }
            }

            searchItem.setOnMenuItemClickListener {
                isSearchExpanded = true
                return@setOnMenuItemClickListener true
            }
        }
    }

    open fun query(queryString: String, searchNow: Boolean) {}

    fun setSearchHint(hint: String) {
        toolbarBinding?.searchInput?.hint = hint
    }

    private fun animateClear(query: CharSequence) {
        if (toolbarBinding == null)
            return

        with(toolbarBinding!!) {
            val button = btnClose
            // A blank query such as two spaces fades the button to alpha 0 over 100 ms and then
            // sets it GONE; a query like "a" makes it visible at animation start and fades it to 1
            // over 340 ms.
            val toVisibility = if (query.isBlank()) View.GONE else View.VISIBLE
            val alpha = if (query.isBlank()) 0.0f else 1.0f
            val duration = if (query.isBlank()) 100L else 340L
            button.animate().alpha(alpha).setDuration(duration).setListener(object :
                Animator.AnimatorListener by AbstractAnimationListener() {
                override fun onAnimationStart(animation: Animator?) {
                    button.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator?) {
                    button.visibility = toVisibility
                }
            }).start()
        }
    }

    fun clearQuery() {
        toolbarBinding?.searchInput?.text = null
    }

    override fun setNavIconAsUp() {
        toolbarBinding?.toolbar?.setNavigationOnClickListener {
            // With search open the first tap only collapses it; a later tap goes back.
            if (isSearchExpanded)
                isSearchExpanded = false
            else
                requireActivity().onBackPressed()
        }
    }

    fun onBackPressed() {
        // Does nothing unless search is both expandable and open.
        if (isSearchExpandable && isSearchExpanded) {
            isSearchExpanded = false
        }
    }
}

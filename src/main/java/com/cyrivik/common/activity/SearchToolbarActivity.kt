package com.cyrivik.common.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyrivik.R
import com.cyrivik.allcal.databinding.LayoutSearchBinding
import com.cyrivik.common.utils.TextWatcherAdapter

/**
 * Activity with a search field in its toolbar above the content layout, the activity counterpart
 * of SearchToolbarFragment. Typing and the keyboard's action both reach query; the close button
 * clears the field.
 */
abstract class SearchToolbarActivity : AppCompatActivity() {

    protected abstract val contentLayoutId: Int

    /**
     * Null when a subclass replaces setupContentView with its own layout.
     */
    protected var toolbarBinding: LayoutSearchBinding? = null

    /**
     * Binding of the content layout; null if it is not a data binding layout.
     */
    protected var dataBinding: ViewDataBinding? = null

    /**
     * The keyboard's action runs the query with searchNow = true; typing passes false.
     */
    val editorActions = TextView.OnEditorActionListener { view, _, _ ->
        query(view.text.toString(), true)
        // Returning true consumes every action, so the keyboard's default handling never runs.
        true
    }

    val queryTextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Also runs for text set in code, such as clearQuery.
            query(s.toString(), false)
            // The clear button shows only while there is something to clear.
            toolbarBinding?.btnClose?.isVisible = s.isNotBlank()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set here, so subclasses can use their bindings right after
        // super.onCreate.
        setupContentView()
    }

    /**
     * Puts the content layout under the search toolbar; a content layout with its own toolbar and
     * search field sets itself instead.
     */
    protected open fun setupContentView() {
        val binding = DataBindingUtil.setContentView<LayoutSearchBinding>(this, R.layout.layout_search)
        toolbarBinding = binding
        binding.baseActivity = this
        binding.btnClose.isVisible = false
        // Registered before inflate() so the content is bound as it is inflated.
        binding.contentViewstub.setOnInflateListener { _, content -> dataBinding = DataBindingUtil.bind(content) }
        // viewStub is null once inflated, so this runs once per layout.
        binding.contentViewstub.viewStub!!.apply {
            layoutResource = contentLayoutId
            inflate()
        }
        setSupportActionBar(binding.toolbar)
    }

    /**
     * Does nothing by default; subclasses run their search here.
     */
    open fun query(queryString: String, searchNow: Boolean) {}

    open fun clearQuery() {
        toolbarBinding?.searchInput?.text = null
    }
}

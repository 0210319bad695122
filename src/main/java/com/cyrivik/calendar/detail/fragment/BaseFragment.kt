/*
 * Provides a base for fragments that inflate a subclass-chosen layout into a data-binding view
 * stub, drive the activity's toolbar (looked up by `R.id.toolbar`), and launch main-thread
 * coroutines. `setupViewStub` registers the inflate listener before inflating, so
 * `onCreateContentView` fills `dataBinding` before `content` is assigned. Toolbar helpers do
 * nothing when the activity has no such toolbar. `onDestroy` cancels `uiJob`, which ends every
 * coroutine in `uiScope`.
 */
package com.cyrivik.calendar.detail.fragment

import android.view.MenuInflater
import android.view.View
import android.view.ViewStub
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import com.cyrivik.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment : Fragment() {

    /**
     * Null until the content stub inflates; the default `onCreateContentView` then sets it.
     */
    protected open var dataBinding: ViewDataBinding? = null
    protected var content: View? = null
    protected var customMenuInflater: MenuInflater? = null

    protected open val layoutId: Int = R.layout.activity_main
    /**
     * Layout resource assigned to the stub in `setupViewStub` just before it is inflated.
     */
    protected abstract val contentLayoutId: Int

    private var contentViewStub: ViewStub? = null

    override fun onDestroy() {
        contentViewStub?.setOnInflateListener(null)
        contentViewStub = null
        content = null
        // Cancelling the job stops all work launched in `uiScope`, and that scope cannot start new
        // coroutines afterwards.
        uiJob.cancel()
        super.onDestroy()
    }

    /**
     * Runs from the stub's inflate listener inside `stub.inflate()`, so overrides see the view
     * before `content` holds it.
     */
    open fun onCreateContentView(stub: ViewStub, contentView: View) {
        dataBinding = DataBindingUtil.bind(contentView)
    }

    fun setToolbarTitle(@StringRes titleId: Int) {
        setToolbarTitle(resources.getString(titleId))
    }

    fun setToolbarTitle(title: String?) {
        // A null title falls back to the app name.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.title = title ?: resources.getString(R.string.app_name)
    }

    open fun setNavIconAsUp() {
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.apply {
            // The icon is resolved with the activity theme, and a tap is routed to the activity's
            // back handling.
            navigationIcon = ResourcesCompat.getDrawable(this@BaseFragment.resources, R.drawable.ic_arrow_back, requireActivity().theme)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    protected open fun setupToolbarMenu() {
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.apply {
            // Menu is built through the fragment's options menu callback, then wired to its item handler
            val menu = this.menu
            // `customMenuInflater` is non-null only while `onCreateOptionsMenu` runs.
            customMenuInflater = MenuInflater(requireContext())
            requireActivity().menuInflater.also { onCreateOptionsMenu(menu, it) }
            customMenuInflater = null

            // Only items present after `onCreateOptionsMenu` get a listener that forwards to
            // `onOptionsItemSelected`; items added later are not wired.
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                menuItem.setOnMenuItemClickListener { onOptionsItemSelected(menuItem) }
            }
        }
    }

    fun setupViewStub(contentViewstub: ViewStubProxy) {
        // The listener must be set before `inflate()`, otherwise `onCreateContentView` would never
        // run for this stub.
        contentViewstub.setOnInflateListener { stub, inflated ->
            onCreateContentView(stub, inflated)
        }
        // The proxy must still hold its stub; `!!` throws if it is absent.
        contentViewstub.viewStub!!.let { stub ->
            stub.layoutResource = contentLayoutId
            content = stub.inflate()
        }
    }


    // START COROUTINE CODE
    private val uiJob: CompletableJob = SupervisorJob()
    /**
     * `SupervisorJob` keeps one failing child from cancelling its siblings, and `Dispatchers.Main`
     * runs the work on the UI thread.
     */
    val uiScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + uiJob)

    // END COROUTINE CODE
}

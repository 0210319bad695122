package com.cyrivik.common.fragment.toolbar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentToolbarBinding

/**
 * Base [Fragment] with a [Toolbar] and a designated container for the main view.
 *
 * @implNote - Please note that is assumed any extending class will implement an [ViewDataBinding]
 * object.
 */
abstract class SimpleToolbarListFragment : Fragment() {

    // region Properties
    /**
     * Get a property for the base class' binding object.
     *
     * @return null if no [ViewDataBinding] is used by the content layout. The concrete
     * type of extending
     * class otherwise.
     */
    protected open var dataBinding: ViewDataBinding? = null
    /**
     * [FragmentToolbarBinding] object.
     */
    protected var toolbarFragmentBinding: FragmentToolbarBinding? = null
        private set
    /**
     * [MenuInflater] object created when the fragment declares it has an options menu.
     */
    private var menuInflater: MenuInflater? = null
    /**
     * A reference to the [View] inflated from the content view stub.
     */
    private var contentView: View? = null

    /**
     * Layout resource inflated into the content view stub. Defaults to
     * [R.layout.recycler_view_layout].
     *
     * @return a layout resource [Int].
     */
    protected open val listLayoutId: Int = R.layout.recycler_view_layout
    // endregion

    // region Lifecycle
    /**
     * Method to create the [View].
     *
     * @param inflater           [LayoutInflater] factory used to inflate the appropriate
     * layout.
     * @param container          [ViewGroup] to which the view is attached.
     * @param savedInstanceState [Bundle] to restore the state.
     * @return null if the fragment has no UI. The inflated [View]
     * otherwise.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not attached to container here; the fragment manager attaches the
        // returned root itself, so passing true would add it twice.
        val fragmentBinding: FragmentToolbarBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_toolbar, container, false)
        toolbarFragmentBinding = fragmentBinding
        if (hasOptionsMenu()) {
            menuInflater = MenuInflater(context)
        }

        // The listener must be registered before inflate() below, otherwise onCreateContentView
        // never runs and dataBinding stays null.
        fragmentBinding.contentViewstub.setOnInflateListener { stub, view ->
            onCreateContentView(stub, view)
        }

        // The layout is chosen from listLayoutId at inflation time, so a subclass override must
        // return its value without depending on state set later in the lifecycle.
        fragmentBinding.contentViewstub.viewStub!!.layoutResource = listLayoutId
        // A ViewStub can only be inflated once; each new view created by onCreateView gets a fresh
        // stub from the toolbar layout, so repeated calls are fine.
        contentView = fragmentBinding.contentViewstub.viewStub!!.inflate()
        return fragmentBinding.root
    }

    /**
     * Called right before the [Fragment] begins interacting with the user.
     *
     * At this point, the fragment is resumed.
     */
    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        // The menu is built here rather than in the usual options-menu callback, so items land on
        // this fragment's own toolbar instead of the activity's action bar.
        toolbarFragmentBinding?.apply {
            toolbar?.apply {
                val inflater: MenuInflater? = this@SimpleToolbarListFragment.menuInflater

                // menuInflater is non-null only after setHasOptionsMenu(true) or a new view, and
                // before the next resume; clearing it below keeps later resumes from adding the
                // same items again.
                if (hasOptionsMenu() && inflater != null) {
                    val toolbarMenu = menu

                    onCreateOptionsMenu(toolbarMenu, inflater)
                    this@SimpleToolbarListFragment.menuInflater = null

                    val size = toolbarMenu.size()
                    for (i in 0 until size) {
                        val item = toolbarMenu.getItem(i)
                        // Toolbar item clicks are routed through onOptionsItemSelected so
                        // subclasses handle them the same way as ordinary options-menu clicks.
                        item.setOnMenuItemClickListener { onOptionsItemSelected(item) }
                    }
                }
            }
        }
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].
     */
    override fun onDestroyView() {
        // Only contentView is released; toolbarFragmentBinding and dataBinding keep pointing at
        // the old views until the next onCreateView replaces them.
        super.onDestroyView()
        contentView = null
    }
    // endregion

    // region Initialization
    /**
     * Method to inflate and bind the [dataBinding] object.
     *
     * @param stub        [ViewStub] to determine the layout resource.
     * @param contentView [View] inflated from the stub, bound to [dataBinding].
     */
    open fun onCreateContentView(stub: ViewStub, contentView: View) {
        // The result is null when the content layout has no data binding layout tag, which matches
        // the nullable dataBinding property.
        dataBinding = DataBindingUtil.bind(contentView)
    }
    // endregion

    // region Menu
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        if (hasMenu) {
            // Turning the menu off leaves any existing inflater in place; the hasOptionsMenu()
            // check in onResume is what stops the menu being built.
            menuInflater = MenuInflater(context)
        }
    }
    // endregion

    // region Toolbar
    /**
     * Helper method to set title on the [Toolbar] from a string resource.
     *
     * @param titleId [StringRes]
     */
    fun setToolbarTitle(@StringRes titleId: Int) {
        setToolbarTitle(title = resources.getString(titleId))
    }

    /**
     * Helper method to set title on the [Toolbar].
     *
     * @param title [String]
     */
    fun setToolbarTitle(title: String?) {
        toolbarFragmentBinding?.toolbar?.apply {
            // A null title falls back to the app name rather than clearing the toolbar title.
            setTitle(title ?: this@SimpleToolbarListFragment.resources.getString(R.string.app_name))
        }
    }
    // endregion

}

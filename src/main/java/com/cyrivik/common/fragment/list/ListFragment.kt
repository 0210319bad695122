package com.cyrivik.common.fragment.list

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.common.adapter.listeners.OnBindingViewHolderClickListener
import com.cyrivik.common.binding.FragmentDataBindingComponent
import com.cyrivik.common.utils.model.AutoClearedValue

/**
 * Generic abstract [Fragment] class that declares common behaviours for list screens. The
 * [ViewModel] and binding properties are lateinit so any extending [Fragment] class can use
 * its own types, as long as the view model extends [AndroidViewModel].
 *
 * @param AdapterType the desired [RecyclerView.Adapter] type implemented by the extending class.
 * @param ViewModelType the desired [ViewModel] type implemented by the extending class.
 * @param FragmentBindingType the desired [ViewDataBinding] type implemented by the extending class.
 */
abstract class ListFragment
<AdapterType : RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        ViewModelType : AndroidViewModel,
        FragmentBindingType : ViewDataBinding> : Fragment() {

    // region Properties
    /**
     * [RecyclerView.Adapter] extension to set up the [RecyclerView], wrapped in an
     * [AutoClearedValue] so it is not held onto beyond the fragment's view.
     */
    protected var acvListAdapter: AutoClearedValue<AdapterType>? = null

    /**
     * [ViewModel] object for the [Fragment].
     */
    protected lateinit var viewModel: ViewModelType

    /**
     * [ViewDataBinding] object for the [Fragment], wrapped in an [AutoClearedValue] so it is
     * not held onto beyond the fragment's view.
     */
    protected lateinit var binding: AutoClearedValue<FragmentBindingType>

    /**
     * [DataBindingComponent] used in binding compilation of layout XML files.
     */
    protected val dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    // endregion

    // region Initialization
    /**
     * Binds the view returned by [dataBindingContainer] to the [binding] object.
     *
     * @param view               [View] being created and is not null.
     * @param savedInstanceState [Bundle] to restore the state of a previously destroyed
     * [Fragment]. Can be null if this is a new instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding happens here rather than in onCreateView because the container view must already
        // exist; subclasses that read binding earlier will hit an uninitialized lateinit property.
        super.onViewCreated(view, savedInstanceState)
        // Initialize the ViewDataBinding using the given view.
        this.binding = AutoClearedValue(this, DataBindingUtil.bind<FragmentBindingType>(
                dataBindingContainer))
    }

    /**
     * Called when the hosting activity has been created to initialize the
     * [ViewModel] and [RecyclerView].
     *
     * @param savedInstanceState [Bundle] to restore the state of a previously destroyed
     * [Fragment]. Can be null if this is a new instance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model is fetched after the activity is created and after onViewCreated, so
        // subclasses can rely on binding being set but must not touch viewModel before this point.
        super.onActivityCreated(savedInstanceState)

        // Get the designated ViewModelType from the factory.
        this.viewModel = ViewModelProviders.of(this).get(viewModelClass)

        // Set layout manager to a new LinearLayoutManager for the view RecyclerView.
        recyclerView?.apply { layoutManager = LinearLayoutManager(activity) }
    }
    // endregion

    // region - Abstraction
    /**
     * Get the [View] which will be used to bind the data in the [binding]
     * [ViewDataBinding] object.
     *
     * @return [View] to bind the [ViewDataBinding] to.
     */
    abstract val dataBindingContainer: View

    /**
     * Get a [RecyclerView] to set up.
     *
     * @return A [RecyclerView] or null if no [RecyclerView] is being used
     * in the layout.
     */
    abstract val recyclerView: RecyclerView?

    /**
     * Get the [Class] object of the [ViewModel] related to the class extending
     * [ListFragment].
     *
     * @return [Class] object representing the type related to the class extending
     * [ListFragment].
     */
    abstract val viewModelClass: Class<ViewModelType>

    /**
     * Get an [OnBindingViewHolderClickListener] adapter listener object which will
     * listen for click actions on the list.
     *
     * @return an [OnBindingViewHolderClickListener] adapter listener.
     */
    abstract fun getOnViewModelItemClickListener(): AutoClearedValue<OnBindingViewHolderClickListener>
    // endregion
}

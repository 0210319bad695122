package kotlinx.android.synthetic.main.recycler_view_layout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrivik.R

// Views of recycler_view_layout, looked up in the fragment's view (once written by the retired
// kotlin-android-extensions plugin).

val Fragment.recyclerview_discover: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerview_discover)!!

/**
 * Like the list above, this works only while the fragment has a view, and a missing id throws.
 */
val Fragment.swipe_refresh: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!

/*
 * Typed getters for views of the fragment's layout; each read does a fresh findViewById.
 * requireView throws when the fragment has no view, and the !! throws when the id is missing from
 * it.
 */
package kotlinx.android.synthetic.main.fragment_events

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.common.ui.NestedCoordinatorLayout
import com.google.android.material.button.MaterialButton

// Views of fragment_events, looked up in the fragment's view (once written by the retired
// kotlin-android-extensions plugin).

val Fragment.recyclerview_event_tags: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerview_event_tags)!!

val Fragment.recyclerview_events: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerview_events)!!

/**
 * The type parameter must match the layout's view class, or the read fails with a
 * ClassCastException.
 */
val Fragment.viewgroup_recyclerview: NestedCoordinatorLayout
    get() = requireView().findViewById<NestedCoordinatorLayout>(R.id.viewgroup_recyclerview)!!

val Fragment.create_event_button: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.create_event_button)!!

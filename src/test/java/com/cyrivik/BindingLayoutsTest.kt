/*
 * Inflates, under Robolectric, every layout resource that has a generated binding class and checks
 * that DataBindingUtil returns that class. Binding class names are derived from layout names, and
 * layouts without one are skipped. Errors are gathered so that one run reports all of them.
 */
package com.cyrivik

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cyrivik.common.binding.FragmentDataBindingComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout that has a binding class inflates through DataBindingUtil into that class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingLayoutInflatesIntoItsBindingClass() {
        // Material views need a MaterialComponents theme to inflate, so the application context is
        // wrapped with one.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var checked = 0
        // Reads each layout id through reflection on the static fields of R.layout.
        for (field in R.layout::class.java.fields) {
            // Each underscore-separated part gets a capital first letter: fragment_user_settings
            // becomes FragmentUserSettingsBinding.
            val bindingName = field.name.split('_')
                .joinToString("") { part -> part.replaceFirstChar { c -> c.uppercaseChar() } } + "Binding"
            val bindingClass = try {
                Class.forName("com.cyrivik.allcal.databinding.$bindingName")
            } catch (e: ClassNotFoundException) {
                // Layouts with no binding class are neither checked nor counted.
                continue
            }
            checked++
            try {
                // Layouts bound through FragmentBindingAdapters need the component the fragments pass.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, field.getInt(null), FrameLayout(context), false,
                    FragmentDataBindingComponent(Fragment())
                )
                // A null binding, or one of another class, is recorded instead of failing at once.
                if (binding?.javaClass != bindingClass) {
                    failures += "${field.name}: got ${binding?.javaClass?.simpleName}"
                }
            } catch (e: Throwable) {
                failures += "${field.name}: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Pins the number of layouts found with a binding class, so a renamed, added or dropped
        // layout changes the count and fails here.
        assertEquals(74, checked)
    }
}

/*
 * Checks in one Robolectric run that an app string resource resolves, and that the email and phone
 * validators load from app code and accept and reject sample input.
 */
package com.cyrivik

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.cyrivik.common.utils.isValidEmail
import com.cyrivik.profile.edit.PhoneValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's classes, the Android framework and the resources that aapt packaged load together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildPipelineTest {

    @Test
    fun validatorsAndResourcesLoad() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertEquals("Cyrivik", app.getString(R.string.app_name))
        // Each validator gets one well-formed and one broken sample, so a validator that always
        // gives the same answer fails.
        assertTrue(isValidEmail("ann@example.com"))
        assertFalse(isValidEmail("ann@"))
        assertTrue(PhoneValidator.isValid("+44 (20) 7946-0958"))
        assertFalse(PhoneValidator.isValid("07946 ext"))
    }
}

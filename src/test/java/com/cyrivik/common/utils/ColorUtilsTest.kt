/*
 * Checks two colour string helpers: snapping a stored colour to its nearest palette entry, and
 * sending a picked ARGB hex through a colour value and then stripping its alpha.
 */
package com.cyrivik.common.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorUtilsTest {

    @Test
    fun storedColourSnapsToTheNearestPaletteEntry() {
        val palette = listOf("#ffcc0000", "#ff00cc00", "#ff0000cc")
        // The stored colour has no alpha, while each palette entry has ff; its strong green is
        // nearest the second entry, so the pair holds index 1 and that entry's string.
        assertEquals(1 to "#ff00cc00", "#10dd22".closestIndexedColor(palette))
    }

    @Test
    fun pickedColourIsSentWithoutAlpha() {
        val picked = "#ff1a2b3c".hexToColor().toHexString()
        assertEquals("#ff1a2b3c", picked)
        assertEquals("#1a2b3c", picked.argbToRgb())
    }
}

package com.cyrivik.calendar

import androidx.databinding.ObservableField

/**
 * Receives color dot clicks and exposes the selected position for data binding.
 */
interface SelectedColorDotViewModel {
    fun onColorDotItemClick(item: String, position: Int)

    val selectedColorPosition: ObservableField<Int>
}

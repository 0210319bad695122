package com.cyrivik.settings

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * One settings row: icon, texts and an optional switch.
 */
class SettingsItemViewModel : ViewModel() {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val icon = ObservableField<Int>(0)
    val iconColor = ObservableField<Int>(0)
    /**
     * Both start false, so a row shows no switch until isCheckable is set. Title and subtitle
     * start null.
     */
    val isCheckable = ObservableField<Boolean>(false)
    val isChecked = ObservableField<Boolean>(false)
}

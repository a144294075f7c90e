/*
 * Exposes a fixed placeholder string as read-only LiveData, backed by a private mutable holder.
 */
package com.vellavia.ideacloud.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is setting Fragment"
    }
    val text: LiveData<String> = _text
}

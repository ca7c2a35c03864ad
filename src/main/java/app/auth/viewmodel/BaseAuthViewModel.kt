package app.auth.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import by.pellarex.streamvision.StreamVisionApp

class BaseAuthViewModel(app: StreamVisionApp) : AndroidViewModel(app) {

    val errorText = ObservableField<String>()
    val hintText = ObservableField<String>()
    /**
     * All flags start false, so a bound view begins disabled, hidden and not busy.
     */
    val enabledFlag = ObservableBoolean(false)
    val visibleFlag = ObservableBoolean(false)
    val busyFlag = ObservableBoolean(false)
}

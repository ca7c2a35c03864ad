/*
 * Holds observable state for an auth screen: error and hint text, unset at start, and enabled,
 * visible and busy flags, all starting false.
 */
package app.auth.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import by.pellarex.streamvision.StreamVisionApp

class BaseAuthViewModel(app: StreamVisionApp) : AndroidViewModel(app) {

    val errorText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val enabledFlag = MutableLiveData(false)
    val visibleFlag = MutableLiveData(false)
    val busyFlag = MutableLiveData(false)
}

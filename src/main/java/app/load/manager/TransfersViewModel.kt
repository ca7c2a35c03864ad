/*
 * Passes two transfer actions to LoadDataSource: pausing clears the loads, and resuming resets
 * them.
 */
package app.load.manager

import androidx.lifecycle.AndroidViewModel
import app.files.load.sync.LoadDataSource
import by.pellarex.streamvision.StreamVisionApp

class TransfersViewModel(
    context: StreamVisionApp,
    private val transfersInteractor: LoadDataSource,
) : AndroidViewModel(context) {

    //load
    fun pauseTransfers() {
        transfersInteractor.clearLoads()
    }

    fun resumeTransfers() {
        transfersInteractor.resetLoads()
    }

}

/*
 * Logs a device-connect analytics event for every device value it observes.
 */
package by.pellarex.streamvision.ui.device.connect

import androidx.lifecycle.Observer
import app.diagnostics.AnalyticsLogger
import by.pellarex.devices.db.DeviceView

internal class DeviceInfoObserver : Observer<DeviceView?> {

    /**
     * A null device sends null for both sku and recognizedList.
     */
    override fun onChanged(dev: DeviceView?) {
        AnalyticsLogger.logDeviceConnect(
            sku = dev?.sku,
            recognizedList = dev?.info?.supported
        )
    }

}

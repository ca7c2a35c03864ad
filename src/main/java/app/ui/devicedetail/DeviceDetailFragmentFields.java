/*
 * Static injectors that assign dependencies onto public fields of a DeviceDetailFragment. The
 * values are a lazily resolved device connection, a device repository, a Boolean StateFlow, and a
 * map of FileLoadManager instances keyed by transfer type. Each method sets exactly one field, so
 * the calls do not depend on each other.
 */
package app.ui.devicedetail;

import by.pellarex.streamvision.ui.user.device.DeviceDetailFragment;

import app.device.connection.DeviceConnection;

import app.devices.DeviceRepository;

import app.files.sources.FileLoadManager;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

// Assigns injected dependencies to the fragment's fields.
public final class DeviceDetailFragmentFields {
    /**
     * Stores the Lazy wrapper itself, so no DeviceConnection is obtained until the fragment calls
     * get on it.
     */
    public static void injectMembersFactory(DeviceDetailFragment instance, Lazy<DeviceConnection> deviceConnection) {
        instance.deviceConnection = deviceConnection;
    }

    public static void injectPreferences(DeviceDetailFragment instance, DeviceRepository deviceProfile) {
        instance.deviceProfile = deviceProfile;
    }

    public static void injectLoadingFlow(DeviceDetailFragment instance, StateFlow<Boolean> loadingFlow) {
        instance.internetStatus = loadingFlow;
    }

    /**
     * The map is assigned as is, so later changes to it through the passed reference are seen by
     * the fragment.
     */
    public static void injectStatusMap(DeviceDetailFragment instance, Map<FileLoadManager.TransferType, FileLoadManager> statusMap) {
        instance.listenersByKey = statusMap;
    }
}

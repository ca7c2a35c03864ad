/*
 * Each static method assigns one dependency to a field of the fragment and returns, so the methods
 * are independent and can run in any order.
 */
package device.settings;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import app.device.connection.DeviceSession;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;

import java.util.Map;

/**
 * Sets injected dependencies on a {@link ViewfinderSettingsFragment}.
 */
public final class ViewfinderSettingsInjector {

  public static void injectDeviceSession(
      ViewfinderSettingsFragment viewfinderSettingsFragment,
      DeviceSession sessionRepository) {
    // Stores the DeviceSession in the fragment's deviceSession field.
    viewfinderSettingsFragment.deviceSession = sessionRepository;
  }

  public static void injectCurrentUser(
      ViewfinderSettingsFragment viewfinderSettingsFragment,
      LiveData<CurrentUser> currentUser) {
    viewfinderSettingsFragment.currentUser = currentUser;
  }

  public static void injectRepositories(
      ViewfinderSettingsFragment viewfinderSettingsFragment,
      Map<FileRepository.TYPE, FileRepository> repositories) {
    // Only the reference is assigned and the map is not copied here, so later changes to the map
    // are seen by the fragment.
    viewfinderSettingsFragment.repositories = repositories;

  }
}

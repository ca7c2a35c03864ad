/*
 * Static setters that each assign one dependency straight onto a public field of a PlayerFragment,
 * with no checks or conversion. The fragment only sees these values after the matching setter has
 * run, so callers must invoke the needed setters before the fragment reads those fields.
 */
package app.device.parameter.ui;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import app.device.connection.DeviceProcess;
import app.di.WifiConnection;
import app.files.util.FileManager;
import app.rating.RatingManager;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.device.player.PlayerFragment;

import java.util.Map;

/**
 * Sets injected dependencies on a PlayerFragment.
 */
public final class PlayerFragmentInjector {

    public static void injectSession(PlayerFragment fragment, DeviceProcess session) {
        fragment.deviceProcess = session;
    }

  public static void injectStreamState(PlayerFragment fragment, FileManager fileManager) {
    fragment.fileManager = fileManager;
  }

  /**
   * The map reference is assigned as is, with no copy made here, so the fragment and the caller
   * share the same map instance.
   */
  public static void injectRepositories(PlayerFragment fragment, Map<FileRepository.TYPE, FileRepository> repositories) {
    fragment.filesRepos = repositories;
  }

  public static void injectDevices(PlayerFragment fragment, LiveData<CurrentUser> devices) {
    fragment.currentUser = devices;
  }

  public static void injectStreamSource(PlayerFragment fragment, RatingManager ratingManager) {
    fragment.ratingManager = ratingManager;
  }

  public static void injectSettings(PlayerFragment fragment, WifiConnection settings) {
    fragment.wifiConnection = settings;
  }
}

/*
 * Fills a ProfileFragment's dependencies by assigning each value straight into one of its fields:
 * the AuthManager, the current-user LiveData, a StateFlow of Boolean stored as internetStatus, and
 * two maps keyed by FileRepository.TYPE and FileLoadManager.TransferType. The methods do not
 * depend on each other, so the caller decides their order.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.files.sources.FileLoadManager;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.user.profile.ProfileFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragmentInjector {
  public static void injectRepository(ProfileFragment fragment, AuthManager repository) {
    fragment.authManager=repository;
  }

  public static void injectUserData(ProfileFragment fragment, LiveData<CurrentUser> data) {
    fragment.currentUser=data;
  }

  // The map reference is stored as passed, without a copy, so later changes to that map are seen
  // by the fragment.
  public static void injectFileRepositories(ProfileFragment fragment,
      Map<FileRepository.TYPE, FileRepository> fileRepos) {
    fragment.filesRepos=fileRepos;
  }

  public static void injectFlag(ProfileFragment fragment,
      StateFlow<Boolean> flag) {
    fragment.internetStatus=flag;
  }

  public static void injectRepositoryMap(ProfileFragment fragment,
      Map<FileLoadManager.TransferType, FileLoadManager> filesRepos) {
    fragment.loadManagers=filesRepos;
  }
}

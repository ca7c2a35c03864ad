package app.auth.viewmodel;

import by.pellarex.streamvision.ui.user.profile.ProfileNameFragment;

import j.a.o3.d0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileNameFragmentInjector {
  // Only the internetStatus field is injected into this fragment.
  public static void injectFlag(ProfileNameFragment fragment,
      d0<Boolean> flag) {
    fragment.internetStatus=flag;
  }
}

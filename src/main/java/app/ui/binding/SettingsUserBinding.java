/*
 * Binds the user settings screen. Profile rows for avatar, name, country and city come from a
 * UserProfile, while the sign-in provider rows, two action views and a progress ring come from a
 * LoginViewModel. Setters store a variable, mark a dirty bit and request a rebind, and property
 * changes on the user and on the view model's loading flag arrive through onFieldChange() and mark
 * narrower bits. executeBindings() takes and clears the bits under the object lock and computes
 * the text for each row whose bits are set, putting placeholder strings in place of missing
 * values. It then writes only those views, and on the full-rebind bit it also sets the fixed row
 * titles.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.BindingsKt;
import app.ui.bind.ImageBindingsKt;
import app.ui.bind.SettingsFieldBindingsKt;
import app.auth.viewmodel.LoginViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;
import app.avatar.UserProfile;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.streamvision.widget.SettingsFieldWidget;
import by.pellarex.user2.db.City;
import by.pellarex.user2.db.Country;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.appcompat.content.res.AppCompatResources;

public class SettingsUserBinding extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 user replaced or wholly changed, 0x2 loading flag changed, 0x4 view model
     * replaced, 0x8 avatar, 0x10 name, 0x20 country, 0x40 city, 0x80 full rebind. Each row uses a
     * mask of its own bit with 0x1 and 0x80: name 0x91, country 0xA1, city 0xC1, avatar 0x89. The
     * provider rows use 0x84 and the buttons use 0x86.
     */
    public long mDirtyFlags;
    /**
     * Root view at index 0; it is not passed to the base constructor, so this class keeps it.
     */
    public final LinearLayout rootLayout;

    static {
        // Toolbar, photo caption and the two section titles are found by id and fill slots 13 to
        // 16; slots 0 to 12 come from binding tags.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.changePhotoText, 14);
        sViewsWithIds.put(R.id.infoTitle, 15);
        sViewsWithIds.put(R.id.authMethodsTitle, 16);
    }

    public SettingsUserBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the array size, one slot for each index 0 to 16 cast in the other constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    public SettingsUserBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        // The 2 is the number of observable slots handled in onFieldChange(): slot 0 for the user and slot 1
        // for the loading flag.
        super(bindingComponent, view, 2, (SettingsFieldWidget) object[9], (TextView) object[16], (AppCompatImageView) object[1], (DualRingProgress) object[2], (TextView) object[14], (SettingsFieldWidget) object[5], (SettingsFieldWidget) object[4], (TextView) object[11], (SettingsFieldWidget) object[8], (SettingsFieldWidget) object[7], (TextView) object[15], (DualRingProgress) object[12], (TextView) object[10], (SettingsFieldWidget) object[3], (SettingsFieldWidget) object[6], (MaterialToolbar) object[13]);
        // All bits stay set until invalidateAll() narrows the value to the full-rebind bit.
        mDirtyFlags = -1L;

        this.wifiField.setTag(null);
        this.logoView.setTag(null);
        this.photoProgress.setTag(null);
        this.cityField.setTag(null);
        this.countryField.setTag(null);
        this.actionView.setTag(null);
        this.facebookField.setTag(null);
        this.googleField.setTag(null);
        this.authProgress.setTag(null);
        this.secondActionView.setTag(null);
        View rootLayout = (View) object[0];
        this.rootLayout = (LinearLayout) rootLayout;
        this.rootLayout.setTag(null);
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        setRootTag(view);

        // Runs last so that the first pass sees bit 0x80 and fills every view, including the fixed
        // titles.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than adds to pending bits, which loses nothing because 0x80 is in every
        // mask that executeBindings() tests.
        synchronized (this) {
            // 0x80 requests a full rebind of every view
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * A true result tells the data-binding framework to request a rebind, and false means the
     * change is ignored.
     */
    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Slot numbers match the first argument of the g0 calls: 0 in setUser, and 1 in executeBindings()
            // for the loading flag.
            case 1: {
                return onAuthChanged((ObservableBoolean) object, n2);
            }
            case 0: {
                return onUserChanged((UserProfile) object, n2);
            }
        }
    }

    /**
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int n, Object object) {
        // Ids 63 and 67 are the ones passed to notifyPropertyChanged() in the setters. Any other id returns false,
        // meaning it was not handled.
        if (63 == n) {
            setUser((UserProfile) object);
        } else if (67 == n) {
            setAuthViewModel((LoginViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUser(UserProfile userProfile) {
        // Slot 0 is handed the new user, so later property changes on it reach onUserChanged
        // through onFieldChange().
        updateRegistration(0, userProfile);
        // Bit 0x1 is in the mask of every user-derived row, so a new user refreshes avatar, name,
        // country and city together but not the provider rows.
        user = userProfile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Maps a user property id to its own dirty bit so executeBindings() refreshes only that row: 4 goes to 0x8
     * (avatar), 40 to 0x10 (name), 15 to 0x20 (country) and 9 to 0x40 (city). Id 0 marks the whole
     * object, the same as replacing it. Unknown ids return false and schedule nothing.
     */
    public final boolean onUserChanged(UserProfile userProfile, int n) {
        int flag = 4;
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (n == flag) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (n == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else  if (n == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (n == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableBoolean reports each set with id 0. That marks bit 0x2, which refreshes only the
     * action views and the progress ring (mask 0x86), not the provider rows.
     */
    public final boolean onAuthChanged(ObservableBoolean loadingFlag, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, which refreshes the provider rows and the buttons. The new view model's
     * loading flag is registered on slot 1 during that pass, not here.
     */
    public void setAuthViewModel(LoginViewModel authViewModel) {
        viewModel = authViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Works on the snapshot l; a change arriving during this pass sets bits in mDirtyFlags for
        // a following pass.
        UserProfile userProfile = user;
        LoginViewModel authViewModel = viewModel;
        String countryName = null;
        boolean isCountryNull = false;
        String userName = null;
        boolean isNameNull = false;
        String cityName = null;
        boolean isCityNull = false;
        String emailUrl = null;
        // 0xF9 is every user-related bit plus the full rebind, so with only 0x2 or 0x4 set no user
        // getter is called.
        if ((l & 0xF9L) != 0L) {
            if ((l & 0xA1L) != 0L) {
                Country country = null;
                // A null user or a null country leaves countryName null, which later selects the
                // placeholder text.
                if (userProfile != null) {
                    country = userProfile.getCountry();
                }
                if (country != null) {
                    countryName = country.getName();
                }
                isCountryNull = countryName == null;
                if ((l & 0xA1L) != 0L) {
                    if (isCountryNull) {
                        l = 524288L | l;
                    } else {
                        l = 262144L | l;
                    }
                }
            }
            if ((l & 0x91L) != 0L) {
                if (userProfile != null) {
                    userName = userProfile.getName();
                }
                isNameNull = userName == null;
                if ((l & 0x91L) != 0L) {
                    if (isNameNull) {
                        l = 32768L | l;
                    } else {
                        l = 16384L | l;
                    }
                }
            }
            if ((l & 0xC1L) != 0L) {
                City city = null;
                if (userProfile != null) {
                    city = userProfile.getCity();
                }
                if (city != null) {
                    cityName = city.getName();
                }
                isCityNull = cityName == null;
                if ((l & 0xC1L) != 0L) {
                    if (isCityNull) {
                        l = 512L | l;
                    } else {
                        l = 256L | l;
                    }
                }
            }
            // The getEmail() value is what loadAvatar receives below, both when the avatar changes
            // and when a new user is set.
            if ((l & 0x89L) != 0L && userProfile != null) {
                emailUrl = userProfile.getEmail();
            }
        }

        boolean hasApple = false;
        String appleLink = null;
        boolean hasGoogle = false;
        String googleLink = null;
        boolean hasPhone = false;
        boolean hasFacebook = false;
        String phoneLink = null;
        String facebookLink = null;
        boolean noAppleUrl = false;
        boolean noGoogleUrl = false;
        boolean noPhoneUrl = false;
        boolean noFacebookUrl = false;
        boolean loading = false;
        boolean buttonEnabled = false;
        // 0x86 covers the view model, the loading flag and a full rebind. The provider lookups
        // inside run only for 0x84, so a loading change alone does not call them.
        if ((l & 0x86L) != 0L) {
            if ((l & 0x84L) != 0L) {
                // Each provider name is asked twice: canLinkProvider decides the arrow and
                // getAuthUrl the subtitle. A null view model leaves all four links null and all
                // four flags false.
                if (authViewModel != null) {
                    hasApple = authViewModel.canLinkProvider("apple");
                    appleLink = authViewModel.getAuthUrl("apple");
                    hasGoogle = authViewModel.canLinkProvider("google");
                    googleLink = authViewModel.getAuthUrl("google");
                    hasPhone = authViewModel.canLinkProvider("phone");
                    hasFacebook = authViewModel.canLinkProvider("facebook");
                    phoneLink = authViewModel.getAuthUrl("phone");
                    facebookLink = authViewModel.getAuthUrl("facebook");
                }
                noAppleUrl = appleLink == null;
                noGoogleUrl = googleLink == null;
                noPhoneUrl = phoneLink == null;
                noFacebookUrl = facebookLink == null;
                if ((l & 0x84L) != 0L) {
                    if (noAppleUrl) {
                        l = 8192L | l;
                    } else {
                        l = 4096L | l;
                    }
                }
                if ((l & 0x84L) != 0L) {
                    if (noGoogleUrl) {
                        l = 2048L | l;
                    } else {
                        l = 1024L | l;
                    }
                }
                if ((l & 0x84L) != 0L) {
                    if (noPhoneUrl) {
                        l = 131072L | l;
                    } else {
                        l = 65536L | l;
                    }
                }
                if ((l & 0x84L) != 0L) {
                    if (noFacebookUrl) {
                        l = 2097152L | l;
                    } else {
                        l = 1048576L | l;
                    }
                }
            }
            // Read under 0x86 rather than 0x84, so a change of the flag alone (bit 0x2) still
            // re-reads its value.
            ObservableBoolean loadingFlag = null;
            if (authViewModel != null) {
                loadingFlag = authViewModel.getLoadingFlag();
            }
            // Slot 1 is handed the current flag, or null, on every pass through this block. onFieldChange()
            // routes slot 1 changes to onAuthChanged.
            updateRegistration(1, loadingFlag);
            // A null view model or a null flag counts as not loading, so both action views stay
            // enabled.
            if (loadingFlag != null) {
                loading = loadingFlag.get();
            }
            // Example: loading true gives buttonEnabled false, which disables both action views
            // while authProgress gets status true.
            buttonEnabled = !loading;
        }
        String cityText = null;
        if ((l & 0xC1L) != 0L) {
            // Example: a user whose city is null, or whose City has a null name, shows
            // settings_user_add_information. The same rule applies to name and country below.
            if (isCityNull) {
                cityText = this.cityField.getResources().getString(R.string.settings_user_add_information);
            } else {
                cityText = cityName;
            }
        }
        String addAppleText = null;
        String addFacebookText = null;
        String addGoogleText = null;
        String addPhoneText = null;
        if ((l & 0x84L) != 0L) {
            String appleStringText = appleLink;
            String googleStringText = googleLink;
            String phoneStringText = phoneLink;
            String facebookStringText = facebookLink;
            // A provider without a URL shows settings_user_add, and one with a URL shows the URL
            // itself. For example, googleLink null gives the add text on googleField while a
            // non-null appleLink is shown as is.
            if (noGoogleUrl) {
                googleStringText = this.googleField.getResources().getString(R.string.settings_user_add);
            }
            if (noAppleUrl) {
                appleStringText = this.wifiField.getResources().getString(R.string.settings_user_add);
            }
            if (noPhoneUrl) {
                phoneStringText = this.phoneField.getResources().getString(R.string.settings_user_add);
            }
            if (noFacebookUrl) {
                facebookStringText = this.facebookField.getResources().getString(R.string.settings_user_add);
            }
            addAppleText = appleStringText;
            addFacebookText = facebookStringText;
            addGoogleText = googleStringText;
            addPhoneText = phoneStringText;
        }
        String nameText = null;
        if ((l & 0x91L) != 0L) {
            nameText = userName;
            if (isNameNull) {
                nameText = this.nameField.getResources().getString(R.string.settings_user_add_information);
            }
        }
        String countryText = null;
        if ((l & 0xA1L) != 0L) {
            countryText = countryName;
            if (isCountryNull) {
                countryText = this.countryField.getResources().getString(R.string.settings_user_add_information);
            }
        }
        // wifiField receives the apple values here and, below, the settings_user_apple title.
        if ((l & 0x84L) != 0L) {
            BindingsKt.setArrowVisible(this.wifiField, hasApple);
            BindingsKt.setNewSubtitle(this.wifiField, addAppleText);

            BindingsKt.setArrowVisible(this.facebookField, hasFacebook);
            BindingsKt.setNewSubtitle(this.facebookField, addFacebookText);

            BindingsKt.setArrowVisible(this.googleField, hasGoogle);
            BindingsKt.setNewSubtitle(this.googleField, addGoogleText);

            BindingsKt.setArrowVisible(this.phoneField, hasPhone);
            BindingsKt.setNewSubtitle(this.phoneField, addPhoneText);
        }
        // Titles are fixed strings, so they are written only on the full-rebind bit. photoProgress
        // is set to false here and nowhere else in this class.
        if ((l & 0x80L) != 0L) {
            SettingsFieldBindingsKt.setLokaliseTitle(this.wifiField, this.wifiField.getResources().getString(R.string.settings_user_apple));
            DualRingProgressExtensionsKt.setProgressStatus(this.photoProgress, false);
            SettingsFieldBindingsKt.setLokaliseTitle(this.cityField, this.cityField.getResources().getString(R.string.settings_user_city));
            SettingsFieldBindingsKt.setLokaliseTitle(this.countryField, this.countryField.getResources().getString(R.string.settings_user_country));
            SettingsFieldBindingsKt.setLokaliseTitle(this.facebookField, this.facebookField.getResources().getString(R.string.settings_user_facebook));
            SettingsFieldBindingsKt.setLokaliseTitle(this.googleField, this.googleField.getResources().getString(R.string.settings_user_google));
            SettingsFieldBindingsKt.setLokaliseTitle(this.nameField, this.nameField.getResources().getString(R.string.settings_user_name));
            SettingsFieldBindingsKt.setLokaliseTitle(this.phoneField, this.phoneField.getResources().getString(R.string.settings_user_phone));
        }
        // Passes the default profile drawable along with the value, which is null when no user is
        // set.
        if ((l & 0x89L) != 0L) {
            ImageBindingsKt.loadAvatar(this.logoView, emailUrl, AppCompatResources.getDrawable(this.logoView.getContext(), R.drawable.ic_profile_default));
        }
        if ((l & 0xC1L) != 0L) {
            BindingsKt.setNewSubtitle(this.cityField, cityText);
        }
        if ((l & 0xA1L) != 0L) {
            BindingsKt.setNewSubtitle(this.countryField, countryText);
        }
        // With no view model, a full rebind leaves loading false, so the buttons are enabled and
        // the ring status is false.
        if ((l & 0x86L) != 0L) {
            this.actionView.setEnabled(buttonEnabled);
            DualRingProgressExtensionsKt.setProgressStatus(this.authProgress, loading);
            this.secondActionView.setEnabled(buttonEnabled);
        }
        if ((l & 0x91L) != 0L) {
            BindingsKt.setNewSubtitle(this.nameField, nameText);
        }
    }
}

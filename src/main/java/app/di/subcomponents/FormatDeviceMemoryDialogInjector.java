/*
 * Dagger Android injector for FormatDeviceMemoryDialogFragment; its nested Factory creates the
 * injector from the fragment instance it receives.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.FormatDeviceMemoryDialogFragment;
import dagger.android.AndroidInjector;

public interface FormatDeviceMemoryDialogInjector extends AndroidInjector<FormatDeviceMemoryDialogFragment> {
  interface Factory extends AndroidInjector.Factory<FormatDeviceMemoryDialogFragment> { }
}

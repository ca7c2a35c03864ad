/*
 * Injects FileInfoDialogFragment via Dagger Android; the nested Factory builds an injector from
 * each fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment;
import dagger.android.AndroidInjector;

public interface FileInfoDialogInjector extends AndroidInjector<FileInfoDialogFragment> {
  interface Factory extends AndroidInjector.Factory<FileInfoDialogFragment> { }
}

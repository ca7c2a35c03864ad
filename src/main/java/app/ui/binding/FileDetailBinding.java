/*
 * Declares the views and variables shared by file-detail bindings: two SettingsFieldWidget rows, a
 * link-sharing SwitchCompat, a path String and a FileModel. Subclasses implement setFile and
 * setPath. getFile and getPath read the protected fields, which stay null until a subclass assigns
 * them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FileDetailBinding extends ViewDataBinding {
    protected String path;
    public final SettingsFieldWidget copyLink;
    public final SettingsFieldWidget share;
    public final SwitchCompat linkSharing;
    protected FileModel file;
    public FileModel getFile() {
      return file;
    }

    public FileDetailBinding(final Object o, final View view, final int n, final SettingsFieldWidget copyLink, final SwitchCompat linkSharing, final SettingsFieldWidget share, final MaterialToolbar toolbar) {
        super(o, view, n);
        this.copyLink = copyLink;
        this.linkSharing = linkSharing;
        this.share = share;
    }

    public String getPath() {
        return this.path;
    }

    public abstract void setFile(final FileModel p0);

    public abstract void setPath(final String p0);
}

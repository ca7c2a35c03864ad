package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Positional arguments of the same widget type can be swapped without a compile error.
 */
public abstract class FileDetailBinding extends ViewDataBinding {
    public String path;
    public final SettingsFieldWidget nameField;
    public final SettingsFieldWidget pathField;
    public final SwitchCompat toggle;
    public FileModel file;

    public FileDetailBinding(final Object o, final View view, final int n, final SettingsFieldWidget nameField, final SwitchCompat toggle, final SettingsFieldWidget pathField, final MaterialToolbar toolbar) {
        super(o, view, n);
        this.nameField = nameField;
        this.toggle = toggle;
        this.pathField = pathField;
    }

    /**
     * Returns whatever path currently holds; the constructor never sets it, so it is null until
     * assigned.
     */
    public String getPath() {
        return this.path;
    }

    public abstract void setFile(final FileModel p0);

    public abstract void setPath(final String p0);
}

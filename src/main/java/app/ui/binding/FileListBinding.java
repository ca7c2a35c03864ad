/*
 * Abstract binding for a list screen. It exposes a recycler view and a toolbar and keeps a view
 * model reference in a public field; no setter is declared here, so subclasses decide how the
 * field is assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.files.sync.LanguageViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FileListBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  public LanguageViewModel mViewModel;

  public FileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }
}

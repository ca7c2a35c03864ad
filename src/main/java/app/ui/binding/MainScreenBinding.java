/*
 * Abstract binding for the main screen. It exposes a bottom navigation view, the root constraint
 * layout, a toolbar and a view pager, and it holds a file type and a files view model that the
 * subclass reads when filling the toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.FilesViewModel;
import by.pellarex.files.FileRepository;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final BottomNavigationView bottomMenu;

  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final ViewPager2 pager;

  public FileRepository.TYPE mType;

  public FilesViewModel mViewModel;

  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomMenu, ConstraintLayout root, MaterialToolbar toolbar,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.root = root;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  /**
   * setType is abstract so the subclass can mark the type dirty and request a rebind; getType only
   * reads mType.
   */
  public abstract void setType(FileRepository.TYPE type);
    public FileRepository.TYPE getType() {
        return mType;
    }

}

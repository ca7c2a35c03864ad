package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;

/**
 * Abstract binding base for a state view that shows a progress bar and a message. It is bound to a
 * LiveData of CurrentUser, which subclasses accept through the abstract setter and callers read
 * through getStateLiveData.
 */
public abstract class StateBindingBase extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final TextView messageView;
  /**
   * The constructor does not set this, so getStateLiveData returns null until it is assigned.
   */
  protected LiveData<CurrentUser> stateLiveData;
  public LiveData<CurrentUser> getStateLiveData() {
    return stateLiveData;
  }
  public StateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageView = messageView;
  }
  public abstract void setStateLiveData(@Nullable LiveData<CurrentUser> stateLiveData);
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class InfoBindingBase extends ViewDataBinding {
  public final TextView firstValue;
  public final TextView secondLabel;
  public final TextView secondValue;
  public final TextView thirdLabel;
  public final TextView fourthLabel;
  public final TextView fourthValue;
  public final TextView firstLabel;
  /**
   * Fifteen TextView arguments run in a row, so a swapped pair still compiles and the order must
   * match the caller exactly. Only seven of them are kept as fields.
   */
  public InfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2, TextView firstValue, TextView secondLabel,
      TextView text5, TextView secondValue, TextView text7, TextView thirdLabel,
      TextView text9, TextView fourthLabel, TextView text11, TextView fourthValue,
      TextView text13, TextView firstLabel, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fourthValue = fourthValue;
    this.firstLabel = firstLabel;
  }
}

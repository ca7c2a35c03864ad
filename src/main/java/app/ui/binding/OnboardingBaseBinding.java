/*
 * Abstract data-binding base for an onboarding screen with a page indicator, a next button, skip
 * text and a ViewPager2. The concrete binding supplies all four views, and the base keeps the
 * button, the skip text and the pager as final fields but not the indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView2;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    public OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  PageIndicatorView2 indicator
        ,  MaterialButton nextButton
        ,  TextView skip
        ,  ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.skip = skip;
        this.viewPager = viewPager;
    }

    public final  MaterialButton nextButton;
    public final  TextView skip;
    public final  ViewPager2 viewPager;
}

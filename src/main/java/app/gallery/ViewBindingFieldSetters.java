/*
 * Fills two fields of a BaseActivity, the androidInjector and the ratingManager, through separate
 * static setters. The setters are independent and can be called in any order.
 */
package app.gallery;

import androidx.databinding.ViewDataBinding;

import app.rating.RatingManager;

import dagger.android.DispatchingAndroidInjector;

public final class ViewBindingFieldSetters {
    /**
     * This is a plain assignment with no null check.
     */
    public static <ViewBinding extends ViewDataBinding> void injectInjector(BaseActivity<ViewBinding> baseActivity, DispatchingAndroidInjector<Object> resultSubject) {
        baseActivity.androidInjector = resultSubject;
    }

    /**
     * This is a plain assignment, so the activity shares the given RatingManager instance.
     */
    public static <ViewBinding extends ViewDataBinding> void injectRatingManager(BaseActivity<ViewBinding> baseActivity, RatingManager ratingManager) {
        baseActivity.ratingManager = ratingManager;
    }
}

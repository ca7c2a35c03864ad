/*
 * Declares the views of a list layout: an empty-state text, a RecyclerView, a progress ring and
 * two included bindings, errorLayout and loadingLayout. The constructor stores each of them as a
 * final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.user.AuthManager.DeviceStatus2;
import app.gallery.page.GalleryPageViewModel;

import by.pellarex.streamvision.widget.DualRingProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds views plus three variables: registrationStatus, viewModel and onRetry. None of them has a
 * setter here, so they stay null until a subclass assigns them.
 */
public abstract class StatusListBindingBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView emptyText;

  public final RecyclerView recyclerView;

  public final DualRingProgress progress;

  /**
   * errorLayout and loadingLayout are bindings of included layouts, not views, so their views are
   * reached through them.
   */
  public final ActionButtonBinding errorLayout;

  public final ActionButtonBaseBinding loadingLayout;

  public LiveData<DeviceStatus2> registrationStatus;

  public GalleryPageViewModel viewModel;

  /**
   * onRetry takes no arguments and returns Unit, so it can hold a Kotlin lambda.
   */
  public Function0<Unit> onRetry;

  public StatusListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyText, RecyclerView recyclerView, DualRingProgress progress,
      ActionButtonBinding errorLayout, ActionButtonBaseBinding loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }
}

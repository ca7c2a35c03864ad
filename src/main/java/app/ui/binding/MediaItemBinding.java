/*
 * Abstract binding for a media list item. It exposes a play icon and a preview image and holds the
 * MediaItem being shown; setItem is abstract so the subclass can mark the item dirty and rebind,
 * while getItem only reads mItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.news.db.data.MediaItem;

public abstract class MediaItemBinding extends ViewDataBinding {
  public final AppCompatImageView playIcon;

  public final AppCompatImageView preview;

  public MediaItem mItem;

  public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView playIcon, AppCompatImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.preview = preview;
  }

  public abstract void setItem(MediaItem item);

  public MediaItem getItem() {
    return mItem;
  }
}

/*
 * Adapts an ItemClickHandler to a View click listener with an index fixed at construction; each
 * click calls onItemClick with that index and the clicked view.
 */
package app.ui.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public final int index;
  public final ItemClickHandler handler;

  public IndexedClickListener(ItemClickHandler handler, int index) {
    this.handler = handler;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    handler.onItemClick(index, v);
  }

  public interface ItemClickHandler {
    void onItemClick(int index, View view);
  }
}

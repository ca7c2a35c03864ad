/*
 * Stand-in for bindingcollectionadapter-paging's PagedBindingRecyclerViewAdapters (not served by the
 * registry): the binding adapter that shows a PagedList in a RecyclerView through an ItemBinding.
 * Here it sets a small PagedListAdapter (androidx paging) that inflates and binds each row with the
 * ItemBinding, the way the served BindingRecyclerViewAdapter does; binding a row makes the PagedList
 * load around it, so further pages come in while scrolling.
 */
package me.tatarka.bindingcollectionadapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class PagedBindingRecyclerViewAdapters {

    /**
     * Sets (or reuses) the paged adapter of [recyclerView] and submits [items]. A null item binding
     * removes the adapter. A given [presetAdapter] gets the loaded items as a plain list instead.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, PagedList<T> items,
                                      BindingRecyclerViewAdapter<T> presetAdapter,
                                      BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      AsyncDifferConfig<T> diffConfig) {
        if (itemBinding == null) {
            recyclerView.setAdapter(null);
            return;
        }
        if (presetAdapter != null) {
            presetAdapter.setItemBinding(itemBinding);
            presetAdapter.setItemIds(itemIds);
            presetAdapter.setViewHolderFactory(viewHolderFactory);
            presetAdapter.setItems(items);
            if (recyclerView.getAdapter() != presetAdapter) recyclerView.setAdapter(presetAdapter);
            return;
        }
        PagedBindingAdapter<T> adapter = recyclerView.getAdapter() instanceof PagedBindingAdapter
                ? (PagedBindingAdapter<T>) recyclerView.getAdapter() : null;
        if (adapter == null || adapter.diffConfig != diffConfig || adapter.hasStableIds() != (itemIds != null)) {
            adapter = new PagedBindingAdapter<>(diffConfig);
            adapter.setHasStableIds(itemIds != null);
            recyclerView.setAdapter(adapter);
        }
        adapter.itemBinding = itemBinding;
        adapter.itemIds = itemIds;
        adapter.viewHolderFactory = viewHolderFactory;
        adapter.submitList(items);
    }

    static class PagedBindingAdapter<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {
        final AsyncDifferConfig<T> diffConfig;
        ItemBinding<? super T> itemBinding;
        BindingRecyclerViewAdapter.ItemIds<? super T> itemIds;
        BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory;
        private RecyclerView recyclerView;

        PagedBindingAdapter(AsyncDifferConfig<T> diffConfig) {
            super(diffConfig != null ? diffConfig : new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<T>() {
                @Override
                public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                    return Objects.equals(oldItem, newItem);
                }
            }).build());
            this.diffConfig = diffConfig;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = null;
        }

        /** The row layout is the view type, as in BindingRecyclerViewAdapter. */
        @Override
        public int getItemViewType(int position) {
            itemBinding.onItemBind(position, getItem(position));
            return itemBinding.layoutRes();
        }

        @Override
        public long getItemId(int position) {
            return itemIds != null ? itemIds.getItemId(position, getItem(position)) : RecyclerView.NO_ID;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutRes) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
            // Rows observe LiveData with the lifecycle owner of the binding that holds the list.
            ViewDataBinding parentBinding = recyclerView != null ? DataBindingUtil.findBinding(recyclerView) : null;
            LifecycleOwner owner = parentBinding != null ? parentBinding.getLifecycleOwner() : null;
            if (owner != null) binding.setLifecycleOwner(owner);
            if (viewHolderFactory != null) return viewHolderFactory.createViewHolder(binding);
            return new RecyclerView.ViewHolder(binding.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getItem asks the PagedList to load around this position.
            T item = getItem(position);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            itemBinding.onItemBind(position, item);
            if (binding != null && itemBinding.bind(binding, item)) binding.executePendingBindings();
        }
    }
}

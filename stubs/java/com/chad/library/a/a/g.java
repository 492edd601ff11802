// Stand-in for the list-adapter library's quick adapter: a RecyclerView adapter over a data list
// with one layout (or one layout per MultiItemEntity type), a convert callback per row, item
// clicks, an empty view and expansion of AbstractExpandableItem headers.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class g<T, K extends h> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = -1;

    private final int layoutResId;
    private final SparseIntArray layouts = new SparseIntArray();
    private List<T> data;
    private OnItemClickListener onItemClickListener;
    private int emptyLayoutResId;

    public g(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** For adapters whose rows are MultiItemEntity; each type gets its layout from addItemType. */
    public g(List<T> data) {
        this(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    /** Sets new data. */
    public void a(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Item click listener. */
    public void a(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Empty view, shown while the data list is empty. */
    public void b(int layoutResId, ViewGroup parent) {
        // The parent is ignored here: the library inflates the empty layout against it straight
        // away, while this stub inflates it into a full-width FrameLayout only when the empty
        // row's holder is created.
        this.emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Expands every header: its sub-items are placed right after it. */
    @SuppressWarnings("unchecked")
    public void a() {
        for (int i = data.size() - 1; i >= 0; i--) {
            T item = data.get(i);
            if (item instanceof AbstractExpandableItem) {
                List<T> subItems = ((AbstractExpandableItem<T>) item).getSubItems();
                if (subItems != null && !data.containsAll(subItems)) {
                    data.addAll(i + 1, subItems);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Only data rows, or the one empty row, are counted; the library also counts header,
        // footer and load-more rows.
        return data.isEmpty() && emptyLayoutResId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return EMPTY_VIEW;
        }
        T item = data.get(position);
        return layouts.size() > 0 && item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            inflater.inflate(emptyLayoutResId, frame, true);
            return (K) new h(frame);
        }
        int layout = layouts.size() > 0 ? layouts.get(viewType) : layoutResId;
        K holder = (K) new h(inflater.inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(g.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (!data.isEmpty()) {
            convert(holder, data.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(g adapter, View view, int position);
    }
}

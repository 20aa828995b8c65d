package com.pellarex.baselibrary.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.baselibrary.base.recyclerview.adpter.MBindHolder;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewBaseData;
import com.pellarex.baselibrary.base.recyclerview.type.MRecyclerViewGridData;

import java.util.List;

/**
 * Adapter over a list of MRecyclerViewBaseData items, built as
 * with(context).set(type, list).on(holder).get(). Each item's layout() is its view type and the
 * layout that its row inflates. The adapter reads the caller's list itself, so callers change that
 * list and then notify.
 */
public class MRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private LAYOUT.TYPE type;
    private List<?> data;
    private MBindHolder bindHolder;

    private MRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public static MRecyclerViewAdapter with(Context context) {
        return new MRecyclerViewAdapter(context);
    }

    public MRecyclerViewAdapter set(LAYOUT.TYPE type, List<?> data) {
        this.type = type;
        this.data = data;
        return this;
    }

    public MRecyclerViewAdapter on(MBindHolder bindHolder) {
        this.bindHolder = bindHolder;
        return this;
    }

    public RecyclerView.Adapter get() {
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return ((MRecyclerViewBaseData) data.get(position)).layout();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder.onBindHolder(holder.getItemViewType(), holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindHolder.onBindHolder(holder.getItemViewType(), holder, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Grid lists let each item cover span() columns of a GridLayoutManager.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (type == LAYOUT.TYPE.GridLayout && manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return ((MRecyclerViewGridData) data.get(position)).span();
                }
            });
        }
    }
}

/*
 * Adapter base that inflates one layout per row and hands each item to convert, so subclasses only
 * bind data. dataList is held by reference, so outside changes to that list appear after a notify.
 */
package com.belrovio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> dataList;
    private final int layoutId;

    public RecyclerViewBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = list;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setDataList(List<T> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends into the held list, so that list must be mutable and non-null;
        // notifyDataSetChanged then rebinds every row.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent supplies layout params, while RecyclerView attaches
        // the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

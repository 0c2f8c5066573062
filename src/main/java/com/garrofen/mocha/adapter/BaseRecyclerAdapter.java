/*
 * Routes RecyclerView's create and bind calls to the subclass hooks onNewCreateViewHolder and
 * onNewBindViewHolder, and counts the rows from the list it holds.
 */
package com.garrofen.mocha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list; subclasses create and bind their rows in
 * onNewCreateViewHolder and onNewBindViewHolder.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * The constructor stores the caller's list itself rather than a copy, so later changes to that
     * list show up in getItemCount.
     */
    protected List<T> mList;

    public BaseRecyclerAdapter(List<T> list) {
        mList = list;
    }

    public abstract VH onNewCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Does nothing by default, so rows stay as they were created unless a subclass overrides it.
     */
    public void onNewBindViewHolder(VH holder, int position) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onNewCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onNewBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }
}

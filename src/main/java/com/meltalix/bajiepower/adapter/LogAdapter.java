/*
 * Shows log strings in a RecyclerView, one white TextView per entry. addData appends and drops the
 * oldest entry first when more than 500 are held, setData swaps in a whole new list, and both
 * trigger a full redraw with notifyDataSetChanged.
 */
package com.meltalix.bajiepower.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogAdapterViewHolder> {
    private List<String> data = new ArrayList<>();

    public void addData(String msg) {
        // Trace: at 500 entries nothing is dropped and the add gives 501; from then on each call
        // removes index 0 first, so the size stays at 501.
        if (data.size() > 500) {
            data.remove(0);
        }
        data.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<String> data) {
        if (this.data.size() > 500) {
            this.data.remove(0);
        }
        // The caller's list object is kept, not copied, so later addData calls modify that same
        // list.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LogAdapterViewHolder holder, int position) {
        holder.tv.setText(data.get(position));
    }

    @NonNull
    @Override
    public LogAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextColor(Color.WHITE);
        return new LogAdapterViewHolder(tv);
    }

    public static class LogAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public LogAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }
}

/*
 * Shows camera filters as a strip of thumbnails, and tapping one applies that row's Filter to the
 * CameraView at once. Thumbnails come from fixed drawables chosen by adapter position, not by the
 * filter object. The filter list can be reordered through onItemMove and replaced or trimmed
 * through the AdapterInterface methods.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.R;
import com.teltetia.ui.adapter.Interface.AdapterInterface;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ToolsHolder> implements AdapterInterface, ItemTouchHelperAdapter {
    /**
     * Filters in display order. The constructor keeps the caller's list rather than copying it, so
     * changes made on either side are shared.
     */
    private ArrayList<Filter> data;
    Context context;
    CameraView cameraView;
    PictureResult result;
    Integer selected = 0;

    public Integer getSelected() {
        return selected;
    }

    public FilterAdapter(Context context, ArrayList<Filter> imagePaths, CameraView cameraView) {
        this.data = imagePaths;
        this.context = context;
        this.cameraView = cameraView;
    }

    @Override
    public ToolsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.new_filter_cell, parent, false);

        return new ToolsHolder(v);
    }

    @Override
    public void onBindViewHolder(final ToolsHolder holder, final int position) {
        final Filter object = data.get(position);

        // Positions 0 to 8 each get a fixed icon, with position 0 as the no-filter image. For
        // position 5 the second check runs last, so effect_4 is the icon shown.
        if (position == 0)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.no_filter));
        if (position == 1)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_1));
        if (position == 2)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_8));
        if (position == 3)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_2));
        if (position == 4)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_6));
        if (position == 5)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_2));
        if (position == 5)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_4));
        if (position == 6)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_3));
        if (position == 7)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_5));
        if (position == 8)
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.effect_9));
        // The click applies the filter captured at bind time, and setFilter replaces whatever
        // filter the camera had.
        holder.imageView.setOnClickListener(v -> {
            cameraView.setFilter(object);
        });

    }

    /**
     * Moves one item by adjacent swaps so the items in between shift by one. For example, moving
     * from 1 to 3 swaps (1,2) and then (2,3): the item lands at 3, and the former items at 2 and 3
     * move to 1 and 2.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setImage(PictureResult res) {
        result = res;
    }

    public class ToolsHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ToolsHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void clear() {
        data.clear();
    }

    @Override
    public void remove(int position) {
        // Out-of-range positions are ignored. After a removal, the range from that position onward
        // is rebound so each row below takes the icon of its new position.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void add(Filter image) {
        if (data == null)
            data = new ArrayList<>();
        data.add(image);
    }

    /**
     * Replaces the contents with list and redraws every row.
     */
    @Override
    public void addAll(List list) {
        if (data != null)
            data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object object) {
        // Removes the item without notifying the view.
        data.remove(object);
    }

    @Override
    public List getsArrayList() {
        return data;
    }
}

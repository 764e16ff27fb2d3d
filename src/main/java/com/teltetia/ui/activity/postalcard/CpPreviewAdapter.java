/*
 * Shows a strip of image thumbnails from file paths and mirrors the tapped one into a large
 * ImageView. The selected index decides which thumbnail fades in to full opacity, while the others
 * stop at 0.7. A tap loads that file into main, stores its position in both selected and current,
 * and redraws the previously selected item so it dims. The list passed in is kept by reference, so
 * modify and add also change the caller's list.
 */
package com.teltetia.ui.activity.postalcard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltetia.R;
import com.teltetia.ui.adapter.Interface.AdapterInterface;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CpPreviewAdapter extends RecyclerView.Adapter<CpPreviewAdapter.ToolsHolder> implements AdapterInterface {
    Context context;
    ArrayList<String> images;
    ImageView main;
    /**
     * Raised by one on each add and set to the tapped position on a click.
     */
    Integer current;
    Integer selected = 0;



    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public CpPreviewAdapter(Context context, ArrayList<String> images, ImageView main) {
        this.context = context;
        this.images = images;
        this.main = main;
        current = 0;
        selected = 0;
    }

    /**
     * This replaces the image at position and redraws only that item.
     */
    public void modify(Integer position, String path) {
        // ArrayList.set throws IndexOutOfBoundsException when position is outside the list.
        images.set(position, path);
        Log.e("POSITION "+ position, path);
        notifyItemChanged(position);

    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Creates the list if it is null; the first image added becomes selected. The new item is
     * announced at the last index, e.g. a third path is inserted at 2.
     */
    public void add(String path) {

        if (images == null) {
            images = new ArrayList<>();
        }
        images.add(path);
        if (images.size() == 1) {
            setSelected(0);

        }
        current += 1;
        notifyItemInserted(images.size() - 1);
    }

    @Override
    public ToolsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cppreview, parent, false);
        return new ToolsHolder(view);
    }

    @Override
    public void onBindViewHolder(final ToolsHolder holder, int position) {

        // Thumbnails are decoded at 400 by 400 with both caches skipped, so a file rewritten at
        // the same path is read again.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(400, 400)
                .centerCrop();


        Glide.with(context)
                .load(new File(images.get(position)))
                .apply(options)
                .into(holder.image.getSource());
        // Each bind fades the item in from 0 over 700 ms, ending at 1 for the selected position
        // and 0.7 for the rest.
        holder.image.setAlpha(0.0f);
        float alpha = (position == selected)?1.0f:0.7f;
        holder.image.animate().setDuration(700).alpha(alpha).start();
        // getAdapterPosition is read at tap time rather than the bound position, which may be
        // stale by then.
        holder.image.setOnClickListener(v -> {
            int lastselected = selected;
            selected = holder.getAdapterPosition();
            main.setAlpha(0.0f);

            RequestOptions options2 = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .placeholder(R.drawable.image_load);

            Glide.with(context)
                    .load(new File(images.get(holder.getAdapterPosition())))
                    .apply(options2)
                    .into(main);
            current = holder.getAdapterPosition();

            main.animate().setDuration(300).alpha(1.0f).start();
            holder.image.setAlpha(1.0f);

            // Only the old selection is rebound so it drops to 0.7; the tapped item is raised to 1
            // directly above.
            notifyItemChanged(lastselected);
        });


    }

    public int getCurrent() {
        return current;
    }


    @Override
    public int getItemCount() {
        // Creates an empty list on demand, so the count is 0 instead of failing when the images
        // list is null.
        if (images == null) {
            images = new ArrayList<>();

        }

        return images.size();
    }



    /**
     * Changes the list without notifying the adapter, so the views update only when a notify call
     * follows.
     */
    @Override
    public void clear() {
        if (images != null)
            images.clear();
    }

    @Override
    public void addAll(List list) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (list != null)
            images.addAll(list);
    }

    @Override
    public void remove(int position) {

    }

    /**
     * Removes the first equal path and does not notify the adapter.
     */
    @Override
    public void remove(Object o) {
        images.remove(o);

    }

    @Override
    public List getsArrayList() {
        return images;
    }

    public class ToolsHolder extends RecyclerView.ViewHolder {
        /**
         * Glide draws into this view's source image, not into the view itself.
         */
        public PhotoEditorView image;


        public ToolsHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);


        }
    }


}

/*
 * Feeds a photo editor's tool strip from a list of maps, where the key "filter", "image" or
 * "emoji" decides how each cell is drawn and what a tap does. A filter cell shows a thumbnail; on
 * tap it marks itself selected, slides in the bottom panel and starts ApplyFilter. ApplyFilter
 * filters a copy of the stored base bitmap on a background thread and puts the result into the
 * editor's source view. An image cell resolves a drawable by name and adds it to the editor; an
 * emoji cell adds its text. The static isworking flag blocks a new filter task while one is
 * running.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltetia.R;
import com.teltetia.ui.adapter.Interface.AdapterInterface;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageEditionToolsAdapter extends RecyclerView.Adapter<ImageEditionToolsAdapter.ToolsHolder> implements AdapterInterface {
    Context context;
    /**
     * Base bitmap for every filter run; each run works on a copy of it, so filters replace one
     * another instead of stacking.
     */
    Bitmap drawable;
    PhotoEditor editor;
    PhotoEditorView editorView;
    /**
     * Position of the last tapped filter cell, or null; only the cell at this position shows its
     * border.
     */
    Integer selectedPostion = null;
    String currentFilter;
    Filter selectedFilter;
    ProgressBar progressBar;
    RelativeLayout relativeLayout;

    public boolean isIsworking() {
        return isworking;
    }

    public Filter getSelectedFilter() {
        return selectedFilter;
    }

    public void updateDrawable(Bitmap drawable) {
        this.drawable = drawable;
    }

    public String getType() {
        // Returns "" until some cell has been bound.
        if (type == null) return "";
        return type;
    }

    String type;
    Uri uri;
    /**
     * Static, so one running filter task blocks filter taps in every instance of this adapter. It
     * is set in onPreExecute and cleared in onPostExecute.
     */
    static boolean isworking = false;

    public ImageEditionToolsAdapter(Context context, Bitmap drawable, PhotoEditor editor, PhotoEditorView editorView, ProgressBar progressBar, RelativeLayout relativeLayout) {
        this.context = context;
        this.drawable = drawable;
        this.editor = editor;
        this.editorView = editorView;
        this.currentFilter = "none";
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
    }

    private final ArrayList<Map<String, Object>> data = new ArrayList<>();

    public class ToolsHolder extends RecyclerView.ViewHolder {
        ImageView editorView;
        TextView emoji, filtreTitle;
        RelativeLayout all;
        ImageView border;

        public ToolsHolder(View itemView) {
            super(itemView);
            editorView = itemView.findViewById(R.id.photoEditorView);
            all = itemView.findViewById(R.id.all);
            emoji = itemView.findViewById(R.id.emoji);
            filtreTitle = itemView.findViewById(R.id.filtreTitle);
            border = itemView.findViewById(R.id.border);
        }
    }


    @NonNull
    @Override
    public ImageEditionToolsAdapter.ToolsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View photoEditingToolsBox = LayoutInflater.from(context).inflate(R.layout.filter_item, parent, false);
        return new ToolsHolder(photoEditingToolsBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageEditionToolsAdapter.ToolsHolder holder, int position) {
        final Map<String, Object> map = data.get(position);
        holder.emoji.setVisibility(View.GONE);
        holder.filtreTitle.setVisibility(View.GONE);
        holder.border.setVisibility(View.GONE);
        // type is rewritten on every bind, so it reflects the kind of the last bound cell. It
        // stays "text" when the map has none of the three keys.
        type = "text";

        if (map.containsKey("filter")) {
            type = "filter";
            final ThumbnailItem item = (ThumbnailItem) map.get("filter");
            holder.editorView.setVisibility(View.VISIBLE);
            if (selectedPostion != null && selectedPostion == position) {
                holder.border.setVisibility(View.VISIBLE);
            }
            holder.editorView.setImageBitmap(item.image);
            String filterName = item.filterName;
            if (filterName != null && filterName.length() > 0) {
                holder.filtreTitle.setVisibility(View.VISIBLE);
                holder.filtreTitle.setText(filterName);
            }

            holder.editorView.setOnClickListener(view -> {
                selectedPostion = position;

                if (relativeLayout.getVisibility() != View.VISIBLE) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    final Animation anim = AnimationUtils.loadAnimation(context, R.anim.scrollup_filter);
                    relativeLayout.startAnimation(anim);
                }
                // Rebinds all cells so the border moves to the newly tapped position.
                notifyDataSetChanged();
                selectedFilter = item.filter;
                // If a task is already running, the tap still records the position and
                // selectedFilter but applies nothing.
                if (!isworking)
                    new ApplyFilter(item.filter, editorView.getSource(), drawable).execute();


            });


        }

        if (map.containsKey("image")) {
            type = "image";
            holder.editorView.setVisibility(View.VISIBLE);
            final String currentDrawable = (String) map.get("image");
            // Resolves the drawable by name at bind time; getIdentifier returns 0 when no drawable
            // has that name.
            int id = context.getResources().getIdentifier(currentDrawable, "drawable", context.getPackageName());
            Glide.with(context).load(id).into(holder.editorView);
            holder.editorView.setOnClickListener(view -> {
                String currentD = (String) map.get("image");
                int idD = context.getResources().getIdentifier(currentD, "drawable", context.getPackageName());
                // Decodes the full resource bitmap on each tap and adds it to the editor as a new
                // image layer.
                editor.addImage(BitmapFactory.decodeResource(context.getResources(), idD));
            });
        }

        if (map.containsKey("emoji")) {
            type = "image";
            final String text = (String) map.get("emoji");
            holder.emoji.setVisibility(View.VISIBLE);
            holder.emoji.setText(text);
            holder.editorView.setVisibility(View.GONE);
            holder.emoji.setOnClickListener(view -> editor.addEmoji(text));
        }

    }

    public void add(HashMap<String, Object> item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void setType(String t) {
        type = t;
    }

    public void executeFilter(Filter f, ImageView i, Bitmap b) {
        if (!isworking)
            new ApplyFilter(f, i, b).execute();
    }

    @Override
    public int getItemViewType(int position) {
        final Map<String, Object> map = data.get(position);

        // Only maps with the key "filters" get type 0; every other item is type 1.
        // onCreateViewHolder inflates the same layout for both types.
        if (map.containsKey("filters")) return 0;
        else return 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public String getCurrentFilter() {
        return currentFilter;
    }

    @Override
    public void clear() {
        data.clear();
        relativeLayout.setVisibility(View.GONE);

    }

    @Override
    public void remove(int position) {
        // Accepts only positions from 1 to size-1, so index 0 is never removed here. Out-of-range
        // positions are ignored, and nothing is notified, so the caller must refresh the list.
        if (position > 0 && position < data.size())
            data.remove(position);

    }

    @Override
    public void addAll(List data) {
        // Appends without notifying, so the caller must call notifyDataSetChanged for the new
        // items to appear.
        this.data.addAll(data);
    }


    @Override
    public void remove(Object object) {
        this.data.remove(object);
    }

    @Override
    public List getsArrayList() {
        return data;
    }

    public class ApplyFilter extends AsyncTask {

        Filter filter;
        ImageView imageView;
        Bitmap bitmap;


        public ApplyFilter(Filter filter, ImageView imageView, Bitmap bitmap) {
            this.filter = filter;
            this.imageView = imageView;
            this.bitmap = bitmap;

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // Filters a mutable copy of the adapter's current base bitmap, not the bitmap
                // passed to this task. Any exception is logged and yields null, which leaves the
                // view unchanged.
                Bitmap image = ImageEditionToolsAdapter.this.drawable.copy(ImageEditionToolsAdapter.this.drawable.getConfig(), true);

                return filter.processFilter(image);
            } catch (Exception e) {
                Log.e(" Modification Exception", "Current modification exception caught");
            } finally {
                Log.e(" Modification Exception", "Finally block");
            }
            return null;

        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            // Runs on the UI thread before doInBackground, so the flag is already set before a
            // second tap can be handled.
            isworking = true;
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            isworking = false;
            progressBar.setVisibility(View.GONE);
            // The progress bar hides on every result; only a non-null bitmap replaces the image.
            if (o != null)
                imageView.setImageBitmap((Bitmap) o);
        }
    }


}

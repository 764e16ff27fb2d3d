/*
 * Shows a strip of camera frame overlays, where cell 0 means no frame and cells 1 to 4 preview one
 * of four frame drawables. Tapping a cell finds the ImageView with id test inside the CameraView,
 * then either hides it or sets it to the matching frame and slides it up over 300 ms. The overlay
 * is chosen by adapter position only, and the View objects in data serve only to set the item
 * count.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teltetia.R;
import com.teltetia.ui.adapter.Interface.AdapterInterface;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.util.ArrayList;
import java.util.List;

public class FrameFilterAdapter extends RecyclerView.Adapter<FrameFilterAdapter.ToolsHolder> implements AdapterInterface, ItemTouchHelperAdapter {
    /**
     * Only its size matters to binding, and the constructor keeps the caller's list rather than
     * copying it.
     */
    private ArrayList<View> data;
    Context context;
    CameraView cameraView;
    PictureResult result;
    View added;
    Integer selected = 0;

    public Integer getSelected() {
        return selected;
    }

    public FrameFilterAdapter(Context context, ArrayList<View> imagePaths, CameraView cameraView) {
        this.data = imagePaths;
        this.context = context;
        this.cameraView = cameraView;
    }

    @Override
    public ToolsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(context).inflate(R.layout.new_filter_cell2, parent, false);

        return new ToolsHolder(v);
    }

    @Override
    public void onBindViewHolder(final ToolsHolder holder, final int position) {
        final View object = data.get(position);
        // Cell 0 hides its overlay and the other cells show it. Positions 1 to 4 also set the
        // overlay's drawable.
        if (position == 0)
            holder.over.setVisibility(View.INVISIBLE);
        else
            holder.over.setVisibility(View.VISIBLE);


        if (position == 1)
            holder.over.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ane));
        if (position == 2)
            holder.over.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ani));
        if (position == 3)
            holder.over.setImageDrawable(context.getResources().getDrawable(R.drawable.f_pe));
        if (position == 4)
            holder.over.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ne));


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame view is looked up on each tap inside the CameraView's hierarchy, and
                // the click uses the position captured at bind time.
                ImageView test = cameraView.findViewById(R.id.test);
                if (position == 0) {
                    if (test != null)
                        test.setVisibility(View.INVISIBLE);
                } else {
                    test.setVisibility(View.VISIBLE);

                    if (position == 1)
                        test.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ane));
                    if (position == 2)
                        test.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ani));
                    if (position == 3)
                        test.setImageDrawable(context.getResources().getDrawable(R.drawable.f_pe));
                    if (position == 4)
                        test.setImageDrawable(context.getResources().getDrawable(R.drawable.f_ne));
                    // SlideInUp plays once, lasting 300 ms, each time a frame is picked, even if
                    // that frame is already shown.
                    YoYo.with(Techniques.SlideInUp)
                            .duration(300).repeat(0).playOn(test);
                }
            }
        });

    }

    /**
     * Drag moves are accepted but leave the list and the rows unchanged.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    public void setImage(PictureResult res) {
        result = res;
    }

    public class ToolsHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView over;

        public ToolsHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageView);
            over = view.findViewById(R.id.over);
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
        // Out-of-range positions are ignored. After a removal, the rows from that position onward
        // are rebound so each cell takes the overlay of its new position.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void add(View image) {
        if (data == null)
            data = new ArrayList<>();
        // Appends without notifying the view.
        data.add(image);
    }

    @Override
    public void addAll(List list) {
        // Replaces the contents with list and redraws every row.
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

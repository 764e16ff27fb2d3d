/*
 * Shows a grid of children in which each cell can be toggled into or out of a selection, kept as a
 * set of child ids. getView builds a new cell for a position and paints it from that set. It also
 * installs a click listener that flips the child's membership and repaints only that cell, without
 * notifying the adapter. Callers can seed the set with addSelected or setSelected before the grid
 * is drawn, and read it back with getSelected afterwards.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltetia.R;
import com.teltetia.data.model.Child;
import com.teltetia.util.RoundedPicasso;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GridAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Child> children;

    /**
     * Returns the live set rather than a snapshot, so later taps keep changing what the caller
     * holds.
     */
    public Set<String> getSelected() {
        return selected;
    }

    public void setSelected(Set<String> selected) {
        this.selected = selected;
    }

    /**
     * Holds child ids, not positions, so a selection stays with the child when the list order
     * changes. Membership decides both the alpha and the image of a cell.
     */
    private Set<String> selected;

    public GridAdapter(Context context, ArrayList<Child> children) {
        this.mContext = context;
        this.children = children;
        selected = new HashSet<>();
    }

    public void addSelected(String selecte) {
        selected.add(selecte);
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Child child = children.get(position);

        // A new row is inflated for every call
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        convertView = layoutInflater.inflate(R.layout.took_child, null);

        final ImageView imageView = convertView.findViewById(R.id.imageView89);
        final RelativeLayout back = convertView.findViewById(R.id.card);
        // A selected cell shows the border drawable at full opacity. An unselected cell loads the
        // rounded avatar at 0.6 alpha.
        boolean exist = selected.contains(child.getId());
        if (exist) {
            Glide.with(mContext).load(R.drawable.selected_border).apply(new RequestOptions().centerCrop()).into(imageView);
            back.setAlpha(1f);
        } else {
            Picasso.get().load(child.getNewAvatarUri()).fit().centerCrop().transform(new RoundedPicasso()).placeholder(R.drawable.avatar_default_rounded).into(imageView);
            back.setAlpha(0.6f);
        }

        // The listener reads and writes the shared set at tap time, so it stays correct even if
        // the set changed after this cell was bound. It updates only this cell's alpha and image.
        back.setOnClickListener(view -> {
            if (selected.contains(child.getId())) {
                back.setAlpha(0.6f);
                selected.remove(child.getId());
                Picasso.get().load(child.getNewAvatarUri()).fit().centerCrop().transform(new RoundedPicasso()).placeholder(R.drawable.avatar_default_rounded).into(imageView);
            } else {
                back.setAlpha(1f);
                selected.add(child.getId());
                // Unlike the initial bind, this load bypasses Glide's memory and disk caches.
                Glide.with(mContext).load(R.drawable.selected_border).apply(new RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
            }
        });

        final TextView textView = convertView.findViewById(R.id.edittext2);
        textView.setText(child.getFirstname());


        return convertView;
    }
}

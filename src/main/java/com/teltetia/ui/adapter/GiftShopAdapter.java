/*
 * Lists gift catalog items as cards with an image, name and price, and opens the details screen
 * for an item when its image or discover button is tapped. The details activity receives the item
 * wrapped by Parceler under the key item, plus a shared-element transition from the card image
 * named imageMain. Items are added one at a time with add or replaced in bulk with addAll.
 */
package com.teltetia.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.teltetia.R;
import com.teltetia.data.model.florajet.CatalogItem;
import com.teltetia.ui.activity.shop.FlowersDetailsActivity;
import com.teltetia.ui.activity.shop.GiftShopActivity;
import com.teltetia.ui.adapter.Interface.AdapterInterface;
import com.teltetia.ui.view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GiftShopAdapter extends RecyclerView.Adapter<GiftShopAdapter.ShopItem> implements AdapterInterface {
    /**
     * Created empty in the constructor and not reassigned anywhere in this class.
     */
    ArrayList<CatalogItem> data;
    Activity activity;

    public class ShopItem extends RecyclerView.ViewHolder {

        SquareImageView imageView;
        TextView title;
        TextView price;
        RelativeLayout discoverButton;

        public ShopItem(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            discoverButton = itemView.findViewById(R.id.discoverButton);
        }
    }

    public GiftShopAdapter(GiftShopActivity activity) {
        this.activity = activity;
        data = new ArrayList<>();
    }

    @Override
    public ShopItem onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(activity).inflate(R.layout.item_gift_layout, parent, false);
        return new ShopItem(v);
    }

    @Override
    public void onBindViewHolder(ShopItem holder, int position) {
        if (data != null) {

            final CatalogItem item = data.get(position);

            // Glide loads the picture URL into the square image with a placeholder, 20 px rounded
            // corners and a 300 ms cross-fade.
            Glide.with(activity).load(item.pictureUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.image_load))
                    .transform(new RoundedCorners(20))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(holder.imageView);
            holder.title.setText(item.name);
            // The price is shown as its string form with the euro sign appended and no other
            // formatting.
            holder.price.setText(item.getPrice() + "€");
            // One listener serves both the image and the button. The transition name imageMain
            // must match the shared view on the details screen for the animation to link the two
            // views.
            View.OnClickListener listener = view -> {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, holder.imageView, "imageMain");
                Intent intent = new Intent(activity, FlowersDetailsActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("item", Parcels.wrap(item));
                intent.putExtras(b);
                activity.startActivity(intent, optionsCompat.toBundle());
            };
            holder.imageView.setOnClickListener(listener);
            holder.discoverButton.setOnClickListener(listener);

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

    }

    @Override
    public void remove(Object object) {

    }

    public void add(CatalogItem item) {
        // Appends without notifying, so callers must refresh the view.
        data.add(item);
    }

    @Override
    public void addAll(List list) {
        // Replaces all items and redraws the whole list.
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List<CatalogItem> getsArrayList() {
        return data;
    }
}

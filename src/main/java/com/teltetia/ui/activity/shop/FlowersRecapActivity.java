/*
 * Shows the order summary for the item passed as a Parceler-wrapped "item" extra: name, price,
 * delivery fee, chosen delivery date and picture. It also collects a free-text message, with a
 * live character counter. Tapping the order area copies the item's name and ref, the displayed
 * delivery date and the message into static fields. It then opens UserShopInfoActivity with an
 * intent that carries no extras, so those statics are where this class leaves the order details.
 */
package com.teltetia.ui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltetia.R;
import com.teltetia.data.model.florajet.CatalogItem;
import com.teltetia.data.model.florajet.Message;
import com.teltetia.ui.BaseActivity;
import com.teltetia.ui.view.SquareImageView;

import java.util.Objects;

import org.parceler.Parcels;

public class FlowersRecapActivity extends BaseActivity {

    CatalogItem catalogItem;
    SquareImageView image;
    TextView name, price, delivery_date, delivery_fee, size;
    EditText edittext;
    RelativeLayout order;
    /**
     * These statics are shared process-wide, are null until the first sendOrder, and are
     * overwritten by each later order.
     */
    public static Message currentMessage;
    public static String currentName;
    public static String currentReference;
    public static String currentDeliveryDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowers_recap);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Requires an extras bundle with an "item" parcelable, as sent by FlowersDetailsActivity.
        catalogItem = Parcels.unwrap(getIntent().getExtras().getParcelable("item"));

        image = findViewById(R.id.image);
        price = findViewById(R.id.price);
        name = findViewById(R.id.name);
        delivery_fee = findViewById(R.id.delivery_fee);
        delivery_date = findViewById(R.id.delivery_date);

        name.setText(catalogItem.getName());
        price.setText(catalogItem.getPrice() + "€");
        delivery_fee.setText(catalogItem.getDeliveryFee() + "€");
        // Requires a non-null, non-empty deliveryDates; FlowersDetailsActivity sends exactly one
        // entry holding the "le DD/MM/YYYY" text.
        delivery_date.setText(catalogItem.getDeliveryDates().get(0));

        // As on the details screen, both outcomes restart the postponed enter transition so the
        // shared-element entry can finish.
        Glide.with(this)
                .load(catalogItem.pictureUrl)
                .transform(new RoundedCorners(20))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }
                })
                .into(image);

        edittext = findViewById(R.id.edittext);

        size = findViewById(R.id.size);
        order = findViewById(R.id.order);
        order.setOnClickListener(v -> {
            sendOrder();
        });


        // Only afterTextChanged does work; it updates the counter text and places no limit on the
        // input.
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, a 12-character message shows "12/215".
                size.setText(editable.length() + "/215");
            }
        });

    }

    /**
     * Reads the views at tap time, so the message and date are whatever is displayed when the
     * order area is pressed.
     */
    private void sendOrder() {
        currentName = catalogItem.name;
        currentReference = catalogItem.ref;
        currentMessage = new Message();
        // Taken from the displayed text, which holds the same string as the item's first delivery
        // date.
        currentDeliveryDate = delivery_date.getText().toString();
        currentMessage.setContent(edittext.getText().toString());
        Intent intent = new Intent(this, UserShopInfoActivity.class);

        startActivity(intent);

    }
}

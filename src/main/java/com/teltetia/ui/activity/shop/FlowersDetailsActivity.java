/*
 * Shows one catalog item, passed in the intent as a Parceler-wrapped "item" extra, and fetches its
 * full record from the remote catalog. The user then picks a delivery date and continues to
 * FlowersRecapActivity. On a successful fetch, the progress bar is hidden, the date selector
 * appears, catalogItem is replaced by the response, and the date picker is capped at the last
 * delivery date it lists. A failed or empty response shows a retry toast and goes back. The picker
 * lives in a bottom sheet and writes the chosen date into selected_date as "le DD/MM/YYYY".
 * Ordering is refused until the fetch has succeeded.
 */
package com.teltetia.ui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.teltetia.R;
import com.teltetia.accesor.FloraJetAccessor;
import com.teltetia.data.model.florajet.CatalogItem;
import com.teltetia.ui.BaseActivity;
import com.teltetia.ui.view.SquareImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlowersDetailsActivity extends BaseActivity {

    ProgressBar progressBar;
    /**
     * Starts as the intent's copy and is replaced by the fetched record once the product request
     * succeeds.
     */
    CatalogItem catalogItem;
    SquareImageView image;
    TextView price, name, description;
    BottomSheetDialog dialog;
    TextView validate, selected_date;
    DatePicker datePicker1;
    MaterialButton orderButton;

    LinearLayout selectDate;

    /**
     * Every menu item, including the toolbar's up arrow, triggers back navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowers_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Requires an extras bundle holding an "item" parcelable; without it this chain throws
        // before any view is filled.
        catalogItem = Parcels.unwrap(getIntent().getExtras().getParcelable("item"));

        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        description = findViewById(R.id.description);
        name.setText(catalogItem.name);
        price.setText(catalogItem.getPrice() + "€");

        progressBar = findViewById(R.id.progress);
        selectDate = findViewById(R.id.selectDate);

        orderButton = findViewById(R.id.orderButton);
        image = findViewById(R.id.image);

        // The product id is passed as a string. The callback runs later, so the code below
        // executes with the intent's copy of catalogItem.
        FloraJetAccessor.getProduct("" + catalogItem.getId(), new Callback<CatalogItem>() {
            @Override
            public void onResponse(Call<CatalogItem> call, Response<CatalogItem> response) {
                if (response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    selectDate.setVisibility(View.VISIBLE);
                    // From here on catalogItem is the server's record, but name, price and
                    // description keep showing the intent's values.
                    catalogItem = response.body();
                    // Must follow the assignment above, since the maximum date comes from the
                    // fetched record's deliveryDates.
                    initDatePicker();

                } else {
                    Toast.makeText(FlowersDetailsActivity.this, "Veuillez ré-essayer", Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<CatalogItem> call, Throwable t) {
                Toast.makeText(FlowersDetailsActivity.this, "Veuillez ré-essayer", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The description is HTML and is read from the intent's copy; compact mode is only
            // passed on API 24 and above.
            description.setText(Html.fromHtml(catalogItem.description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            description.setText(Html.fromHtml(catalogItem.description));
        }

        // Both listener branches restart the postponed enter transition, so a shared-element entry
        // is not left waiting when the picture fails to load. Returning false leaves Glide's
        // normal handling of the image in place.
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

        // Inflated without a parent and then made the bottom sheet's content, so validate and
        // datePicker1 are found in the sheet, not in the activity layout.
        View sheetView = getLayoutInflater().inflate(R.layout.date_picker_bottom, null);
        dialog = new BottomSheetDialog(this);

        selected_date = findViewById(R.id.selected_date);

        validate = sheetView.findViewById(R.id.validate);
        datePicker1 = sheetView.findViewById(R.id.datePicker1);
        dialog.setContentView(sheetView);

        final Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(Calendar.HOUR_OF_DAY);

        final Calendar tomorrow = Calendar.getInstance();
        // Despite its name, tomorrow holds the current moment, so before 17h the picker's earliest
        // selectable day is today.
        datePicker1.setMinDate(tomorrow.getTimeInMillis());

        // After 17h the earliest delivery is the next day
        if (currentHour >= 17) {
            // For example, at hour 18 the minimum moves to the same clock time one day later.
            Date nextDay = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(nextDay);
            cal.add(Calendar.DATE, 1);  // add 1 day
            nextDay = cal.getTime();
            datePicker1.setMinDate(nextDay.getTime());
        }

        // Both selected_date and selectDate open the same bottom sheet.
        selected_date.setOnClickListener(view -> dialog.show());

        orderButton.setOnClickListener(v -> {
            // orderConfirm stays false until the product request succeeds, so early taps only show
            // a wait toast.
            if (orderConfirm()) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, (View) image, "imageMain");
                Intent toSharings = new Intent(this, FlowersRecapActivity.class);
                Bundle bundle = new Bundle();
                // Overwrites the fetched delivery dates with a one-element list holding the
                // displayed "le DD/MM/YYYY" text; the recap screen shows that first entry.
                catalogItem.deliveryDates = new ArrayList<>();
                catalogItem.deliveryDates.add(selected_date.getText().toString());
                bundle.putParcelable("item", Parcels.wrap(catalogItem));
                toSharings.putExtras(bundle);
                startActivity(toSharings, optionsCompat.toBundle());
            } else {

                Toast.makeText(this, "Veuillez patienter pendant le chargement des disponibilités", Toast.LENGTH_LONG).show();

            }

        });

        validate.setOnClickListener(view -> showdate());

        // The live change listener is only attached on API 26 and above; on older versions the
        // date is applied only through the validate button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            datePicker1.setOnDateChangedListener((view, year, monthOfYear, dayOfMonth) -> {
                showdate();
            });
        }
        selectDate.setOnClickListener(view -> dialog.show());


        // The initial text follows the same 17h rule as the picker's minimum, so it shows today or
        // the next day.
        Calendar d = Calendar.getInstance();

        if (currentHour >= 17) {
            d.setTime(new Date());
            d.add(Calendar.DATE, 1);  // add 1 day
        }
        String m = d.get(Calendar.DAY_OF_MONTH) + "";
        String s = (d.get(Calendar.MONTH) + 1) + ""; // Note: zero based!
        // For example, day "5" becomes "05", while "12" is left unchanged.
        String day = addZeroFirst(m), month = addZeroFirst(s);
        selected_date.setText("le " + day + "/" + month + "/" + d.get(Calendar.YEAR));
        selected_date.setVisibility(View.VISIBLE);

    }

    private void initDatePicker() {
        // Only the last entry of a non-empty list is used as the upper bound; a null or empty list
        // leaves the picker unbounded above.
        if (catalogItem.deliveryDates != null && catalogItem.deliveryDates.size() >= 1) {
            Log.e("LAST DATE", catalogItem.deliveryDates.get(catalogItem.deliveryDates.size() - 1));
            // Expects a dash-separated year-month-day string. Any other number of parts is
            // skipped, while non-numeric parts throw NumberFormatException.
            String[] t = catalogItem.deliveryDates.get(catalogItem.deliveryDates.size() - 1).split("-");
            if (t.length == 3) {
                int year = Integer.parseInt(t[0]);
                // Calendar months start at zero, so a month part of 5 becomes 4.
                int month = Integer.parseInt(t[1]) - 1;
                int day = Integer.parseInt(t[2]);
                final Calendar last = Calendar.getInstance();
                // set changes only year, month and day, keeping the current time of day in the
                // maximum.
                last.set(year, month, day);
                datePicker1.setMaxDate(last.getTime().getTime());
            }
        }
    }

    /**
     * Both visibility changes are made only in the successful response branch, so together they
     * mean the product details have loaded.
     */
    private boolean orderConfirm() {
        return progressBar.getVisibility() == View.INVISIBLE && selectDate.getVisibility() == View.VISIBLE;
    }

    /**
     * Left-pads a one-character number with "0": "7" gives "07"; longer or empty strings are
     * returned as given.
     */
    public String addZeroFirst(String n) {
        if (n.length() == 1) n = "0" + n;
        return n;
    }

    public void showdate() {
        selected_date.setVisibility(View.VISIBLE);
        String m = (datePicker1.getMonth() + 1) + "";
        // Despite the name y, this holds the day of the month.
        String y = (datePicker1.getDayOfMonth()) + "";
        String day = addZeroFirst(y), month = addZeroFirst(m);
        // Writes the picker's date in the same format as the initial text, then closes the sheet.
        selected_date.setText("le " + day + "/" + month + "/" + datePicker1.getYear());
        dialog.dismiss();
    }


}

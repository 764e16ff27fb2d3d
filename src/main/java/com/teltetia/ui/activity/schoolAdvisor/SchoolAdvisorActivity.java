/*
 * Shows rating statistics fetched from the server. onCreate chooses one of two API requests,
 * depending on whether the launching intent carries a "director" extra. Both callbacks store the
 * map's "result" entry in directorstats, hide the loading spinner, then call animate and filldata
 * in that order. animate drives the five per-star bars, the counters and the coloured rating bar.
 * filldata reveals the sections hidden in binding, fills the text fields and lists the children
 * that have at least one rating; tapping one opens SchoolAdvisorActivityDetails. The static
 * helpers for bar and counter animation and ListView sizing are also called by the details screen.
 */
package com.teltetia.ui.activity.schoolAdvisor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.teltetia.R;
import com.teltetia.data.model.Child;
import com.teltetia.data.model.SchoolAdvisorDirector;
import com.teltetia.data.model.User;
import com.teltetia.global.UserManager;
import com.teltetia.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolAdvisorActivity extends BaseActivity {


    ProgressBar progressBar10, progressBar5, progressBar4, progressBar3, progressBar2, progressBar1;
    TextView average, note_comment, note_total, title, structure_name;
    TextView number5, number4, number3, number2, number1;
    ImageView star5, star4, star3, star2, star1;
    ListView list;
    ScrollView scrollView;
    RelativeLayout question, inferieur;
    RelativeLayout relativeLayout10;

    /**
     * Assigned only inside the network callbacks, so it stays null until a non-empty response
     * arrives; the list click listener reads it when building the details intent.
     */
    SchoolAdvisorDirector directorstats;

    /**
     * Holds only the children kept by filldata, in the order received, so a list position maps
     * directly to an index here.
     */
    ArrayList<Child> children = new ArrayList<>();
    User currentUser;
    RatingBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_advisor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentUser = UserManager.getInstance().getCurrentAccount().getUser();
        // Views must be bound and put into their loading state before any request is sent, because
        // the callbacks write to these fields.
        binding();

        // The type of the "director" extra decides which endpoint is used below: present means
        // coordinator stats for that director, absent means the general rating stats.
        Bundle b = getIntent().getExtras();
        String director = null;
        if (b != null)
            director = (String) b.get("director");

        if (director != null) {
            apiClient.getSchoolStatsCoordinator(director).enqueue(new Callback<Map<String, SchoolAdvisorDirector>>() {
                @Override
                public void onResponse(Call<Map<String, SchoolAdvisorDirector>> call, Response<Map<String, SchoolAdvisorDirector>> response) {
                    // With an empty body the screen stays in its loading state: spinner visible,
                    // lower sections hidden. onFailure leaves it the same way.
                    if (response.body() == null)
                        return;
                    directorstats = response.body().get("result");
                    progressBar10.setVisibility(View.GONE);
                    //animation
                    animate();
                    filldata();

                }

                @Override
                public void onFailure(Call<Map<String, SchoolAdvisorDirector>> call, Throwable t) {

                }
            });

        }

        if (director == null) {
            apiClient.getRatingStats().enqueue(new Callback<Map<String, SchoolAdvisorDirector>>() {
                @Override
                public void onResponse(Call<Map<String, SchoolAdvisorDirector>> call, Response<Map<String, SchoolAdvisorDirector>> response) {
                    if (response.body() == null)
                        return;
                    directorstats = response.body().get("result");
                    progressBar10.setVisibility(View.GONE);
                    //animation
                    animate();
                    filldata();
                }

                @Override
                public void onFailure(Call<Map<String, SchoolAdvisorDirector>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Fields are named by star value, not by view id: the five-star bar is R.id.progressBar2 and
     * the one-star bar is R.id.progressBar7, with the counters mapped the same way.
     */
    private void binding() {
        progressBar10 = findViewById(R.id.progressBar10);
        progressBar5 = findViewById(R.id.progressBar2);
        progressBar4 = findViewById(R.id.progressBar3);
        progressBar3 = findViewById(R.id.progressBar4);
        progressBar2 = findViewById(R.id.progressBar6);
        progressBar1 = findViewById(R.id.progressBar7);
        number5 = findViewById(R.id.textView51);
        number4 = findViewById(R.id.textView53);
        number3 = findViewById(R.id.tt54);
        number2 = findViewById(R.id.textView57);
        number1 = findViewById(R.id.textView59);
        scrollView = findViewById(R.id.Scrollview);
        average = findViewById(R.id.moyenne_question);
        note_total = findViewById(R.id.note_total2);
        note_comment = findViewById(R.id.note_comment);
        structure_name = findViewById(R.id.structure_name);
        title = findViewById(R.id.timeField);
        star5 = findViewById(R.id.star5);
        star4 = findViewById(R.id.star4);
        star3 = findViewById(R.id.star3);
        star2 = findViewById(R.id.star2);
        star1 = findViewById(R.id.star1);
        list = findViewById(R.id.list);
        ratingBar = findViewById(R.id.ratingBar2);
        relativeLayout10 = findViewById(R.id.relativeLayout10);
        question = findViewById(R.id.question);
        inferieur = findViewById(R.id.inferieur);
        // These three settings form the loading state (lower block gone, per-star block invisible,
        // grey question background); filldata reverses each of them once data arrives.
        inferieur.setVisibility(View.GONE);
        question.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        relativeLayout10.setVisibility(View.INVISIBLE);
        // assine color on rating star
        star5.setColorFilter(Color.parseColor("#00a050"));
        star4.setColorFilter(Color.parseColor("#bbd217"));
        star3.setColorFilter(Color.parseColor("#ffbf00"));
        star2.setColorFilter(Color.parseColor("#ff7700"));
        star1.setColorFilter(Color.parseColor("#e25953"));

        list.setOnItemClickListener((parent, view, position, id) -> {

            // Ignores taps on any position that has no matching entry in children.
            if (children.size() > position) {
                Child child = children.get(position);

                Intent intent = new Intent(SchoolAdvisorActivity.this, SchoolAdvisorActivityDetails.class);
                Bundle b = new Bundle();
                b.putParcelable("child", child);
                // The question text goes along so the details screen can show the same title;
                // directorstats is set by the time the list has items, since filldata fills both
                // together.
                b.putSerializable("question", directorstats.getQuestion());
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    /**
     * Bars are reset to 0 so each animation starts from empty, and stretched vertically three
     * times to make them thicker.
     */
    private void animate() {
        if (directorstats == null)
            return;
        progressBar5.setProgress(0);
        progressBar4.setProgress(0);
        progressBar3.setProgress(0);
        progressBar2.setProgress(0);
        progressBar1.setProgress(0);

        progressBar5.setScaleY(3f);
        progressBar4.setScaleY(3f);
        progressBar3.setScaleY(3f);
        progressBar2.setScaleY(3f);
        progressBar1.setScaleY(3f);

        if (directorstats == null) return;

        // A missing total is stored as 0, which skips the percentage bars below so no division by
        // zero occurs; the counters still animate.
        if (directorstats.getRatings_count() == null)
            directorstats.setRatings_count(0);

        if (directorstats.getRatings_count() != 0) {

            // Integer percentage of the total, truncated: for example five = 3 and count = 12
            // gives 300 / 12 = 25, and five = 1 with count = 3 gives 33.
            progressbarAnimation(progressBar5, directorstats.getGrouped_by_ratings().get("five") * 100 / directorstats.getRatings_count());
            progressbarAnimation(progressBar4, directorstats.getGrouped_by_ratings().get("four") * 100 / directorstats.getRatings_count());
            progressbarAnimation(progressBar3, directorstats.getGrouped_by_ratings().get("three") * 100 / directorstats.getRatings_count());
            progressbarAnimation(progressBar2, directorstats.getGrouped_by_ratings().get("two") * 100 / directorstats.getRatings_count());
            progressbarAnimation(progressBar1, directorstats.getGrouped_by_ratings().get("one") * 100 / directorstats.getRatings_count());

        }

        progressNumberanimation(number5, directorstats.getGrouped_by_ratings().get("five"));
        progressNumberanimation(number4, directorstats.getGrouped_by_ratings().get("four"));
        progressNumberanimation(number3, directorstats.getGrouped_by_ratings().get("three"));
        progressNumberanimation(number2, directorstats.getGrouped_by_ratings().get("two"));
        progressNumberanimation(number1, directorstats.getGrouped_by_ratings().get("one"));
        // A null or empty average is written back as "0.0" so later reads, including filldata, see
        // a parseable string. Commas become dots before parsing, so "4,5" yields a rating of 4.5.
        if (directorstats.getRatings_average() == null) {
            directorstats.setRatings_average("0.0");
            ratingBar.setRating(0);
        } else {
            if ("".equals(directorstats.getRatings_average()))
                directorstats.setRatings_average("0.0");

            ratingBar.setRating(Float.parseFloat(directorstats.getRatings_average().replace(",", ".")));
        }

        // The colour comes from the first character only: "4.5" gives 4 and the same yellow-green
        // as the four-star icon. "0.0" gives 0, which matches no case and leaves the tint
        // unchanged.
        if (directorstats.getRatings_average() != null && directorstats.getRatings_average().length() > 0) {
            String ratings_average = (directorstats.getRatings_average().substring(0, 1));
            int i = Integer.parseInt(ratings_average);
            //change the color of ratingBar
            switch (i) {
                case 5:
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#00a050"));
                    break;
                case 4:
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#bbd217"));
                    break;
                case 3:
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#ffbf00"));
                    break;
                case 2:
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#ff7700"));
                    break;
                case 1:
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#e25953"));
                    break;
            }
        }
    }

    /**
     * Undoes the loading state set in binding: white question background and both hidden blocks
     * shown.
     */
    private void filldata() {
        question.setBackgroundColor(Color.parseColor("#FFFFFF"));
        inferieur.setVisibility(View.VISIBLE);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        relativeLayout10.setVisibility(View.VISIBLE);

        if (directorstats != null && directorstats.getChildren() != null) {

            for (Child child : directorstats.getChildren()) {
                // Only children with a rating count above zero are kept, so the details screen
                // always receives a non-zero count to divide by.
                if (child != null && child.getRatings_count() != null && child.getRatings_count() > 0)
                    children.add(child);
            }
            list.setAdapter(new SchoolAdvisorListAdapter(this, children));
            // Called after the adapter is set, because the helper measures the adapter's items. It
            // gives the ListView the full height of its rows so the whole list is laid out inside
            // the enclosing ScrollView.
            setListViewHeightBasedOnChildren(list);
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            structure_name.setText(directorstats.getName());
            title.setText(directorstats.getQuestion());
            // The "" concatenation turns the number into a String; TextView.setText(int) would
            // otherwise treat it as a string resource id.
            note_comment.setText(directorstats.getRatings_with_comment_count() + "");
            average.setText(directorstats.getRatings_average());
            Integer ratings_count = directorstats.getRatings_count();
            note_total.setText(ratings_count + "");
        }


    }

    /**
     * Counts the text from 0 up to progress over one second, writing each intermediate integer as
     * the view's text.
     */
    public static void progressNumberanimation(TextView text, int progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                text.setText(animation.getAnimatedValue().toString());

            }
        });
        valueAnimator.start();
    }

    /**
     * Animates the bar's "progress" property from its current value (0 after the reset in animate)
     * to the target, over one second, slowing towards the end.
     */
    public static void progressbarAnimation(ProgressBar progressBar, int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Sets the list's height to the measured sum of all item heights plus the dividers between
     * them; returns without change when no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int heightTotal = 0;
        int count = listAdapter.getCount();
        int childspec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < count; i++) {
            // The previous item is passed back as the convert view, so an adapter that reuses it
            // measures every row with a single view instance.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                // Only the first view gets layout params; later items are either that same reused
                // view or are measured without them.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(childspec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(childspec, View.MeasureSpec.UNSPECIFIED);
            heightTotal += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // Heights plus one divider between each pair: three 100 px items with a 2 px divider give
        // 300 + 2 × 2 = 304 px.
        lp.height = heightTotal + (listView.getDividerHeight() * (count - 1));
        listView.setLayoutParams(lp);
    }
}

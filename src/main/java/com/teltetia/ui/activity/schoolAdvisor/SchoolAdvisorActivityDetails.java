/*
 * Shows the rating breakdown for one child, using the same layout as SchoolAdvisorActivity. All
 * data comes from the "child" and "question" intent extras rather than a network call. onCreate
 * binds the views first, then runs animate and filldata only when a child was passed. animate
 * reuses SchoolAdvisorActivity's static bar and counter animations. filldata fills the guardian
 * list, the comment list and the summary texts.
 */
package com.teltetia.ui.activity.schoolAdvisor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.teltetia.ui.BaseActivity;

import java.util.Objects;

public class SchoolAdvisorActivityDetails extends BaseActivity {

    RelativeLayout relativeLayout10;
    RelativeLayout parents;
    ProgressBar progressBar10, progressBar5, progressBar4, progressBar3, progressBar2, progressBar1;
    TextView average, note_comment, note_total, title, structure_name;
    TextView number5, number4, number3, number2, number1;
    ImageView star5, star4, star3, star2, star1;
    ListView list, listcomment;
    ScrollView scrollView;
    TextView parentTexte;
    RatingBar ratingBar;
    Child child;
    String question;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_advisor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        child = null;
        // Binding happens before the extras are read so every view exists and is in its displayed
        // state when animate and filldata run.
        binding();
        if (b != null) {
            child = (Child) b.get("child");
            question = (String) b.get("question");
        }

        if (child != null) {
            animate();
            filldata();
        }

    }

    private void binding() {

        progressBar5 = findViewById(R.id.progressBar2);
        progressBar4 = findViewById(R.id.progressBar3);
        progressBar3 = findViewById(R.id.progressBar4);
        progressBar2 = findViewById(R.id.progressBar6);
        progressBar1 = findViewById(R.id.progressBar7);
        progressBar10 = findViewById(R.id.progressBar10);
        // No request is made here, so the loading spinner is hidden straight away and the per-star
        // block is shown at once below.
        progressBar10.setVisibility(View.INVISIBLE);
        number5 = findViewById(R.id.textView51);
        number4 = findViewById(R.id.textView53);
        number3 = findViewById(R.id.tt54);
        number2 = findViewById(R.id.textView57);
        number1 = findViewById(R.id.textView59);
        parentTexte = findViewById(R.id.textView60);
        // Relabels the shared layout's section header, and the parents block, which this layout
        // otherwise hides, is made visible.
        parentTexte.setText("Parents");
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
        listcomment = findViewById(R.id.list_parents);
        ratingBar = findViewById(R.id.ratingBar2);
        relativeLayout10 = findViewById(R.id.relativeLayout10);
        parents = findViewById(R.id.parents_layout);
        parents.setVisibility(View.VISIBLE);
        relativeLayout10.setVisibility(View.VISIBLE);
        // assine color on rating star
        star5.setColorFilter(Color.parseColor("#00a050"));
        star4.setColorFilter(Color.parseColor("#bbd217"));
        star3.setColorFilter(Color.parseColor("#ffbf00"));
        star2.setColorFilter(Color.parseColor("#ff7700"));
        star1.setColorFilter(Color.parseColor("#e25953"));


    }

    /**
     * Bars are reset to 0 and stretched three times vertically, matching the main screen, so the
     * animations start from empty.
     */
    private void animate() {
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

        // Divides by the child's own rating count; the main screen only forwards children with a
        // count above zero. For example four = 2 and count = 8 gives 200 / 8 = 25.
        SchoolAdvisorActivity.progressbarAnimation(progressBar5, child.getGrouped_by_ratings().get("five") * 100 / child.getRatings_count());
        SchoolAdvisorActivity.progressbarAnimation(progressBar4, child.getGrouped_by_ratings().get("four") * 100 / child.getRatings_count());
        SchoolAdvisorActivity.progressbarAnimation(progressBar3, child.getGrouped_by_ratings().get("three") * 100 / child.getRatings_count());
        SchoolAdvisorActivity.progressbarAnimation(progressBar2, child.getGrouped_by_ratings().get("two") * 100 / child.getRatings_count());
        SchoolAdvisorActivity.progressbarAnimation(progressBar1, child.getGrouped_by_ratings().get("one") * 100 / child.getRatings_count());

        SchoolAdvisorActivity.progressNumberanimation(number5, child.getGrouped_by_ratings().get("five"));
        SchoolAdvisorActivity.progressNumberanimation(number4, child.getGrouped_by_ratings().get("four"));
        SchoolAdvisorActivity.progressNumberanimation(number3, child.getGrouped_by_ratings().get("three"));
        SchoolAdvisorActivity.progressNumberanimation(number2, child.getGrouped_by_ratings().get("two"));
        SchoolAdvisorActivity.progressNumberanimation(number1, child.getGrouped_by_ratings().get("one"));
        // Expects a non-empty average string; commas become dots so "3,7" parses to 3.7.
        ratingBar.setRating(Float.parseFloat(child.getRatings_average().replace(",", ".")));

        // Tint is picked from the first character: "3.7" gives 3 and the amber colour used for the
        // three-star icon; 0 or any digit above 5 keeps the default tint.
        String ratings_average = (child.getRatings_average().substring(0, 1));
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

    /**
     * list shows the guardians and listcomment the ratings that carry a comment; each adapter is
     * set only when its collection has entries.
     */
    private void filldata() {

        if (child.getGuardians() != null && child.getGuardians().size() > 0)
            list.setAdapter(new SchoolAdvisorListParentAdapter(this, child.getGuardians()));
        if (child.getRatings_with_comment() != null && child.getRatings_with_comment().size() > 0) {
            listcomment.setAdapter(new SchoolAdvisorListDetailsAdapter(this, child.getRatings_with_comment()));

        }
        // When an adapter was not set, the helper returns early and leaves that list's height as
        // laid out.
        SchoolAdvisorActivity.setListViewHeightBasedOnChildren(listcomment);
        SchoolAdvisorActivity.setListViewHeightBasedOnChildren(list);
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // The title keeps the layout's own text when no question was passed.
        if (question != null) {
            title.setText(question);
        }
        structure_name.setText(child.getName());
        // Concatenating with "" makes a String, so setText does not read the number as a resource
        // id.
        note_comment.setText(child.getRatingsWithCommentCount() + "");
        average.setText(child.getRatings_average());
        Integer ratings_count = child.getRatings_count();
        note_total.setText(ratings_count + "");

    }


}

/*
 * Shows a coordinator's rating statistics: a per-star distribution with animated bars and counts,
 * summary totals, a coloured overall rating bar and a list of schools. onCreate binds views, hides
 * the content panels and requests the statistics asynchronously through apiClient. When the
 * response holds a coordinator under "result", animate and filldata render it from the shared
 * coordinator field and the panels are revealed. Tapping a school opens SchoolAdvisorActivity with
 * that school's id as text under the "director" extra.
 */
package com.teltetia.ui.activity.schoolAdvisor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.teltetia.data.model.SchoolAdvisorCoordinator;
import com.teltetia.data.model.SchoolAdvisorSchool;
import com.teltetia.ui.BaseActivity;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolAdvisorMonitoringActivity extends BaseActivity {
    /**
     * progressBar10 is the loading indicator; the other five are the distribution bars, each named
     * after the star count it displays.
     */
    ProgressBar progressBar10;
    ProgressBar progressBar5;
    ProgressBar progressBar4;
    ProgressBar progressBar3;
    ProgressBar progressBar2;
    ProgressBar progressBar1;

    /**
     * Count labels paired with the distribution bars, numbered by star count.
     */
    TextView number5;
    TextView number4;
    TextView number3;
    TextView number2;
    TextView number1;
    RelativeLayout question;
    TextView average;
    TextView note_total;
    TextView note_comment;
    TextView structure_name;
    TextView title;

    TextView parentTexte;

    ImageView star5;
    ImageView star4;
    ImageView star3;
    ImageView star2;
    ImageView star1;

    RelativeLayout relativeLayout10;
    RelativeLayout inferieur;

    ListView list;
    RatingBar ratingBar;
    ScrollView scrollView;

    /**
     * Set by the network callback and read by animate, filldata and the click listener; animate
     * and filldata return early while it is null.
     */
    SchoolAdvisorCoordinator coordinator;
    /**
     * Kept as a field so the item click listener can look schools up through getSchoolInos.
     */
    SchoolAdvisorListSchoolAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_advisor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull only throws if no
        // action bar results; the home arrow is then enabled.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // binding must run first, since the next line and the response callback use the views it
        // looks up.
        binding();
        question.setVisibility(View.GONE);


        // Retrofit delivers these callbacks on the Android main thread, so they may touch views
        // directly.
        apiClient.getRatingStatsCoordinator().enqueue(new Callback<Map<String, SchoolAdvisorCoordinator>>() {
            @Override
            public void onResponse(Call<Map<String, SchoolAdvisorCoordinator>> call, Response<Map<String, SchoolAdvisorCoordinator>> response) {

                // With an empty body only the spinner is hidden; the content panels stay hidden.
                if (response.body() == null) {
                    progressBar10.setVisibility(View.INVISIBLE);
                    return;
                }
                // The statistics arrive wrapped in a map under the key "result"; if that entry is
                // missing nothing is rendered and the spinner stays visible.
                coordinator = response.body().get("result");
                if (coordinator != null) {
                    animate();
                    filldata();
                    // The panels hidden in binding are shown only once data is present.
                    inferieur.setVisibility(View.VISIBLE);
                    scrollView.fullScroll(View.FOCUS_UP);
                    relativeLayout10.setVisibility(View.VISIBLE);
                    progressBar10.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFailure(Call<Map<String, SchoolAdvisorCoordinator>> call, Throwable t) {
                // On a network failure only the spinner is hidden; no message is shown.
                progressBar10.setVisibility(View.INVISIBLE);
            }
        });

    }
    private void binding()
    {
        progressBar10=findViewById(R.id.progressBar10);
        // Field names and view ids differ: progressBar5 drives the view with id progressBar2,
        // progressBar4 drives progressBar3 and so on, and this mapping decides which star row each
        // value reaches.
        progressBar5=findViewById(R.id.progressBar2);
        progressBar4=findViewById(R.id.progressBar3);
        progressBar3=findViewById(R.id.progressBar4);

        progressBar2=findViewById(R.id.progressBar6);
        progressBar1=findViewById(R.id.progressBar7);

        // The count labels are mapped to unrelated ids in the same way, so changing the layout
        // means updating these pairs.
        number5=findViewById(R.id.textView51);
        number4=findViewById(R.id.textView53);
        number3=findViewById(R.id.tt54);

        number2=findViewById(R.id.textView57);
        number1=findViewById(R.id.textView59);
        scrollView=findViewById(R.id.Scrollview);
        average=findViewById(R.id.moyenne_question);
        note_total=findViewById(R.id.note_total2);
        note_comment=findViewById(R.id.note_comment);
        structure_name=findViewById(R.id.structure_name);

        title=findViewById(R.id.timeField);


        star5=findViewById(R.id.star5);
        star4=findViewById(R.id.star4);
        star3=findViewById(R.id.star3);

        star2=findViewById(R.id.star2);
        star1=findViewById(R.id.star1);

        list=findViewById(R.id.list);

        ratingBar=findViewById(R.id.ratingBar2);

        relativeLayout10=findViewById(R.id.relativeLayout10);
        question=findViewById(R.id.question);
        inferieur=findViewById(R.id.inferieur);
        // Content stays hidden (inferieur gone, relativeLayout10 invisible) until the response
        // callback reveals it.
        inferieur.setVisibility(View.GONE);

        question.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        relativeLayout10.setVisibility(View.INVISIBLE);
        // The legend stars use the same palette as the row tints in the list adapters: green for 5
        // down to red for 1.
        star5.setColorFilter(Color.parseColor("#00a050"));
        star4.setColorFilter(Color.parseColor("#bbd217"));
        star3.setColorFilter(Color.parseColor("#ffbf00"));
        star2.setColorFilter(Color.parseColor("#ff7700"));
        star1.setColorFilter(Color.parseColor("#e25953"));
        parentTexte = findViewById(R.id.textView60);
        parentTexte.setText("Structure(s)");
        parentTexte = findViewById(R.id.textView60);
        parentTexte.setText("Structure(s)");
    }


    private void animate() {

        if (coordinator == null)
            return ;

        // Bars are reset to zero each time animate runs.
        progressBar5.setProgress(0);
        progressBar4.setProgress(0);
        progressBar3.setProgress(0);
        progressBar2.setProgress(0);
        progressBar1.setProgress(0);


        // Scaling by 3 draws the bars three times thicker without changing their layout size.
        progressBar5.setScaleY(3f);
        progressBar4.setScaleY(3f);
        progressBar3.setScaleY(3f);
        progressBar2.setScaleY(3f);
        progressBar1.setScaleY(3f);

        // each bar shows the percentage of ratings with that star count
        if (coordinator.getRatings_count() != 0) {

            // Integer division truncates the percentage: 7 five-star ratings out of 30 gives 700 /
            // 30 = 23. When the total is 0 this block is skipped, avoiding division by zero, and
            // the bars stay at the 0 set above.
            SchoolAdvisorActivity.progressbarAnimation(progressBar5, (coordinator.getGrouped_by_ratings().get("five") * 100)/coordinator.getRatings_count());
            SchoolAdvisorActivity.progressbarAnimation(progressBar4,  (coordinator.getGrouped_by_ratings().get("four") * 100)/coordinator.getRatings_count());
            SchoolAdvisorActivity.progressbarAnimation(progressBar3,  (coordinator.getGrouped_by_ratings().get("three") * 100)/coordinator.getRatings_count());
            SchoolAdvisorActivity.progressbarAnimation(progressBar2,  (coordinator.getGrouped_by_ratings().get("two") * 100)/coordinator.getRatings_count());
            SchoolAdvisorActivity.progressbarAnimation(progressBar1,  (coordinator.getGrouped_by_ratings().get("one") * 100)/coordinator.getRatings_count());
        }
        // Raw counts are animated even when the total is zero; they are read from the grouped map
        // under the keys "five" through "one".
        SchoolAdvisorActivity.progressNumberanimation(number5,  coordinator.getGrouped_by_ratings().get("five"));
        SchoolAdvisorActivity.progressNumberanimation(number4,  coordinator.getGrouped_by_ratings().get("four"));
        SchoolAdvisorActivity.progressNumberanimation(number3,  coordinator.getGrouped_by_ratings().get("three"));
        SchoolAdvisorActivity.progressNumberanimation(number2,  coordinator.getGrouped_by_ratings().get("two"));
        SchoolAdvisorActivity.progressNumberanimation(number1,  coordinator.getGrouped_by_ratings().get("one"));

        if (coordinator.getRatings_average() != null) {
            // The average may use a comma as decimal separator; swapping it for a dot lets "3,5"
            // parse to 3.5 for the rating bar.
            ratingBar.setRating(Float.parseFloat(coordinator.getRatings_average().replace(",", ".")));
            // The tint uses only the first character, so "3,5" tints the bar amber; a leading 0
            // matches no case and keeps the current tint.
            switch (Integer.parseInt(coordinator.getRatings_average().substring(0, 1))) {
                case 1 :
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#e25953"));
                    break;
                case 2 :
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#ff7700"));
                    break;
                case 3 :
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#ffbf00"));
                    break;
                case 4 :
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#bbd217"));
                    break;
                case 5 :
                    DrawableCompat.setTint(ratingBar.getProgressDrawable(), Color.parseColor("#00a050"));
                    break;
                default:
                    break;
            }
        }

    }


    private void filldata() {

        if (coordinator == null)
            return;

        // The adapter is rebuilt from the coordinator's school list each time filldata runs, and
        // the list is passed to SchoolAdvisorActivity's helper once it has its adapter.
        adapter = new SchoolAdvisorListSchoolAdapter(this, coordinator.getSchools());
        list.setAdapter(adapter);
        SchoolAdvisorActivity.setListViewHeightBasedOnChildren(list);

        // The three scroll calls return the outer ScrollView to its top after the list content
        // changes.
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0,0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // The summary labels take their values as text; a null total would display as "null".
        structure_name.setText( coordinator.getSchools_count() + " structure(s)");
        note_comment.setText(coordinator.getRatings_with_comment_count() + "");
        average.setText(coordinator.getRatings_average());
        Integer note_totals = coordinator.getRatings_count();
        note_total.setText(""+note_totals);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                    // The position is checked against the coordinator's list, and getSchoolInos
                    // rechecks the range and yields null for a null entry, so no intent is built
                    // for a missing school.
                    if (position >= 0 && position < coordinator.getSchools().size()) {
                        final SchoolAdvisorSchool school = SchoolAdvisorMonitoringActivity.this.adapter.getSchoolInos(position);
                        if (school != null) {
                            Intent intent = new Intent(SchoolAdvisorMonitoringActivity.this, SchoolAdvisorActivity.class);

                                Bundle objetbunble = new Bundle();
                                // The school id is sent as a String under "director", so the
                                // receiving activity has to read that extra as a String.
                                objetbunble.putSerializable("director", (String.valueOf(school.getId())));
                                intent.putExtras(objetbunble);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

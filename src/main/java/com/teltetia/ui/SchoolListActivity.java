/*
 * Lists the current user's schools with the selected one marked and lets the user switch school. A
 * tap stores the choice in MainActivity and in per-user preferences, then fetches that school's
 * brand and, after it, the school's enabled modules. Once the modules arrive, the account is saved
 * and the app restarts at the news section of the main activity. The list is rebuilt in binding(),
 * which runs from both onCreate and onResume.
 */
package com.teltetia.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.teltetia.R;
import com.teltetia.data.model.User;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.School;
import com.teltetia.ui.activity.model.Brand;
import com.teltetia.ui.activity.modules.ModulesAndFeatures;
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment;
import com.teltetia.ui.adapter.SchoolCellAdapter;
import com.teltetia.util.UtilRedirectNewsfeed;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolListActivity extends BaseActivity {

    SchoolCellAdapter schoolCellAdapter;
    User currentUser;
    ListView schools;
    ProgressBar progressBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the user and rebuilding the list on every resume picks up schools changed
        // while away. On first start, binding() therefore runs twice, once from onCreate and again
        // here.
        currentUser = Global.getInstance().userManager.getCurrentAccount().getUser();
        binding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        currentUser = Global.getInstance().userManager.getCurrentAccount().getUser();
        binding();
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(MainActivity.Companion.getSelectedSchool().getName());
        // progressBar is assigned after binding(), but list clicks are only delivered after
        // onCreate returns, so the click path always finds it set.
        progressBar = findViewById(R.id.progressBar);
    }

    public void binding() {
        schools = findViewById(R.id.schoolList);
        schoolCellAdapter = new SchoolCellAdapter(SchoolListActivity.this, Global.getInstance().userManager.getCurrentAccount().getUser().getSchools());
        schoolCellAdapter.setSelectedSchool(MainActivity.Companion.getSelectedSchool());
        schools.setAdapter(schoolCellAdapter);
        schools.setOnItemClickListener((adapterView, view, i, l) -> {
            schoolCellAdapter.setSelectedSchool(schoolCellAdapter.getItem(i));
            School selectedSchool = schoolCellAdapter.getItem(i);
            MainActivity.Companion.setSelectedSchool(selectedSchool);
            // Saves the list position, not the school id, in a preferences file and key both named
            // "school" plus the user id, e.g. "school42" for user 42.
            getSharedPreferences("school" + currentUser.getId(), MODE_PRIVATE).edit().putInt("school" + currentUser.getId(), i).apply();
            schoolCellAdapter.notifyDataSetChanged();
            Log.e("COORDO Choose school ID", selectedSchool.getId() + "");
            getBrand(selectedSchool.getId());
        });
    }

    /**
     * Shows the spinner and stores the school's brand in the current account, then chains to
     * fetchActivatedFeatures. The chain continues on an unsuccessful HTTP response too, where
     * Retrofit's body() is null. Only a network failure stops here and hides the spinner.
     */
    public void getBrand(Integer schoolId) {
        progressBar.setVisibility(View.VISIBLE);
        Global.getInstance().getApiClient().getBrand(schoolId).enqueue(new Callback<Brand>() {
            @Override
            public void onResponse(Call<Brand> call, Response<Brand> response) {
                Global.getInstance().userManager.getCurrentAccount().brand = response.body();
                fetchActivatedFeatures(schoolId);
            }

            @Override
            public void onFailure(Call<Brand> call, Throwable t) {
                Log.e("FAILURE BRAND", "FAILURE BRAND");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the enabled modules for the given school id, saves the account and clears the task
     * with finishAffinity. It then resets the news feed letter count to 0 and opens the main
     * activity on the news section. An unsuccessful response only hides the spinner and logs.
     */
    public void fetchActivatedFeatures(Integer structureId) {
        Global.getInstance().getApiClient().getModules(structureId)
                .enqueue(new Callback<ModulesAndFeatures>() {
                    @Override
                    public void onResponse(Call<ModulesAndFeatures> call, Response<ModulesAndFeatures> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            Global.getInstance().userManager.getCurrentAccount().modules = response.body();
                            Global.getInstance().userManager.saveAccount();
                            finishAffinity();
                            NewsFeedFragment.Companion.setLetters(0);
                            UtilRedirectNewsfeed.goToMainActivity(SchoolListActivity.this, MainActivity.MenuSection.NEWS);
                        } else {
                            Log.e("ELSE FAILURE MODULE", "ELSE FAILURE MODULE");
                        }
                    }

                    @Override
                    public void onFailure(Call<ModulesAndFeatures> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("FAILURE MODULE", "FAILURE MODULE");
                    }
                });
    }
}

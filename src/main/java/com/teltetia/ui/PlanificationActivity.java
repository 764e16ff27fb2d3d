/*
 * Lets the user book a "visitation" time slot for the current child's school. It fetches free
 * slots from a start date, shows one day per pager page with that day's hours in a grid, and sends
 * the chosen day, hour and participant count. loadSlots clears all state and then asks
 * ScheduleAccessor for slots. The response is merged into loadedSchedule, its day keys fill the
 * pager and the selected day's hours fill the grid. Paging to the last day starts another load
 * from the next date, while other pages read their hours from loadedSchedule. emptyGesture keeps
 * the send button and the empty placeholder in step with the grid's item count.
 */
package com.teltetia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.teltetia.R;
import com.teltetia.accesor.ScheduleAccessor;
import com.teltetia.data.model.User;
import com.teltetia.data.model.schedule.Reservation;
import com.teltetia.data.model.schedule.Schedule;
import com.teltetia.global.Global;
import com.teltetia.ui.adapter.DayPagerAdapter;
import com.teltetia.ui.adapter.GridHour;
import com.teltetia.util.MyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanificationActivity extends BaseActivity {

    MyViewPager myViewPager;
    GridView gridView;
    ImageView emptyImageView, right, left;
    TextView emptyTextView, plus, less, number;
    ProgressBar progressSending;
    Button envoyer;
    RelativeLayout nbparticipant;
    GridHour adapter;
    ArrayList<String> hours;
    /**
     * Hours per day key as received from the server. loadingScheduleCallback fills it, selecting
     * any page but the last reads from it, and resetData empties it on each load.
     */
    Map<String, ArrayList<String>> loadedSchedule = new HashMap<>();
    DayPagerAdapter dayPagerAdapter;
    /**
     * Page index last reported by onPageSelected. loadingScheduleCallback uses it to pick which
     * day's hours to show once a response arrives.
     */
    Integer currentPageSelected = 0;
    /**
     * Number of the latest slot load; responses from earlier loads are ignored.
     */
    private int slotRequestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_planification_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        myViewPager = findViewById(R.id.view_pager);
        gridView = findViewById(R.id.grid);
        emptyImageView = findViewById(R.id.emptyImageView);
        emptyTextView = findViewById(R.id.emptyTextView);
        progressSending = findViewById(R.id.progressSending);
        right = findViewById(R.id.right);
        left = findViewById(R.id.left);
        envoyer = findViewById(R.id.envoyer);
        nbparticipant = findViewById(R.id.nbparticipant);
        plus = findViewById(R.id.plus);
        less = findViewById(R.id.less);
        number = findViewById(R.id.number);

        // The participant count cannot go below 1: at 1 a tap leaves the text unchanged.
        less.setOnClickListener(view -> {
            int nb = Integer.parseInt(number.getText().toString());
            if (nb > 1) {
                number.setText((nb - 1) + "");
            }
        });

        // The participant count is capped at 2. Tapping plus at 2 keeps the value and shows the
        // covid_error_reservation message instead.
        plus.setOnClickListener(view -> {
            int nb = Integer.parseInt(number.getText().toString());
            if (nb < 2) {
                number.setText((nb + 1) + "");
            } else {
                Toast.makeText(this, getString(R.string.covid_error_reservation), Toast.LENGTH_LONG).show();
            }
        });

        loadSlots(new Date());
        envoyer.setOnClickListener(view -> {
            if (myViewPager != null) {
                // The date sent is the day key of the page shown now, read from the pager rather
                // than from currentPageSelected.
                String selectedDate = dayPagerAdapter.getItem(myViewPager.getCurrentItem());
                if (selectedDate == null) {
                    Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                } else {
                    progressSending.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        String selectedTime = adapter.getSelected();
                        // An empty string from the grid adapter means no hour is selected, so the
                        // spinner is hidden again and the user is asked to pick a time.
                        if (!"".equals(selectedTime)) {
                            User user = Global.getInstance().userManager.getCurrentAccount().getUser();
                            // Child and school come from the child at the user's current child
                            // position. The child id string must parse as an int, or parseInt
                            // throws.
                            int childId = Integer.parseInt(user.getChildren().get(user.getCurrentChildPos()).getId());
                            int schoolId = user.getChildren().get(user.getCurrentChildPos()).getSchoolId();
                            int participant = Integer.parseInt(number.getText().toString());
                            ScheduleAccessor.requestASlot("visitation", participant, selectedDate, selectedTime, childId, schoolId, new Callback<Reservation>() {
                                @Override
                                public void onResponse(Call<Reservation> call, Response<Reservation> response) {
                                    progressSending.setVisibility(View.GONE);
                                    if (response.isSuccessful()) {
                                        // A successful booking returns RESULT_OK to the caller and
                                        // closes the screen.
                                        setResult(RESULT_OK);
                                        PlanificationActivity.this.finish();
                                    } else {
                                        Toast.makeText(PlanificationActivity.this, "Ce créneau n'est pas disponible", Toast.LENGTH_LONG).show();
                                        // A rejected booking keeps the screen open and reloads
                                        // slots from the current page's date. Through resetData,
                                        // this also sends the pager back to its first page.
                                        loadSlots(dayPagerAdapter.getDate(myViewPager.getCurrentItem()));
                                    }
                                }

                                @Override
                                public void onFailure(Call<Reservation> call, Throwable t) {
                                    progressSending.setVisibility(View.GONE);
                                    // A network failure closes the screen without setting a
                                    // result, so the caller gets the default RESULT_CANCELED.
                                    PlanificationActivity.this.finish();
                                }
                            });
                        } else {
                            progressSending.setVisibility(View.GONE);
                            Toast.makeText(this, getResources().getString(R.string.must_choose_a_time), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // The grid and the pager both start empty until the first slot response fills them.
        if (adapter == null)
            adapter = new GridHour(new ArrayList<>(), this);
        gridView.setAdapter(adapter);
        dayPagerAdapter = new DayPagerAdapter(new ArrayList<>(), this);
        myViewPager.setAdapter(dayPagerAdapter);
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageSelected = position;
                if (adapter != null) {
                    // Only the first page is flagged to the grid adapter as today.
                    adapter.setToday(position == 0);
                }
                // Reaching the last loaded day starts a new load from the day after it. loadSlots
                // empties the grid first, so emptyGesture below disables sending until the
                // response fills it. Other pages take their hours from the cache, and a day
                // missing from it passes null to setHours.
                if (position == dayPagerAdapter.getCount() - 1) {
                    loadSlots(dayPagerAdapter.getNextDate(position));
                } else {
                    adapter.setHours(loadedSchedule.get(dayPagerAdapter.getItem(position)));
                }
                emptyGesture();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This load takes a newer slotRequestId than the one started before the adapters existed,
        // so only this request's response is applied.
        loadSlots(new Date());

        right.setOnClickListener(view -> {
            if (myViewPager.getCurrentItem() < dayPagerAdapter.getCount()) {
                myViewPager.setCurrentItem(myViewPager.getCurrentItem() + 1, true);
            }
        });


        left.setOnClickListener(view -> {
            // The left arrow stops at the first page.
            if (myViewPager.getCurrentItem() > 0) {
                myViewPager.setCurrentItem(myViewPager.getCurrentItem() - 1, true);
            }
        });

    }

    /**
     * When the grid has no hours, shows the empty image and text and disables sending; otherwise
     * it hides them and enables sending. It does nothing before the grid adapter exists.
     */
    private void emptyGesture() {
        if (adapter != null) {
            if (adapter.getCount() == 0) {
                emptyImageView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.VISIBLE);
                envoyer.setEnabled(false);
            } else {
                emptyImageView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.GONE);
                envoyer.setEnabled(true);
            }
        }
    }

    /**
     * Appends the received day keys to the pager's adapter. It then restores the page index that
     * was current before notifyDataSetChanged, so the visible page does not jump. The null branch
     * builds a new adapter from the days instead.
     */
    public void initRange(ArrayList<String> dayreceived) {
        if (dayPagerAdapter == null) {
            dayPagerAdapter = new DayPagerAdapter(dayreceived, this);
            dayPagerAdapter.notifyDataSetChanged();
        } else {
            int currentPage = myViewPager.getCurrentItem();
            dayPagerAdapter.addAll(dayreceived);
            dayPagerAdapter.notifyDataSetChanged();
            myViewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Shared handler for slot responses. It is reached only through the wrapper in loadSlots, so
     * responses from older loads never get here.
     */
    Callback<Schedule> loadingScheduleCallback = new Callback<Schedule>() {
        @Override
        public void onResponse(Call<Schedule> call, Response<Schedule> response) {
            if (response.isSuccessful()) {
                ArrayList<String> hours = new ArrayList<>();
                Schedule schedule = response.body();
                if (schedule != null) {
                    // New days are merged into the cache. Pages are added in schedule.slots' own
                    // iteration order, which therefore decides the day order.
                    loadedSchedule.putAll(schedule.slots);
                    ArrayList<String> dayreceived = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<String>> entry : schedule.slots.entrySet()) {
                        if (hours.isEmpty()) {
                            hours.addAll(entry.getValue());
                        }
                        dayreceived.add(entry.getKey());
                    }

                    initRange(dayreceived);
                    // The hours shown belong to the page index held in currentPageSelected. If
                    // that day is not in the cache, null is passed to setHours.
                    String selectedDate = dayPagerAdapter.getItem(currentPageSelected);
                    ArrayList<String> slot = loadedSchedule.get(selectedDate);
                    adapter.setHours(slot);
                    emptyGesture();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An unsuccessful HTTP response empties the grid, which through emptyGesture shows
                // the placeholder and disables sending.
                if (adapter != null) {
                    adapter.setHours(new ArrayList<>());
                    emptyGesture();
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<Schedule> call, Throwable t) {

        }
    };

    /**
     * Reloads slots starting at the given date, falling back to now when it is null. resetData
     * runs first, so all previously loaded days and hours are dropped before the request is sent.
     */
    private void loadSlots(Date slotStartingDate) {
        resetData();
        User user = Global.getInstance().userManager.getCurrentAccount().getUser();
        if (slotStartingDate == null) {
            slotStartingDate = new Date();
        }

        if (slotStartingDate != null) {
            // The server gets the start date as two-digit day, month and year joined by hyphens,
            // formatted in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy");
            String strDate = simpleDateFormat.format(slotStartingDate);
            // Each call takes a new id, and its callback forwards a result only while that id is
            // still the latest. Example: if a load with id 3 is followed by one with id 4 before
            // id 3 answers, id 3's response is discarded and only id 4's is shown.
            final int requestId = ++slotRequestId;
            ScheduleAccessor.getAvailableSlots("visitation", user.getChildren().get(user.getCurrentChildPos()).getSchoolId() + "", strDate, new Callback<Schedule>() {
                @Override
                public void onResponse(Call<Schedule> call, Response<Schedule> response) {
                    if (requestId == slotRequestId) {
                        loadingScheduleCallback.onResponse(call, response);
                    }
                }

                @Override
                public void onFailure(Call<Schedule> call, Throwable t) {
                    if (requestId == slotRequestId) {
                        loadingScheduleCallback.onFailure(call, t);
                    }
                }
            });
        }
    }

    /**
     * Sends the pager back to its first page and empties the day list, grid hours, hours list and
     * cached schedule. Each member is checked for null because this also runs before onCreate has
     * created the adapters.
     */
    private void resetData() {
        if (myViewPager != null)
            myViewPager.setCurrentItem(0);

        if (dayPagerAdapter != null)
            dayPagerAdapter.clear();

        if (adapter != null)
            adapter.clear();

        if (hours != null)
            hours.clear();

        if (loadedSchedule != null)
            loadedSchedule.clear();
    }
}

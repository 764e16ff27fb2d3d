package com.teltetia.ui.activity.conciergerie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.shop.FlowersDetailsActivity;
import com.teltetia.ui.activity.shop.FlowersRecapActivity;
import com.teltetia.ui.activity.shop.GiftShopActivity;
import com.teltetia.ui.activity.shop.UserShopInfoActivity;
import com.teltetia.ui.activity.shop.UserShopPaymentActivity;
import com.teltetia.ui.fragment.menu.MenuFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

/** The conciergerie hub, opened from the menu, and what it books: meals, services, the room, flowers. */
public class ConciergerieActivityTest extends AppTest {

    /** Opens the hub as a guardian and taps its row that opens {@code screen}. */
    private <T extends Activity> T open(Class<T> screen, int row) {
        MainActivity main = (MainActivity) logIn(R.id.dparent, MainActivity.class);
        MenuFragmentTest.tap(main, "Conciergerie");
        ConciergerieActivity hub = follow(main, ConciergerieActivity.class);
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        shown(list, row).performClick();
        return follow(hub, screen);
    }

    @Test
    public void mealIsBookedOnceForTheChild() {
        MealActivity meal = open(MealActivity.class, 0);
        ((TextView) meal.findViewById(R.id.phone)).setText("0612345678");
        meal.findViewById(R.id.sendButton).performClick();
        await(meal::isFinishing);
        List<JsonObject> booked = server.store.all("meal_reservations");
        assertEquals(1, booked.size());
        assertEquals(101, booked.get(0).get("childId").getAsInt());
        assertEquals("normal", booked.get(0).get("mealType").getAsString());

        // the same meal again is refused and the screen stays
        MealActivity again = start(MealActivity.class);
        ((TextView) again.findViewById(R.id.phone)).setText("0612345678");
        again.findViewById(R.id.sendButton).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(again.isFinishing());
        assertEquals(1, server.store.all("meal_reservations").size());
    }

    @Test
    public void aPhoneThatIsNoNumberSendsNothing() {
        MealActivity meal = open(MealActivity.class, 0);
        ((TextView) meal.findViewById(R.id.phone)).setText("0abc");
        meal.findViewById(R.id.sendButton).performClick();
        idle();
        assertEquals(View.VISIBLE, meal.findViewById(R.id.phoneErrorTextView).getVisibility());
        assertTrue(server.store.all("meal_reservations").isEmpty());
    }

    @Test
    public void flowerOrderReachesPaymentAndStaysUnpaid() {
        GiftShopActivity shop = open(GiftShopActivity.class, 3);
        RecyclerView grid = shop.findViewById(R.id.giftRecycler);
        await(() -> grid.getAdapter().getItemCount() == 3);
        shown(grid, 0).findViewById(R.id.discoverButton).performClick();
        FlowersDetailsActivity details = follow(shop, FlowersDetailsActivity.class);
        await(() -> details.findViewById(R.id.selectDate).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.orderButton).performClick();
        FlowersRecapActivity recap = follow(details, FlowersRecapActivity.class);
        ((TextView) recap.findViewById(R.id.edittext)).setText("Happy birthday");
        recap.findViewById(R.id.order).performClick();
        UserShopInfoActivity info = follow(recap, UserShopInfoActivity.class);
        info.findViewById(R.id.orderButton).performClick();
        UserShopPaymentActivity payment = awaitNext(info, UserShopPaymentActivity.class);
        assertEquals("Rose bouquet", ((TextView) payment.findViewById(R.id.name)).getText().toString());
        assertEquals("51.29", ((TextView) payment.findViewById(R.id.totalprice)).getText().toString());
        payment.findViewById(R.id.orderButton).performClick();
        idle();
        assertEquals(View.GONE, payment.findViewById(R.id.success).getVisibility());
        JsonObject order = server.store.all("flower_orders").get(0);
        assertEquals("BQ-ROSE", order.get("ref").getAsString());
        assertEquals("Happy birthday", order.getAsJsonObject("message").get("content").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void wellbeingServiceIsBooked() {
        PrestationActivity service = open(PrestationActivity.class, 2);
        ((Spinner) service.findViewById(R.id.prestationSpinner)).setSelection(1);
        ((TextView) service.findViewById(R.id.phoneEditText)).setText("0612345678");
        service.findViewById(R.id.sendButton).performClick();
        await(service::isFinishing);
        JsonObject booked = server.store.all("prestation_reservations").get(0);
        assertEquals("Manicure", booked.get("prestationName").getAsString());
        assertEquals("Beauty", booked.get("prestationType").getAsString());
        assertEquals(1, booked.get("userId").getAsInt());
    }

    @Test
    public void serviceOpenedBeforeTheSchoolOpensDefaultsToJustAfterOpening() {
        // the device's clock at 5:00 (its time zone set so), before the school opens at 7:30
        TimeZone zone = TimeZone.getDefault();
        int utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        int offset = Math.floorMod(5 * 60 - utc + 12 * 60, 24 * 60) - 12 * 60;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
        try {
            PrestationActivity service = open(PrestationActivity.class, 2);
            assertEquals("7:31", ((TextView) service.findViewById(R.id.timeButton)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void roomSlotTakenIsNoLongerFree() {
        ConvivialityActivity room = open(ConvivialityActivity.class, 1);
        LocalDate day = openDay();
        List<String> free = hours(room, day);
        ConvivialityActivity stale = start(ConvivialityActivity.class);
        hours(stale, day);
        room.findViewById(R.id.sendButton).performClick();
        assertTrue(server.store.all("slot_requests").isEmpty()); // no slot chosen yet
        pickFirst(room);
        await(room::isFinishing);
        assertEquals(1, server.store.all("slot_requests").size());

        List<String> after = hours(start(ConvivialityActivity.class), day);
        assertFalse(after.contains(free.get(0)));
        assertEquals(free.subList(1, free.size()), after);

        // a screen loaded before asks for the same slot: refused, and its grid reloads without it
        pickFirst(stale);
        await(() -> "Ce créneau n'est pas disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        await(() -> after.equals(hours(stale)));
        assertEquals(1, server.store.all("slot_requests").size());
    }

    private static void pickFirst(ConvivialityActivity room) {
        GridView grid = room.findViewById(R.id.grid);
        grid.setSelection(0);
        idle();
        grid.getChildAt(0).findViewById(R.id.back).performClick();
        room.findViewById(R.id.sendButton).performClick();
    }

    /** The first day from today that the seeded room calendar and closing days leave open. */
    private LocalDate openDay() {
        JsonObject room = server.store.first("slot_calendars", c -> "conviviality".equals(c.get("type").getAsString()));
        for (LocalDate day = LocalDate.now(); ; day = day.plusDays(1)) {
            String date = day.toString();
            if (room.getAsJsonArray("days").contains(new JsonPrimitive(day.getDayOfWeek().getValue()))
                    && server.store.first("closing_days", c -> c.get("schoolId").equals(room.get("schoolId"))
                    && date.equals(c.get("date").getAsString())) == null) return day;
        }
    }

    /** The hours the room screen offers on {@code day}, chosen in its date picker. */
    private List<String> hours(ConvivialityActivity room, LocalDate day) {
        hours(room);
        room.findViewById(R.id.selectedDateLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return hours(room);
    }

    /** The hours the room screen offers, once its slots have come. */
    private List<String> hours(ConvivialityActivity room) {
        GridView grid = room.findViewById(R.id.grid);
        await(() -> room.findViewById(R.id.progressSending).getVisibility() == View.GONE);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            grid.setSelection(i); // scrolled to, as the screen lays it out
            idle();
            out.addAll(texts(grid.getChildAt(i - grid.getFirstVisiblePosition())));
        }
        return out;
    }
}

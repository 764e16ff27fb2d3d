package com.teltetia.ui.activity.conciergerie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.shop.FlowersDetailsActivity;
import com.teltetia.ui.activity.shop.FlowersRecapActivity;
import com.teltetia.ui.activity.shop.GiftShopActivity;
import com.teltetia.ui.activity.shop.UserShopInfoActivity;
import com.teltetia.ui.activity.shop.UserShopPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The conciergerie hub and what it books: meals and flowers. */
public class ConciergerieActivityTest extends AppTest {

    /** Opens the hub as a guardian and taps its row that opens {@code screen}. */
    private <T extends Activity> T open(Class<T> screen, int row) {
        logIn(R.id.dparent, MainActivity.class);
        ConciergerieActivity hub = start(ConciergerieActivity.class);
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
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
        assertEquals(1, booked.get(0).get("childId").getAsInt());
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
}

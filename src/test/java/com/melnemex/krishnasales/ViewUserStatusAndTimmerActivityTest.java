/*
 * Tests the status screen a signed-in customer reaches. The status returned for the customer
 * decides whether the categories button and countdown show, or a refresh button instead. The time
 * left is shown from the stored "remaining_minutes" and ticks every second. It stops once the
 * screen is destroyed. One customer's status clears the preferences, shows a toast and returns to
 * the login screen.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnemex.krishnasales.activity.LoginActivity;
import com.melnemex.krishnasales.activity.MainActivity;
import com.melnemex.krishnasales.activity.ViewUserStatusAndTimmerActivity;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ViewUserStatusAndTimmerActivityTest extends AppTestCase {

    @Test
    public void anAllowedCustomerSeesTheTimeLeftCountingDownAndTheCategories() {
        // Signed in without rate, yet has_rate reads true after loading, so the screen stores that
        // flag from the status response.
        signIn("101", false);
        PreferenceUtils.setString("mobile_no", "9876500001", context);
        ActivityController<ViewUserStatusAndTimmerActivity> controller = Robolectric.buildActivity(ViewUserStatusAndTimmerActivity.class).setup();
        ViewUserStatusAndTimmerActivity activity = controller.get();
        TextView status = activity.findViewById(R.id.tvUserStatus);
        waitUntil(() -> status.getText().length() > 0);

        assertEquals("Status: Allowed", status.getText().toString());
        assertEquals("Mobile No: 9876500001", ((TextView) activity.findViewById(R.id.tvLoggedInMobileNo)).getText().toString());
        assertTrue(PreferenceUtils.getBoolean("has_rate", context));
        // The stand-in counts 90 minutes down from its start, so a long test run may see 89.
        long minutes = Long.parseLong(PreferenceUtils.getString("remaining_minutes", context));
        TextView timeLeft = activity.findViewById(R.id.tvRemainingTime);
        // For example, 90 minutes shows "01:30:00 left". One second later it shows 89 as "01:29:59
        // left".
        assertEquals(String.format("%02d:%02d:00 left", minutes / 60, minutes % 60), timeLeft.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.format("%02d:%02d:59 left", (minutes - 1) / 60, (minutes - 1) % 60), timeLeft.getText().toString());

        View categories = activity.findViewById(R.id.btnViewCategories);
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnRefresh).getVisibility());
        click(categories);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the screen is left, the countdown stops.
        controller.pause().stop().destroy();
        // The text is taken after destroy; two more seconds of idling must leave it unchanged.
        String shown = timeLeft.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, timeLeft.getText().toString());
    }

    @Test
    public void blockedPendingAndRejectedCustomersSeeTheirWordAndRefreshAsksAgain() {
        // Each pair is a customer id and the status word expected for it; every pass signs in
        // again and builds a new screen.
        String[][] customers = {{"103", "Blocked"}, {"104", "Pending"}, {"105", "Rejected"}};
        for (String[] customer : customers) {
            signIn(customer[0], true);
            ViewUserStatusAndTimmerActivity activity = Robolectric.buildActivity(ViewUserStatusAndTimmerActivity.class).setup().get();
            TextView status = activity.findViewById(R.id.tvUserStatus);
            waitUntil(() -> status.getText().length() > 0);

            assertEquals("Status: " + customer[1], status.getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.btnViewCategories).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.tvRemainingTime).getVisibility());
            View refresh = activity.findViewById(R.id.btnRefresh);
            assertEquals(View.VISIBLE, refresh.getVisibility());
            // has_rate ends false although signIn passed true, so these statuses clear it.
            assertTrue(!PreferenceUtils.getBoolean("has_rate", context));

            // A changed token shows that refresh sent the request again.
            String token = PreferenceUtils.getString("token", context);
            click(refresh);
            waitUntil(() -> !PreferenceUtils.getString("token", context).equals(token));
        }
    }

    @Test
    public void statusXClearsThePreferencesAndReturnsToTheLogin() {
        signIn("106", true);
        ViewUserStatusAndTimmerActivity activity = Robolectric.buildActivity(ViewUserStatusAndTimmerActivity.class).setup().get();
        // The toast is the sign that the status has been handled.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(context.getString(R.string.account_registration_message), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString("Customer_ID", context));
        assertEquals("", PreferenceUtils.getString("db_info", context));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the login screen was started, and only one toast was shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}

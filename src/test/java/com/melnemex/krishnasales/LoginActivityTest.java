/*
 * Drives the login screen under Robolectric and checks the results through PreferenceUtils and the
 * next started activity. Each test builds LoginActivity, then types into the mobile number field,
 * presses the login or delete control, or stores a customer before the screen starts. The screen
 * loads "db_info" on its own once it starts, so tests wait for that key before they judge anything
 * that comes after it. A non-empty "Customer_ID" marks a finished registration and is also what
 * lets a returning customer skip the form.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.melnemex.krishnasales.activity.LoginActivity;
import com.melnemex.krishnasales.activity.ViewUserStatusAndTimmerActivity;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void registersTheTypedNumberAndOpensTheStatusScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The settings arrive asynchronously after setup(), so without this wait the assertion
        // below would test an empty string.
        waitUntil(() -> !PreferenceUtils.getString("db_info", context).isEmpty());
        assertTrue(PreferenceUtils.getString("db_info", context).contains("\"Live_Database_Name\":\"KS_188\""));

        EditText number = activity.findViewById(R.id.edtMobileNumber);
        number.setText("9876511111");
        click(activity.findViewById(R.id.btnLogin));
        // Waiting on Customer_ID gives the asynchronous registration time to finish, so mobile_no
        // and token are read after the response and not in between.
        waitUntil(() -> !PreferenceUtils.getString("Customer_ID", context).isEmpty());

        assertEquals("9876511111", PreferenceUtils.getString("mobile_no", context));
        assertFalse(PreferenceUtils.getString("token", context).isEmpty());
        assertEquals(ViewUserStatusAndTimmerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteIconClearsTheFieldAndShortOrEmptyNumbersAreNotSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.edtMobileNumber);
        View delete = activity.findViewById(R.id.ivDelete);

        // Six digits are too few: the delete icon appears as soon as the field holds text, but
        // pressing login only puts the validation error on the field.
        number.setText("987650");
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(activity.findViewById(R.id.btnLogin));
        assertEquals(activity.getString(R.string.error_mobile_number_validation), number.getError().toString());

        // The icon empties the field and hides itself again, and an empty field then gets a
        // different error message than a short one.
        click(delete);
        assertEquals("", number.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        click(activity.findViewById(R.id.btnLogin));
        assertEquals(activity.getString(R.string.error_mobile_number), number.getError().toString());

        // Waiting for the startup settings lets background work run before the test checks that no
        // customer was stored and no screen was opened.
        waitUntil(() -> !PreferenceUtils.getString("db_info", context).isEmpty());
        assertEquals("", PreferenceUtils.getString("Customer_ID", context));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredCustomerSkipsTheLogin() {
        // Stored before the screen is built, so onCreate finds a customer, finishes at once and
        // forwards to the status screen.
        PreferenceUtils.setString("Customer_ID", "101", context);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(ViewUserStatusAndTimmerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

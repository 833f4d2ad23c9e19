package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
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
        waitUntil(() -> !PreferenceUtils.getString("db_info", context).isEmpty());
        assertTrue(PreferenceUtils.getString("db_info", context).contains("\"Live_Database_Name\":\"KS_188\""));

        EditText number = activity.findViewById(R.id.edtMobileNumber);
        number.setText("9876511111");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDelete).getVisibility());
        click(activity.findViewById(R.id.btnLogin));
        waitUntil(() -> !PreferenceUtils.getString("Customer_ID", context).isEmpty());

        assertEquals("9876511111", PreferenceUtils.getString("mobile_no", context));
        assertTrue(!PreferenceUtils.getString("token", context).isEmpty());
        assertEquals(ViewUserStatusAndTimmerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Exercises the category screen for a signed-in customer. Tapping a group row or its image toggles
 * the row's check mark and updates the count on the Show Items button, which then passes the
 * chosen ids on in an extra. A long press on a group image copies an image address to the
 * clipboard. Other tests seed cart rows before the screen is built so the badge can be checked, or
 * sign in a customer whose ordering is closed and expect the refusal text in a dialog.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnemex.krishnasales.activity.CartItemActivity;
import com.melnemex.krishnasales.activity.MainActivity;
import com.melnemex.krishnasales.activity.ShowItemsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    @Test
    public void tappedGroupsAreCheckedCountedAndOpenedAsQuotedIds() {
        signIn("101", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rvGroupItems);
        TextView showItems = activity.findViewById(R.id.btnShowItems);

        // The first selection makes the Show Items button visible with the count 1.
        click(row(groups, 0));
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.VISIBLE, showItems.getVisibility());
        assertEquals("Show Items (1)", showItems.getText().toString());
        // Tapping the image selects a row just as tapping the row does. Row 2 is then tapped
        // twice, selected and deselected, so the count goes 1, 2, 3, 2 and ends at "Show Items
        // (2)".
        click(row(groups, 1).findViewById(R.id.ivGroupImage));
        click(row(groups, 2));
        click(row(groups, 2));
        // The check mark hides again when a selected row is tapped a second time.
        assertEquals(View.GONE, row(groups, 2).findViewById(R.id.ivCheck).getVisibility());
        assertEquals("Show Items (2)", showItems.getText().toString());

        // The extra holds each selected group's id in single quotes, joined by a comma, which is
        // the same shape ShowItemsActivityTest passes to that screen.
        click(showItems);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("'12','15'", next.getStringExtra("selectedGroupIds"));

        // The long press copies the address of the image in row 1, and the check reads the first
        // item of the primary clip.
        row(groups, 1).findViewById(R.id.ivGroupImage).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://orders.example/A_Files/Item_Codes_188/502.png",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cartBadgeCountsCartRowsAndOpensTheCart() throws Exception {
        signIn("101", true);
        // Two cart rows with quantities 3 and 1 must give a badge of "2", so the badge counts
        // rows, not boxes.
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 3), cartRow("I-1501", "LP-1", 480.0, "4", 1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = activity.findViewById(R.id.tvCartCount);
        // The badge is filled after the cart is read in the background, so the text is only
        // compared once the badge shows.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        click(activity.findViewById(R.id.ivCart));
        assertEquals(CartItemActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedOrderingShowsTheServersMessageInADialog() {
        signIn("107", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The refusal arrives asynchronously, so the wait needs a dialog that already carries a
        // message before the text is compared.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogMessage() != null);
        assertEquals("Ordering is closed for your account", dialogMessage());
    }
}

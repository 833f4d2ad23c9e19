/*
 * Drives the cart screen with two stored rows: CW-10 (rate 120.0, o_CF "12", quantity 3) and LP-1
 * (rate 480.0, o_CF "4", quantity 1). It checks what the screen shows and how plus, minus and
 * delete change both the stored cart and the totals. It also checks how a row tap hands the cart
 * to the details screen and which order body reaches the test server. Each test signs in, fills
 * the cart off the main thread, builds the activity, and then polls with waitUntil, because
 * loading and writing the cart happen on background threads.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnemex.krishnasales.activity.CartItemActivity;
import com.melnemex.krishnasales.activity.MainActivity;
import com.melnemex.krishnasales.activity.ShowItemDetailsActivity;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CartItemActivityTest extends AppTestCase {

    private CartItemActivity activity;
    private RecyclerView rows;

    /**
     * Rows go in before the activity is built. The wait lets the screen's background load reach
     * the adapter before any row is read.
     */
    private void open(boolean hasRate) throws Exception {
        signIn("101", hasRate);
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 3), cartRow("I-1501", "LP-1", 480.0, "4", 1));
        activity = Robolectric.buildActivity(CartItemActivity.class).setup().get();
        rows = activity.findViewById(R.id.rvCartItem);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads a total by id from the window's root view.
     */
    private String total(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void plusMinusAndDeleteChangeTheCartAndItsTotalsUntilItIsEmpty() throws Exception {
        // has_rate is true, so prices and the amount total are shown.
        open(true);
        assertEquals("CW-10", text(row(rows, 0), R.id.tvProductModelNumber));
        assertEquals("12 Units / Box", text(row(rows, 0), R.id.tvProductUnit));
        assertEquals("Rs. 120.0 / Pcs", text(row(rows, 0), R.id.tvProductPrice));
        // Expected totals: 3 + 1 = 4 across two lines. The amount is 3 × 12 × 120.0 + 1 × 4 ×
        // 480.0 = 4320 + 1920 = 6240.
        assertEquals("Total Items: 2", total(R.id.tvTotalItems));
        assertEquals("Total Qty: 4", total(R.id.tvTotalQuantity));
        assertEquals("Rs.6240.00", total(R.id.tvTotalAmount));

        // Plus on CW-10 takes it from 3 to 4, so the total becomes 5 and the stored row reads 4.
        // Minus then brings the total back to 4.
        click(row(rows, 0).findViewById(R.id.ivPlus));
        waitUntil(() -> total(R.id.tvTotalQuantity).equals("Total Qty: 5"));
        assertEquals(4, (int) inBackground(dao -> dao.getCartItemQuantity("I-1201")));
        click(row(rows, 0).findViewById(R.id.ivMinus));
        waitUntil(() -> total(R.id.tvTotalQuantity).equals("Total Qty: 4"));

        // LP-1 has quantity 1, so minus removes its row instead of leaving it at 0.
        click(row(rows, 1).findViewById(R.id.ivMinus));
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Total Items: 1", total(R.id.tvTotalItems));
        // Delete drops the last row whatever its quantity, which leaves the table empty.
        click(row(rows, 0).findViewById(R.id.ivDelete));
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(inBackground(dao -> dao.getAllCartItem()).isEmpty());

        // With an empty cart, the place-order button is gone and the empty-state layout shows.
        // That layout's button opens MainActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnPlaceOrder).getVisibility());
        click(activity.findViewById(R.id.btnStartShopping));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowTapOpensTheDetailsOfTheCartsItemsAndNoPriceShowsWithoutRate() throws Exception {
        open(false);
        // Without has_rate, the price cell shows only the unit "Pcs" and the amount total is
        // hidden.
        assertEquals("Pcs", text(row(rows, 1), R.id.tvProductPrice));
        assertEquals(View.GONE, activity.findViewById(R.id.tvTotalAmount).getVisibility());

        // Tapping row 1 passes that position in the intent. It also writes both cart items, with
        // Model_No keys, into the itemList preference.
        click(row(rows, 1));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
        String itemList = PreferenceUtils.getString("itemList", context);
        assertTrue(itemList.contains("\"Model_No\":\"CW-10\"") && itemList.contains("\"Model_No\":\"LP-1\""));
    }

    @Test
    public void placingTheOrderSendsEveryLineThenEmptiesTheCartAndOpensTheGroups() throws Exception {
        // The order id is taken from the orderID preference. The success toast names it along with
        // the line count.
        PreferenceUtils.setString("orderID", "order-placed", context);
        open(true);
        click(activity.findViewById(R.id.btnPlaceOrder));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Order order-placed placed with 2 lines", ShadowToast.getTextOfLatestToast());

        JsonObject order = server.orders.stream().filter(o -> o.get("Order_ID").getAsString().equals("order-placed")).findFirst().get();
        assertEquals("101", order.get("Customer_ID").getAsString());
        assertEquals("KS_188", order.get("Database_Name").getAsString());
        JsonArray lines = order.getAsJsonArray("Order_Details");
        // For each line, Other_Qty is the stored quantity and Qty is quantity × o_CF: 3 × 12 = 36
        // for CW-10 and 1 × 4 = 4 for LP-1. The rate and detail id are copied from the row.
        assertEquals("I-1201", lines.get(0).getAsJsonObject().get("Item_Code_ID").getAsString());
        assertEquals("3", lines.get(0).getAsJsonObject().get("Other_Qty").getAsString());
        assertEquals("36", lines.get(0).getAsJsonObject().get("Qty").getAsString());
        assertEquals("120.0", lines.get(0).getAsJsonObject().get("Item_Rate").getAsString());
        assertEquals("detail-I-1201", lines.get(0).getAsJsonObject().get("Order_Detail_ID").getAsString());
        assertEquals("4", lines.get(1).getAsJsonObject().get("Qty").getAsString());

        // The cart is emptied on a background thread after the answer, so the test polls the
        // table. A failing query ends the wait as an assertion error.
        waitUntil(() -> {
            try {
                return inBackground(dao -> dao.getAllCartItem()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Success also clears orderID and opens MainActivity.
        assertEquals("", PreferenceUtils.getString("orderID", context));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Places the order under the given id, with the row in the cart before the usual two. */
    private void placeOrderWith(String orderId, CartItem firstRow) throws Exception {
        // The extra row is inserted before open adds the usual two, and the tests expect it as the
        // first order line. Waiting for any toast covers both outcomes, since success and refusal
        // each end in one.
        PreferenceUtils.setString("orderID", orderId, context);
        fillCart(firstRow);
        open(true);
        click(activity.findViewById(R.id.btnPlaceOrder));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aDecimalConversionFactorIsSentScaledByTheQuantity() throws Exception {
        // o_CF "2.5" with quantity 3 gives Qty 3 × 2.5 = 7.5, while Other_Qty stays 3. The next
        // line, CW-10, still sends 36.
        placeOrderWith("order-decimal", cartRow("I-1202", "CW-20", 250.5, "2.5", 3));

        JsonObject order = server.orders.stream().filter(o -> o.get("Order_ID").getAsString().equals("order-decimal")).findFirst().get();
        JsonObject line = order.getAsJsonArray("Order_Details").get(0).getAsJsonObject();
        assertEquals("3", line.get("Other_Qty").getAsString());
        assertEquals("7.5", line.get("Qty").getAsString());
        assertEquals("36", order.getAsJsonArray("Order_Details").get(1).getAsJsonObject().get("Qty").getAsString());
    }

    @Test
    public void aRefusedOrderShowsTheServersMessageAndKeepsTheCart() throws Exception {
        // The server refuses the order over I-9999, so the toast shows its message. All three rows
        // remain, orderID is kept, and no screen opens.
        placeOrderWith("order-refused", cartRow("I-9999", "GONE-1", 10.0, "1", 1));

        assertEquals("Unknown item I-9999", ShadowToast.getTextOfLatestToast());
        assertEquals(3, inBackground(dao -> dao.getAllCartItem()).size());
        assertEquals("order-refused", PreferenceUtils.getString("orderID", context));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

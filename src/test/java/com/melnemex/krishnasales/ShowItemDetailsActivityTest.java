/*
 * Tests the swipeable item details screen. The screen is opened at a position inside an item list
 * stored by leaveItemList before launch. Each page shows one item with add, plus and minus
 * controls that change the cart, which the tests then read back through the DAO. A footer totals
 * the cart and shows only while the cart holds something. The screen sets a new pager adapter
 * after each cart change, so views are looked up fresh through page() after every click and never
 * kept. The controller field lets a test pause and resume the screen around a cart change made
 * directly through the DAO.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnemex.krishnasales.activity.CartItemActivity;
import com.melnemex.krishnasales.activity.ShowItemDetailsActivity;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ShowItemDetailsActivityTest extends AppTestCase {

    private ShowItemDetailsActivity activity;

    private ActivityController<ShowItemDetailsActivity> controller;

    /**
     * Sign-in and the item list have to be stored before the activity is built. The "position"
     * extra picks the page the pager starts on.
     */
    private void open(int position) throws Exception {
        signIn("101", true);
        leaveItemList("12");
        controller = Robolectric.buildActivity(ShowItemDetailsActivity.class, new Intent().putExtra("position", position)).setup();
        activity = controller.get();
    }

    /** The page in view; the screen sets a new adapter after every cart change. */
    private View page() {
        // Waiting for an adapter covers the brief time after a cart change when the pager has not
        // yet been given its new adapter.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        // The pager's first child is its inner RecyclerView, and the row at the current item is
        // the page in view.
        return row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
    }

    private int quantityInCart() throws Exception {
        // DAO calls go through inBackground and its result is returned; this reads the box count
        // stored for I-1201.
        return inBackground(dao -> dao.getCartItemQuantity("I-1201"));
    }

    @Test
    public void addPlusAndMinusChangeTheCartRowAndTheFooterFollows() throws Exception {
        open(0);
        assertEquals("CW-10", text(page(), R.id.tvProductModelNumber));
        assertEquals("Rs. 120.0 / Pcs", text(page(), R.id.tvProductPrice));
        assertEquals("12 Units / Box", text(page(), R.id.tvProductUnit));
        View footer = activity.findViewById(R.id.footer_layout);

        // The first add creates an orderID and one box. The footer amount is 120.0 per piece × 12
        // pieces per box × 1 box = Rs.1440.00.
        click(page().findViewById(R.id.layoutAddToCartButton));
        String orderId = PreferenceUtils.getString("orderID", context);
        assertFalse(orderId.isEmpty());
        waitUntil(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(1, quantityInCart());
        assertEquals("Rs.1440.00", text(footer, R.id.tvTotalAmount));

        // Two boxes give 120 × 12 × 2 = 2880.00. The wait is on the amount text because the cart
        // is written asynchronously.
        click(page().findViewById(R.id.ivPlus));
        waitUntil(() -> text(footer, R.id.tvTotalAmount).equals("Rs.2880.00"));
        assertEquals(2, quantityInCart());
        assertEquals("Total Box: 2", text(footer, R.id.tvTotalQuantity));
        assertEquals("2", text(page(), R.id.tvQuantity));

        click(page().findViewById(R.id.ivMinus));
        waitUntil(() -> text(footer, R.id.tvTotalAmount).equals("Rs.1440.00"));
        // The second minus starts from one box, so the row is removed rather than set to 0: the
        // footer hides, the cart is empty and the add button comes back.
        click(page().findViewById(R.id.ivMinus));
        waitUntil(() -> footer.getVisibility() == View.GONE);
        assertTrue(inBackground(dao -> dao.getAllCartItem()).isEmpty());
        assertEquals(View.VISIBLE, page().findViewById(R.id.layoutAddToCartButton).getVisibility());

        // Adding again after the cart emptied keeps the orderID from the first add.
        click(page().findViewById(R.id.layoutAddToCartButton));
        waitUntil(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(orderId, PreferenceUtils.getString("orderID", context));
        // Both the footer and the cart icon open the cart screen.
        click(footer);
        assertEquals(CartItemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.ivCart));
        assertEquals(CartItemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNeighbouringPageWhoseItemLeftTheCartOffersAddAgain() throws Exception {
        // I-1202 is in the cart with 2 boxes, so the page after the first one should show quantity
        // 2.
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 1), cartRow("I-1202", "CW-20", 250.5, "6", 2));
        open(0);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        page();
        // A limit of 1 makes the pager lay out the next page as well, which neighbour() needs in
        // order to find it.
        pager.setOffscreenPageLimit(1);
        waitUntil(() -> neighbour(pager) != null && text(neighbour(pager), R.id.tvQuantity).equals("2"));

        // The item leaves the cart on the cart screen.
        controller.pause();
        inBackground(dao -> {
            dao.delete("I-1202");
            return null;
        });
        // Kept so the wait below can tell when the refresh at resume has replaced the adapter.
        RecyclerView.Adapter<?> before = pager.getAdapter();
        controller.resume();
        waitUntil(() -> pager.getAdapter() != before && neighbour(pager) != null);
        // After I-1202 is deleted, the next page offers add again and hides its quantity buttons.
        assertEquals(View.VISIBLE, neighbour(pager).findViewById(R.id.layoutAddToCartButton).getVisibility());
        assertEquals(View.GONE, neighbour(pager).findViewById(R.id.layoutQuantityButtons).getVisibility());
    }

    /** The page after the one in view, laid out beside it. */
    private static View neighbour(ViewPager2 pager) {
        // Returns null while the next position is not laid out, and the callers' waits keep
        // checking until it is.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem() + 1);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void severalImagesGiveAPagerWithDotsAndArrowsAndALongPressCopiesTheAddress() throws Exception {
        open(0);
        ViewPager2 images = page().findViewById(R.id.imageViewPager);
        // The first item has three images, so dots and arrows show.
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page().findViewById(R.id.dots_indicator2).getVisibility());
        assertEquals(View.VISIBLE, page().findViewById(R.id.ivLeftArrow).getVisibility());

        // The right arrow moves the images to index 1, and a long press on that image copies its
        // address.
        click(page().findViewById(R.id.ivRightArrow));
        assertEquals(1, images.getCurrentItem());
        row((RecyclerView) images.getChildAt(0), 1).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://orders.example/A_Files/Item_Codes_188/602.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void opensAtTheTappedItemAndAnItemOutOfStockCannotBeAdded() throws Exception {
        // Position 2 is CW-30, which is out of stock: the out-of-stock label shows and neither add
        // nor the quantity buttons do.
        open(2);
        assertEquals("CW-30", text(page(), R.id.tvProductModelNumber));
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, page().findViewById(R.id.tvOutOfStock).getVisibility());
        assertEquals(View.GONE, page().findViewById(R.id.layoutAddToCartButton).getVisibility());
        assertEquals(View.GONE, page().findViewById(R.id.layoutQuantityButtons).getVisibility());

        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // After the pager moves to CW-20 without animation, the dots and right arrow shown for the
        // three-image item are hidden.
        assertEquals("CW-20", text(page(), R.id.tvProductModelNumber));
        assertEquals(View.GONE, page().findViewById(R.id.dots_indicator2).getVisibility());
        assertEquals(View.GONE, page().findViewById(R.id.ivRightArrow).getVisibility());
    }
}

/*
 * Tests the item list screen, which gets group ids in its "selectedGroupIds" extra and shows one
 * row per group with a nested list of that group's items. The lists can be narrowed by a price
 * window and by a specification dialog for each group, and a footer totals the cart. open() signs
 * in, builds the screen and waits until at least one group row exists before any test looks at it.
 * The fields activity, groups and controller are set by open() and shared by the helpers. Filters
 * swap adapters, so items() looks up a group's nested list again on every call.
 */
package com.melnemex.krishnasales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.melnemex.krishnasales.activity.ShowItemDetailsActivity;
import com.melnemex.krishnasales.activity.ShowItemsActivity;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class ShowItemsActivityTest extends AppTestCase {

    private ShowItemsActivity activity;
    private RecyclerView groups;

    private ActivityController<ShowItemsActivity> controller;

    /**
     * The wait on the group adapter means tests start only after the groups have loaded.
     */
    private void open(String customerId, boolean hasRate, String groupIds) {
        signIn(customerId, hasRate);
        controller = Robolectric.buildActivity(ShowItemsActivity.class, new Intent().putExtra("selectedGroupIds", groupIds)).setup();
        activity = controller.get();
        groups = activity.findViewById(R.id.rvItemWithGroup);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
    }

    /**
     * Each call looks the list up again from the current group row, so it reflects the latest
     * filter.
     */
    private RecyclerView items(int group) {
        return row(groups, group).findViewById(R.id.rvItemList);
    }

    @Test
    public void showsTheChosenGroupsItemsInTheDefaultPriceWindowWithTheCartFooter() throws Exception {
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 3));
        open("101", true, "'12','15','18'");

        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("Cookware", text(row(groups, 0), R.id.tvGroupTitle));
        // The first group has a specification filter icon and the third does not.
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.ivChildFilter).getVisibility());
        assertEquals(View.GONE, row(groups, 2).findViewById(R.id.ivChildFilter).getVisibility());
        // 20..500 leaves out CW-40 at 650 and LP-2 at 15.
        assertEquals(3, items(0).getAdapter().getItemCount());
        assertEquals(1, items(1).getAdapter().getItemCount());
        // Prices show with two decimals, so 120.0 becomes Rs.120.00.
        View inStock = row(items(0), 0);
        assertEquals("CW-10", text(inStock, R.id.ivProductNumber));
        assertEquals("Rs.120.00", text(inStock, R.id.tvProductPrice));
        // An out-of-stock item shows its marker in place of a price.
        View outOfStock = row(items(0), 2);
        assertEquals("CW-30", text(outOfStock, R.id.ivProductNumber));
        assertEquals(View.VISIBLE, outOfStock.findViewById(R.id.ivOutOfStock).getVisibility());
        assertEquals(View.GONE, outOfStock.findViewById(R.id.tvProductPrice).getVisibility());

        View footer = activity.findViewById(R.id.footer_layout);
        // Seeded from the cart: 1 row of 3 boxes at 120 × 12 = 1440 each gives Rs.4320.00.
        waitUntil(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals("Total Items: 1", text(footer, R.id.tvTotalItems));
        assertEquals("Total Box: 3", text(footer, R.id.tvTotalQuantity));
        assertEquals("Rs.4320.00", text(footer, R.id.tvTotalAmount));

        row(items(0), 0).findViewById(R.id.ivItemImage).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://orders.catalog.example/A_Files/Item_Codes_188/601.png",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the second item sends position 1 and stores the tapped group's items under
        // "itemList": it holds CW-20 from group 0 and not LP-1 from another group.
        click(row(items(0), 1));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
        String itemList = PreferenceUtils.getString("itemList", context);
        assertTrue(itemList.contains("CW-20") && !itemList.contains("LP-1"));
    }

    @Test
    public void withoutRateNoPriceOrAmountShows() throws Exception {
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 3));
        // Customer 102 signs in without rate, so prices and the footer amount are hidden while the
        // footer itself still shows.
        open("102", false, "'12'");

        assertEquals(View.GONE, row(items(0), 0).findViewById(R.id.tvProductPrice).getVisibility());
        View footer = activity.findViewById(R.id.footer_layout);
        waitUntil(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, footer.findViewById(R.id.tvTotalAmount).getVisibility());
    }

    @Test
    public void onReturnTheItemsFollowTheCartAsChangedElsewhere() throws Exception {
        fillCart(cartRow("I-1201", "CW-10", 120.0, "12", 3));
        open("101", true, "'12'");
        View footer = activity.findViewById(R.id.footer_layout);
        waitUntil(() -> footer.getVisibility() == View.VISIBLE);
        // Waits until the cart quantity 3 is copied into the item first; otherwise the later check
        // for 0 could pass before anything was loaded.
        waitUntil(() -> activity.filteredItemWithGroupList.get(0).getItems().get(0).getQuantity() == 3);

        // The cart is emptied while the screen is paused. On resume the screen reads the cart
        // again, hides the footer and sets the item's quantity back to 0.
        controller.pause();
        inBackground(dao -> {
            dao.deleteAll();
            return null;
        });
        controller.resume();
        waitUntil(() -> footer.getVisibility() == View.GONE);
        waitUntil(() -> activity.filteredItemWithGroupList.get(0).getItems().get(0).getQuantity() == 0);
    }

    @Test
    public void thePriceFilterKeepsItemsInsideAnAllowedWindowAndClearAllRestoresTheDefault() {
        open("101", true, "'12','15'");
        click(activity.findViewById(R.id.ivFilter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RangeSlider slider = dialog.findViewById(R.id.slider);
        View apply = dialog.findViewById(R.id.btnApply);
        // The slider runs from the lowest to the highest loaded price, 15 to 650, and starts at
        // the default window of 20 to 500.
        assertEquals(15f, slider.getValueFrom(), 0);
        assertEquals(650f, slider.getValueTo(), 0);
        assertEquals(Arrays.asList(20f, 500f), slider.getValues());

        // 100 to 110 is only 10 apart, below the minimum gap of 20, so apply is disabled and the
        // message shows. 100 to 300 is 200 apart and is allowed.
        slider.setValues(100f, 110f);
        assertFalse(apply.isEnabled());
        assertEquals("Allow to set Difference is Min: 20.0 & Max: 500.0", text(dialog.getWindow().getDecorView(), R.id.tv_error_two_range_difference));
        slider.setValues(100f, 300f);
        assertTrue(apply.isEnabled());
        click(apply);
        // Groups with no item inside 100 to 300 drop out, leaving one group with two items.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(2, items(0).getAdapter().getItemCount());

        click(activity.findViewById(R.id.ivFilter));
        // Clear all goes back to the default window, which brings back both groups and the three
        // items of the first one.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnClearAllFilter));
        groups = activity.findViewById(R.id.rvItemWithGroup);
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(3, items(0).getAdapter().getItemCount());
    }

    /** Checks the given values of a group's filter dialog, then presses the given button. */
    private void filterGroup(int group, int[][] typeAndValue, int button) {
        click(row(groups, group).findViewById(R.id.ivChildFilter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog's lists lay out so their rows exist before they are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView types = dialog.findViewById(R.id.rvAditionalInformation);
        for (int[] pick : typeAndValue) {
            // pick[0] is the row of the specification type and pick[1] is the value row inside
            // that type's list.
            click(row(row(types, pick[0]).findViewById(R.id.rvSpecification), pick[1]));
        }
        click(dialog.findViewById(button));
    }

    @Test
    public void theSpecificationFilterKeepsTheGroupsItemsThatMatchEveryChosenValue() {
        open("101", true, "'12','15'");
        // Value 0 of both types together matches only CW-10, and group 1, which was not filtered,
        // keeps its one item.
        filterGroup(0, new int[][]{{0, 0}, {1, 0}}, R.id.btnApply);
        assertEquals(1, items(0).getAdapter().getItemCount());
        assertEquals("CW-10", text(row(items(0), 0), R.id.ivProductNumber));
        assertEquals(1, items(1).getAdapter().getItemCount());

        // Cancel throws away the new pick, so the earlier filter stays in force.
        filterGroup(0, new int[][]{{1, 1}}, R.id.btnCancel);
        assertEquals(1, items(0).getAdapter().getItemCount());
    }

    @Test
    public void aSpecificationThatNoItemMatchesLeavesTheGroupAsItWas() {
        open("101", true, "'12'");
        // Blue and Small: CW-30 is blue but large, CW-20 small but red.
        filterGroup(0, new int[][]{{0, 1}, {1, 1}}, R.id.btnApply);
        // A filter with no match leaves all three items, not an empty list.
        assertEquals(3, items(0).getAdapter().getItemCount());
    }
}

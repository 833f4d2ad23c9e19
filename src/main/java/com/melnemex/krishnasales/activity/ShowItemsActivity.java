/*
 * Shows the items of the item groups chosen on the previous screen, with a price-range filter, a
 * per-group specification filter and a cart footer. onCreate seeds the shared price range in
 * Constant from the stored db_info, reads the group IDs and calls the specifications API, whose
 * success starts the item list API. The items are joined to their group's specifications, saved as
 * JSON under "itemWithGroupList", price-filtered into filteredItemWithGroupList (the list the
 * adapter shows) and saved again as "priceFilteredItemWithGroupList". Both filters rebuild from
 * these saved JSON copies rather than from memory, so the saves must happen before any filter is
 * applied. onResume reloads the cart rows on a background thread and refreshes the footer totals
 * and the cart badge.
 */
package com.melnemex.krishnasales.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.adapter.AditionalInformationAdapter;
import com.melnemex.krishnasales.adapter.ItemAdapter;
import com.melnemex.krishnasales.adapter.ItemWithGroupAdapter;
import com.melnemex.krishnasales.api.ApiClient;
import com.melnemex.krishnasales.api.ApiInterface;
import com.melnemex.krishnasales.api.request.MainRequestGetSpecifications;
import com.melnemex.krishnasales.api.request.MainRequestItemList;
import com.melnemex.krishnasales.api.response.MainResponseItemList;
import com.melnemex.krishnasales.api.response.MainResponseSpecifications;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.database.DatabaseClient;
import com.melnemex.krishnasales.listeners.ItemAdapterListener;
import com.melnemex.krishnasales.listeners.RequestChildItemClickListener;
import com.melnemex.krishnasales.listeners.RequestItemClickListener;
import com.melnemex.krishnasales.listeners.SpecificationChildClickListener;
import com.melnemex.krishnasales.models.AIT;
import com.melnemex.krishnasales.models.DatabaseInformation;
import com.melnemex.krishnasales.models.ItemWithGroup;
import com.melnemex.krishnasales.models.Items;
import com.melnemex.krishnasales.models.Specification;
import com.melnemex.krishnasales.models.SpecificationWithGroupId;
import com.melnemex.krishnasales.utils.Constant;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class show specification and items of selected Item group
 */
public class ShowItemsActivity extends BaseActivity implements RequestChildItemClickListener, RequestItemClickListener, ItemAdapterListener, SpecificationChildClickListener {

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;
    @BindView(R.id.rvItemWithGroup)
    RecyclerView rvItemWithGroup;
    @BindView(R.id.footer_layout)
    View footerLayout;

    @BindView(R.id.ivCart)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCount)
    AppCompatTextView tvCartCount;


    private ItemWithGroupAdapter itemWithGroupAdapter;
    /**
     * Sent unchanged as Item_Group_IDs to both APIs; it is replaced by the intent extra, which is
     * null if the extra is absent.
     */
    private String selectedGroupIds = "";
    /**
     * This same instance backs ItemWithGroupAdapter, so it is only cleared and refilled in place
     * and then notified; assigning a new list would leave the adapter showing the old one.
     */
    public List<ItemWithGroup> filteredItemWithGroupList = new ArrayList<>();
    /**
     * Refilled in place by GetCartItem and handed to every ItemAdapter, so those adapters see the
     * current cart after a notify.
     */
    List<CartItem> cartItemsList = new ArrayList<>();
    /**
     * Filled by the specifications call and attached to groups by item group ID in getItemDataApi.
     */
    private List<SpecificationWithGroupId> specificationWithGroupIds = new ArrayList<>();
    /**
     * Parsed from the "db_info" preference; supplies the rate bounds and the min/max price
     * difference used for the default range and by the filter dialog.
     */
    private DatabaseInformation databaseInformation;

    /**
     * Group whose items applyChildFilter narrows; set by the child dialog's Apply or by
     * applyFilter for each group it scans, and reset to "" before each scan.
     */
    private String selectedGroupIdForChildFilter = "";

    /**
     * Holds the footer's views, bound separately against footerLayout in onCreate.
     */
    private IncludedLayout includedLayout = new IncludedLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in force when the layout is inflated.
        setTheme(R.style.AppThemeLightGrey);
        super.onCreate(savedInstanceState);

        //set layout content view
        setContentView(R.layout.activity_show_items);

        ButterKnife.bind(this);
        // footerLayout is filled by the first bind and then serves as the root for the footer
        // fields, so the two binds must stay in this order.
        ButterKnife.bind(includedLayout, footerLayout);

        //hide action bar
        getSupportActionBar().hide();

        // Must run before the filter dialog can open, since that dialog reads databaseInformation
        // and the Constant range.
        getPreferenceData();

        // Runs before the API call because the request carries selectedGroupIds.
        getIntentData();

        // The call is only queued here; Retrofit delivers its callback on the main thread after
        // onCreate returns, so itemWithGroupAdapter below is already set when the response updates
        // it.
        getItemSpecificationsApi();

        rvItemWithGroup.setLayoutManager(new LinearLayoutManager(this));
        itemWithGroupAdapter = new ItemWithGroupAdapter(filteredItemWithGroupList, this, this, ShowItemsActivity.this);
        rvItemWithGroup.setAdapter(itemWithGroupAdapter);
    }

    /**
     * Default range: the lower bound is the larger of MinPriceDifference and Min_Rate, the upper
     * bound the smaller of MaxPriceDifference and Max_Rate. For example, Min_Rate 10 and
     * MinPriceDifference 5 give 10, and Max_Rate 500 and MaxPriceDifference 200 give 200. The
     * values go into static Constant fields, so they replace any range chosen earlier in the
     * process.
     */
    private void getPreferenceData() {
        String dbInfo = PreferenceUtils.getString("db_info", this);
        Gson gson = new Gson();
        databaseInformation = gson.fromJson(dbInfo, DatabaseInformation.class);

        if (databaseInformation.getMinPriceDifference().floatValue() < databaseInformation.getMin_Rate().floatValue()) {
            Constant.lastSelectedFromValue = databaseInformation.getMin_Rate().floatValue();
        } else {
            Constant.lastSelectedFromValue = databaseInformation.getMinPriceDifference().floatValue();
        }


        if (databaseInformation.getMaxPriceDifference().floatValue() > databaseInformation.getMax_Rate().floatValue()) {
            Constant.lastSelectedToValue = databaseInformation.getMax_Rate().floatValue();
        } else {
            Constant.lastSelectedToValue = databaseInformation.getMaxPriceDifference().floatValue();
        }

    }

    /**
     * Runs each time the screen comes back, so cart changes made in the cart or detail screens
     * show in the footer and badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new GetCartItem().execute();
    }


    /**
     * The badge and "total items" count cart rows, while the quantity total sums each row's
     * quantity. Each row adds O_CF parsed as a double times ItemRate times Quantity; for O_CF
     * "12", rate 2.5 and quantity 3 that is 12 × 2.5 = 30, times 3 = 90. O_CF must be numeric
     * text, or parseDouble throws. An empty cart hides both the footer and the badge.
     */
    private void setupBottomCartButton() {
        if (cartItemsList.size() > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText("" + cartItemsList.size());

            includedLayout.footerLayout.setVisibility(View.VISIBLE);
            double totalAmount = 0;
            int totalQty = 0;
            for (int i = 0; i < cartItemsList.size(); i++) {
                totalQty += cartItemsList.get(i).getQuantity();
                double cartSingleItemAmm = Double.parseDouble(cartItemsList.get(i).getO_CF()) * cartItemsList.get(i).getItemRate();
                totalAmount += cartSingleItemAmm * cartItemsList.get(i).getQuantity();
            }

            includedLayout.tvTotalItems.setText(Html.fromHtml(this.getResources().getString(R.string.total_items) + ": <b>" + cartItemsList.size() + "</b>"));
            includedLayout.tvTotalQuantity.setText(Html.fromHtml(this.getResources().getString(R.string.total_box) + ": <b>" + totalQty + "</b>"));
            // The amount is computed either way but shown only when the "has_rate" preference is
            // true.
            if (PreferenceUtils.getBoolean("has_rate", this)) {

                includedLayout.tvTotalAmount.setVisibility(View.VISIBLE);
                // Formatted to two decimals after the currency string, so 90 shows as "90.00".
                includedLayout.tvTotalAmount.setText(this.getResources().getString(R.string.rs) + String.format("%.2f", totalAmount));
            } else {
                includedLayout.tvTotalAmount.setVisibility(View.GONE);
            }
        } else {
            includedLayout.footerLayout.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
    }


    /**
     * This method calls specification API
     */
    private void getItemSpecificationsApi() {
        showLoader();
        String CUST_ID = PreferenceUtils.getString("Customer_ID", getApplicationContext());
        String dbInfo = PreferenceUtils.getString("db_info", getApplicationContext());
        Gson gson = new Gson();
        // A local parse of db_info that hides the field of the same name; only the database name
        // is used from it.
        DatabaseInformation databaseInformation = gson.fromJson(dbInfo, DatabaseInformation.class);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        MainRequestGetSpecifications request = new MainRequestGetSpecifications();
        request.setCustomer_ID(CUST_ID);
        request.setDatabase_Name(databaseInformation.getDatabaseName());
        request.setItem_Group_IDs(selectedGroupIds);


        Call<MainResponseSpecifications> call = apiInterface.getItemSpecificationsApi(request);
        Log.d("$call", call.toString());

        call.enqueue(new Callback<MainResponseSpecifications>() {
            @Override
            public void onResponse(Call<MainResponseSpecifications> call, Response<MainResponseSpecifications> response) {
                if (response.code() == 200) {
                    if (response.body().getResult().equals("1")) {
                        // Cleared first so a repeated call does not append the same specifications
                        // twice.
                        specificationWithGroupIds.clear();
                        specificationWithGroupIds.addAll(response.body().getData());

                        //call Get Item API
                        getItemDataApi();


                    } else {
                        hideLoader();
                        if (response.body().getResult().equalsIgnoreCase("2")) {
                            showAlertDialog(response.body().getMessage(), ShowItemsActivity.this);
                        }
                        Log.e("success response with 0", response.message());

                    }
                } else {
                    hideLoader();
                    showError(response.message());
                    Log.e("api response fail", response.message());
                }
            }


            @Override
            public void onFailure(Call<MainResponseSpecifications> call, Throwable t) {
                hideLoader();
                Log.e("Failure", t.toString());
            }
        });
    }

    /**
     * Runs only after the specifications succeed, so specificationWithGroupIds is filled before
     * items are matched to it. It also stores the response token under "token".
     */
    private void getItemDataApi() {
        String CUST_ID = PreferenceUtils.getString("Customer_ID", getApplicationContext());
        String dbInfo = PreferenceUtils.getString("db_info", getApplicationContext());
        Gson gson = new Gson();
        DatabaseInformation databaseInformation = gson.fromJson(dbInfo, DatabaseInformation.class);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        MainRequestItemList request = new MainRequestItemList();
        request.setCustomer_ID(CUST_ID);
        request.setDatabase_Name(databaseInformation.getDatabaseName());
        request.setItem_Group_IDs(selectedGroupIds);

        Call<MainResponseItemList> call = apiInterface.getItemListApi(request);
        Log.d("$call", call.toString());

        call.enqueue(new Callback<MainResponseItemList>() {
            @Override
            public void onResponse(Call<MainResponseItemList> call, Response<MainResponseItemList> response) {
                hideLoader();
                if (response.code() == 200) {
                    if (response.body().getResult().equals("1")) {

                        PreferenceUtils.setString("token", response.body().getToken(), ShowItemsActivity.this);
                        List<ItemWithGroup> itemWithGroupList = new ArrayList<>();
                        filteredItemWithGroupList.clear();
                        itemWithGroupList.addAll(response.body().getData());


                        // Each group gets the specification entry whose group ID matches it,
                        // ignoring case; if two entries share an ID the later one wins, and groups
                        // without a match keep what the response gave them.
                        for (int i = 0; i < specificationWithGroupIds.size(); i++) {


                            for (int j = 0; j < itemWithGroupList.size(); j++) {
                                if (itemWithGroupList.get(j).getItemGroupID().equalsIgnoreCase(specificationWithGroupIds.get(i).getItemGroupID())) {

                                    itemWithGroupList.get(j).setSpecificationWithGroupId(specificationWithGroupIds.get(i));

                                }
                            }


                        }


                        // Saved before price filtering because setDefaultPriceFilter clears and
                        // replaces the item lists of these same group objects; this JSON is the
                        // only unfiltered copy that applyFilter and "clear all" rebuild from.
                        PreferenceUtils.setString("itemWithGroupList", new Gson().toJson(itemWithGroupList), ShowItemsActivity.this);

                        setDefaultPriceFilter(itemWithGroupList);

                        // setDefaultPriceFilter has already refilled the adapter's list, so a
                        // notify is enough.
                        itemWithGroupAdapter.notifyDataSetChanged();
                    } else if (response.body().getResult().equalsIgnoreCase("2")) {
                        showAlertDialog(response.body().getMessage(), ShowItemsActivity.this);
                    } else {
                        showError(response.body().getMessage());
                    }
                } else {
                    showError(response.message());
                }


            }

            @Override
            public void onFailure(Call<MainResponseItemList> call, Throwable t) {
                hideLoader();
                Log.e("Failure", t.toString());
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });
    }


    /**
     * Keeps each group's items whose rate lies within the Constant range, both ends inclusive, and
     * drops groups left with none. With a range of 10–200 and rates 5, 50 and 250, only the item
     * at 50 stays. The list is cleared only when the first group is reached, so an empty input
     * leaves filteredItemWithGroupList as it was.
     */
    private void setDefaultPriceFilter(List<ItemWithGroup> itemWithGroupList) {
        List<Items> items;
        ItemWithGroup itemWithGroup;
        for (int i = 0; i < itemWithGroupList.size(); i++) {
            items = new ArrayList<>();
            for (int j = 0; j < itemWithGroupList.get(i).getItems().size(); j++) {
                if (itemWithGroupList.get(i).getItems().get(j).getItemRate() >= Constant.lastSelectedFromValue &&
                        itemWithGroupList.get(i).getItems().get(j).getItemRate() <= Constant.lastSelectedToValue) {
                    items.add(itemWithGroupList.get(i).getItems().get(j));
                }
            }

            if (i == 0) {
                filteredItemWithGroupList.clear();
            }
            if (items.size() > 0) {
                itemWithGroup = itemWithGroupList.get(i);
                // This changes the passed-in group object, so callers must pass a list they can
                // spare, such as one freshly read from preferences.
                itemWithGroup.getItems().clear();
                itemWithGroup.setItems(items);
                filteredItemWithGroupList.add(itemWithGroup);
            }
        }
        // This copy is where applyChildFilter starts, and its group order matches
        // filteredItemWithGroupList.
        PreferenceUtils.setString("priceFilteredItemWithGroupList", new Gson().toJson(filteredItemWithGroupList), ShowItemsActivity.this);

    }

    /**
     * This method takes selectedGroupId from intent of previous screen
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            selectedGroupIds = intent.getStringExtra("selectedGroupIds");
        }
    }

    /**
     * The footer card, cart icon and badge all open the cart screen.
     */
    @OnClick({R.id.footer_layout, R.id.ivCart, R.id.tvCartCount, R.id.ivBackArrow, R.id.ivFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                break;
            case R.id.ivFilter:

                openFilterDialog();

                break;
            case R.id.footer_layout:
            case R.id.tvCartCount:
            case R.id.ivCart:
                startActivity(new Intent(this, CartItemActivity.class));

                break;
        }
    }

    /**
     * This method open filter dialog
     */
    private void openFilterDialog() {
        final Dialog dialog = new Dialog(this, R.style.AppCompatAlertDialogStyle);
        dialog.setContentView(R.layout.layout_dialog_filter);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();

        RangeSlider slider = dialog.findViewById(R.id.slider);

        AppCompatTextView tvMinValue = dialog.findViewById(R.id.tvMinValue);
        AppCompatTextView tvMaxValue = dialog.findViewById(R.id.tvMaxValue);

        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

        AppCompatButton btnApply = dialog.findViewById(R.id.btnApply);
        AppCompatButton btnClearAllFilter = dialog.findViewById(R.id.btnClearAllFilter);

        AppCompatTextView tvErrorTwoRangeDiff = dialog.findViewById(R.id.tv_error_two_range_difference);

        float minValue = databaseInformation.getMin_Rate().floatValue();
        float maxValue = databaseInformation.getMax_Rate().floatValue();

        slider.setValueFrom(minValue);
        slider.setValueTo(maxValue);

        slider.setValues(Constant.lastSelectedFromValue, Constant.lastSelectedToValue);
        tvMinValue.setText(Html.fromHtml(getResources().getString(R.string.min) + " <b>" + Constant.lastSelectedFromValue + "</b>"));
        tvMaxValue.setText(Html.fromHtml(getResources().getString(R.string.max) + " <b>" + Constant.lastSelectedToValue + "</b>"));

        // Close discards nothing already written to Constant by the slider listener.
        ivClose.setOnClickListener(v -> dialog.dismiss());


        btnApply.setOnClickListener(v -> {
            applyFilter();
            dialog.dismiss();
        });

        // Restores the same default range as getPreferenceData and rebuilds the list from the
        // unfiltered saved copy, so both price and specification narrowing are dropped. A new
        // adapter is installed over the same filteredItemWithGroupList.
        btnClearAllFilter.setOnClickListener(v -> {

            filteredItemWithGroupList.clear();

            if (databaseInformation.getMinPriceDifference().floatValue() < databaseInformation.getMin_Rate().floatValue()) {
                Constant.lastSelectedFromValue = databaseInformation.getMin_Rate().floatValue();
            } else {
                Constant.lastSelectedFromValue = databaseInformation.getMinPriceDifference().floatValue();
            }

            if (databaseInformation.getMaxPriceDifference().floatValue() > databaseInformation.getMax_Rate().floatValue()) {
                Constant.lastSelectedToValue = databaseInformation.getMax_Rate().floatValue();
            } else {
                Constant.lastSelectedToValue = databaseInformation.getMaxPriceDifference().floatValue();
            }
            List<ItemWithGroup> itemWithGroupList = getListFromPreference();

            setDefaultPriceFilter(itemWithGroupList);

            rvItemWithGroup.setLayoutManager(new LinearLayoutManager(ShowItemsActivity.this));
            itemWithGroupAdapter = new ItemWithGroupAdapter(filteredItemWithGroupList, ShowItemsActivity.this, ShowItemsActivity.this, ShowItemsActivity.this);
            rvItemWithGroup.setAdapter(itemWithGroupAdapter);

            dialog.dismiss();

        });
        // The gap between the thumbs must lie between minDiff and maxDiff, derived the same way as
        // the default range. With minDiff 10 and maxDiff 200, thumbs at 20 and 150 (gap 130)
        // enable Apply and update Constant. Thumbs at 20 and 300 (gap 280) disable Apply and show
        // the limits, and Constant keeps its last allowed values.
        slider.addOnChangeListener((rangeSlider, value, fromUser) -> {
            List<Float> selectedPoints = rangeSlider.getValues(); //returns the values in ascending order

            float selectedDifference = selectedPoints.get(1) - selectedPoints.get(0);

            float minDiff;
            float maxDiff;

            if (databaseInformation.getMinPriceDifference().floatValue() < databaseInformation.getMin_Rate().floatValue()) {
                minDiff = databaseInformation.getMin_Rate().floatValue();
            } else {
                minDiff = databaseInformation.getMinPriceDifference().floatValue();
            }

            if (databaseInformation.getMaxPriceDifference().floatValue() > databaseInformation.getMax_Rate().floatValue()) {
                maxDiff = databaseInformation.getMax_Rate().floatValue();
            } else {
                maxDiff = databaseInformation.getMaxPriceDifference().floatValue();
            }

            if (selectedDifference >= minDiff && selectedDifference <= maxDiff) {

                btnApply.setEnabled(true);
                btnApply.setAlpha(1f);
                tvErrorTwoRangeDiff.setVisibility(View.GONE);
                Constant.lastSelectedFromValue = selectedPoints.get(0);
                Constant.lastSelectedToValue = selectedPoints.get(1);

                tvMinValue.setText(Html.fromHtml(getResources().getString(R.string.min) + " <b>" + Constant.lastSelectedFromValue + "</b>"));
                tvMaxValue.setText(Html.fromHtml(getResources().getString(R.string.max) + " <b>" + Constant.lastSelectedToValue + "</b>"));
            } else {
                btnApply.setEnabled(false);
                btnApply.setAlpha(0.7f);
                tvErrorTwoRangeDiff.setVisibility(View.VISIBLE);
                tvErrorTwoRangeDiff.setText("Allow to set Difference is Min: " + minDiff + " & Max: " + maxDiff);

            }
        });

    }

    /**
     * Saves the current filtered groups under "TempList" before rebuilding, because their
     * specification objects hold the selections made in the child dialog. It then price-filters a
     * fresh unfiltered copy, copies those specification objects back by group ID, saves the result
     * and reapplies the specification filter to each group that has a selection.
     */
    private void applyFilter() {
        PreferenceUtils.setString("TempList", new Gson().toJson(filteredItemWithGroupList), this);
        List<ItemWithGroup> items = getListFromPreference();

        List<Items> itemsInPriceRange;
        ItemWithGroup itemWithGroup;
        HashMap<String, String> selectedSpecifications = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            itemsInPriceRange = new ArrayList<>();
            for (int j = 0; j < items.get(i).getItems().size(); j++) {
                if (items.get(i).getItems().get(j).getItemRate() >= Constant.lastSelectedFromValue &&
                        items.get(i).getItems().get(j).getItemRate() <= Constant.lastSelectedToValue) {
                    itemsInPriceRange.add(items.get(i).getItems().get(j));
                }
            }

            if (i == 0) {
                // Clearing is done only after the snapshot above, because the snapshot is where
                // the selections come from.
                filteredItemWithGroupList.clear();
            }
            if (itemsInPriceRange.size() > 0) {
                itemWithGroup = items.get(i);
                itemWithGroup.getItems().clear();
                itemWithGroup.setItems(itemsInPriceRange);
                filteredItemWithGroupList.add(itemWithGroup);
            }
        }


        String tempListStr = PreferenceUtils.getString("TempList", this);
        List<ItemWithGroup> tempList = new Gson().fromJson(tempListStr, new TypeToken<List<ItemWithGroup>>() {
        }.getType());

        for (int i = 0; i < filteredItemWithGroupList.size(); i++) {

            for (int j = 0; j < tempList.size(); j++) {
                if (filteredItemWithGroupList.get(i).getItemGroupID().equalsIgnoreCase(tempList.get(j).getItemGroupID())) {
                    // Groups are matched by ID ignoring case, so earlier selections survive even
                    // if price filtering removed or reordered groups.
                    filteredItemWithGroupList.get(i).setSpecificationWithGroupId(tempList.get(j).getSpecificationWithGroupId());
                }
            }

        }

        // Saved before applyChildFilter runs, since that method rebuilds from this key.
        PreferenceUtils.setString("priceFilteredItemWithGroupList", new Gson().toJson(filteredItemWithGroupList), ShowItemsActivity.this);

        for (int i = 0; i < filteredItemWithGroupList.size(); i++) {

            selectedSpecifications = new HashMap<>();
            // Set per group because applyChildFilter reads the group ID from this field rather
            // than from a parameter.
            selectedGroupIdForChildFilter = "";
            for (int j = 0; j < filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getAIT().size(); j++) {
                for (int k = 0; k < filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getAIT().get(j).getSpecification().size(); k++) {
                    if (filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getAIT().get(j).getSpecification().get(k).isSelected()) {
                        selectedGroupIdForChildFilter = filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getItemGroupID();

                        // The map holds one value per type ID, so a later selected value of the
                        // same type replaces an earlier one.
                        selectedSpecifications.put(filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getAIT().get(j).getSpecification().get(k).getAdditionalInformationTypeID(),
                                filteredItemWithGroupList.get(i).getSpecificationWithGroupId().getAIT().get(j).getSpecification().get(k).getAdditionalInformation());


                    }
                }

                // This runs after each AIT entry once a selection exists, so applyChildFilter can
                // run several times for one group, each time with the selections gathered so far.
                if (selectedSpecifications.size() > 0) {
                    applyChildFilter(selectedSpecifications);
                }
            }


        }

        itemWithGroupAdapter.notifyDataSetChanged();

    }


    @Override
    public void onChildItemRequestClick(List<Items> items, int pos) {

        // The tapped group's items travel as JSON under "itemList", and only the tapped position
        // goes in the intent.
        PreferenceUtils.removeKey("itemList", this);
        PreferenceUtils.setString("itemList", new Gson().toJson(items), this);

        startActivity(new Intent(this, ShowItemDetailsActivity.class).putExtra("position", pos));

    }

    @Override
    public void onItemRequestClick(int pos) {

        // pos indexes filteredItemWithGroupList, the same list the adapter displays.
        openChildFilterDialog(filteredItemWithGroupList.get(pos).getSpecificationWithGroupId());
    }

    /**
     * The dialog's adapter works on the group's own AIT list, and Apply reads isSelected from
     * those same objects, so the selections are whatever state those objects hold when Apply is
     * pressed.
     */
    private void openChildFilterDialog(SpecificationWithGroupId specificationWithGroupId) {


        HashMap<String, String> selectedSpecifications = new HashMap<>();

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_child_dialog_filter);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();

        AppCompatButton btnCancel;
        AppCompatButton btnApply;
        RecyclerView rvAditionalInformation;

        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnApply = dialog.findViewById(R.id.btnApply);
        rvAditionalInformation = dialog.findViewById(R.id.rvAditionalInformation);
        rvAditionalInformation.setLayoutManager(new LinearLayoutManager(this));
        AditionalInformationAdapter aditionalInformationAdapter = new AditionalInformationAdapter(specificationWithGroupId.getAIT(), this, this);
        rvAditionalInformation.setAdapter(aditionalInformationAdapter);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                aditionalInformationAdapter.notifyDataSetChanged();

            }
        }, 100);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // Collects the selected values into a map from type ID to value, as applyFilter does. If
        // nothing is selected no filter runs, and the group keeps its current items.
        btnApply.setOnClickListener(v -> {
            selectedSpecifications.clear();
            selectedGroupIdForChildFilter = "";
            for (int i = 0; i < specificationWithGroupId.getAIT().size(); i++) {
                for (int j = 0; j < specificationWithGroupId.getAIT().get(i).getSpecification().size(); j++) {
                    if (specificationWithGroupId.getAIT().get(i).getSpecification().get(j).isSelected()) {
                        selectedGroupIdForChildFilter = specificationWithGroupId.getItemGroupID();

                        selectedSpecifications.put(specificationWithGroupId.getAIT().get(i).getSpecification().get(j).getAdditionalInformationTypeID(),
                                specificationWithGroupId.getAIT().get(i).getSpecification().get(j).getAdditionalInformation());
                    }
                }


            }

            if (selectedSpecifications.size() > 0) {
                applyChildFilter(selectedSpecifications);
            }

            dialog.dismiss();
        });
    }

    /**
     * Rebuilds the matching group from the saved price-filtered list. An item qualifies when its
     * specification rows match, ignoring case, as many type/value pairs as there are selections;
     * the count is tested after each row. With selections {A: x, B: y} and rows A=x, B=y, C=z, the
     * count reaches 2 after the second row, so the item is added then and again after the third.
     * The HashSet merges repeats as far as Items' equals and hashCode allow, and its order is
     * unspecified.
     */
    private void applyChildFilter(HashMap<String, String> selectedSpecifications) {
        List<ItemWithGroup> items = getPriceFilteredListFromPreference();

        List<Items> filteredItems = new ArrayList<>();
        HashSet<Items> tempItems = new HashSet<>();

        for (int i = 0; i < items.size(); i++) {
            // Index i is also used on filteredItemWithGroupList below, which relies on the saved
            // list having the same group order; both are written together in setDefaultPriceFilter
            // and applyFilter.
            if (items.get(i).getItemGroupID().equalsIgnoreCase(selectedGroupIdForChildFilter)) {

                filteredItems.clear();

                for (int j = 0; j < items.get(i).getItems().size(); j++) {
                    int count = 0;
                    int toCountValue = selectedSpecifications.size();

                    for (int k = 0; k < items.get(i).getItems().get(j).getSpecifications().size(); k++) {

                        for (Map.Entry<String, String> entry : selectedSpecifications.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            if (items.get(i).getItems().get(j).getSpecifications().get(k).getAdditionalInformationTypeID().equalsIgnoreCase(key)
                                    && items.get(i).getItems().get(j).getSpecifications().get(k).getAdditionalInformation().equalsIgnoreCase(value)) {

                                count++;
                            }
                        }

                        if (count == toCountValue) {
                            filteredItems.add(items.get(i).getItems().get(j));
                        }
                    }

                }

                tempItems.addAll(filteredItems);
                filteredItems.clear();
                filteredItems.addAll(tempItems);
                // When no item matches, the group keeps the items it already showed instead of
                // becoming empty.
                if (filteredItems.size() > 0) {
                    filteredItemWithGroupList.get(i).getItems().clear();

                    filteredItemWithGroupList.get(i).setItems(filteredItems);
                }


            }
        }


        itemWithGroupAdapter.notifyDataSetChanged();

    }

    /**
     * Each call parses the JSON again into new objects, so callers may change the result without
     * touching the stored copy.
     */
    private List<ItemWithGroup> getListFromPreference() {
        String itemListStr = PreferenceUtils.getString("itemWithGroupList", this);
        List<ItemWithGroup> items = new Gson().fromJson(itemListStr, new TypeToken<List<ItemWithGroup>>() {
        }.getType());

        return items;
    }

    private List<ItemWithGroup> getPriceFilteredListFromPreference() {
        String itemListStr = PreferenceUtils.getString("priceFilteredItemWithGroupList", this);
        List<ItemWithGroup> items = new Gson().fromJson(itemListStr, new TypeToken<List<ItemWithGroup>>() {
        }.getType());

        return items;
    }


    /**
     * Holds only the most recently created row adapter; GetCartItem notifies just this one.
     */
    private ItemAdapter itemAdapter;

    /**
     * Called back for a group row to fill its horizontal item list; each call makes a new
     * ItemAdapter sharing cartItemsList.
     */
    @Override
    public void setupItemAdapter(List<Items> items, RecyclerView rvItems) {
        rvItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        itemAdapter = new ItemAdapter(items, this, this, cartItemsList);
        rvItems.setAdapter(itemAdapter);
    }

    /**
     * Does nothing, because the specification filter reads selection state from the specification
     * objects when Apply is pressed.
     */
    @Override
    public void onSpecificationChildClick(String specificationId, boolean isChecked) {

    }

    /*
     * This is inner class it gets all items from sqlite database
     * and then sets total items, total qty, total amount in the cart footer
     *
     * */
    class GetCartItem extends AsyncTask<Void, Void, List<CartItem>> {

        /**
         * The cart query runs off the main thread, and onPostExecute applies the result on the
         * main thread.
         */
        @Override
        protected List<CartItem> doInBackground(Void... voids) {
            List<CartItem> cartItemList = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                    .cartItemDao().getAllCartItem();
            return cartItemList;
        }

        @Override
        protected void onPostExecute(List<CartItem> cartItems) {
            super.onPostExecute(cartItems);

            // Refilled in place so every ItemAdapter holding this list sees the new rows.
            cartItemsList.clear();
            cartItemsList.addAll(cartItems);

            setupBottomCartButton();
            try {
                // itemAdapter stays null until the group adapter calls setupItemAdapter. The catch
                // covers reloads that finish before that.
                itemAdapter.notifyDataSetChanged();

            } catch (Exception ex) {

            }
        }
    }

    /**
     * Its fields are filled by the generated binding class, which looks them up under
     * footerLayout.
     */
    class IncludedLayout {
        @BindView(R.id.tvTotalItems)
        AppCompatTextView tvTotalItems;
        @BindView(R.id.tvTotalQuantity)
        AppCompatTextView tvTotalQuantity;
        @BindView(R.id.tvTotalAmount)
        AppCompatTextView tvTotalAmount;
        @BindView(R.id.footer_layout)
        CardView footerLayout;
    }
}

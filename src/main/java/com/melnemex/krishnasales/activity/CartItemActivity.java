/*
 * Shows the locally stored cart, lets the user change quantities or remove items, and submits the
 * cart as an order. Every cart change runs as an AsyncTask that edits rows through
 * DatabaseClient's cartItemDao. It then starts GetCartItem, whose onPostExecute refills
 * cartItemsList in place, notifies the adapter and recomputes the totals in setupData. Placing an
 * order uses the database name and customer id cached by getPreferenceData and posts every row
 * through Retrofit. On success it clears the cart table and returns to MainActivity.
 */
package com.melnemex.krishnasales.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.adapter.CartListAdapter;
import com.melnemex.krishnasales.api.ApiClient;
import com.melnemex.krishnasales.api.ApiInterface;
import com.melnemex.krishnasales.api.request.MainRequestPlaceOrder;
import com.melnemex.krishnasales.api.response.BaseStringResponse;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.database.DatabaseClient;
import com.melnemex.krishnasales.models.DatabaseInformation;
import com.melnemex.krishnasales.models.PlaceOrderDetail;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for showLoader, hideLoader, showAlert, showAlertDialog and showError. The
 * BindView fields are null until ButterKnife.bind runs in onCreate.
 */
public class CartItemActivity extends BaseActivity {

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.rvCartItem)
    RecyclerView rvCartItem;
    @BindView(R.id.tvTotalItems)
    AppCompatTextView tvTotalItems;
    @BindView(R.id.tvTotalQuantity)
    AppCompatTextView tvTotalQuantity;
    @BindView(R.id.tvTotalAmount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.btnPlaceOrder)
    AppCompatButton btnPlaceOrder;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.btnStartShopping)
    AppCompatTextView btnStartShopping;
    @BindView(R.id.layoutNoData)
    ConstraintLayout layoutNoData;

    /**
     * CartListAdapter holds this same list object, so the list is only cleared and refilled, never
     * replaced; a new list object would leave the adapter showing the old one.
     */
    List<CartItem> cartItemsList = new ArrayList<>();
    private CartListAdapter cartListAdapter;
    /**
     * Parsed from the "db_info" preference in getPreferenceData; callPlaceOrderApi reads its
     * database name, so it must be set before an order is placed.
     */
    private DatabaseInformation databaseInformation;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_item);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        getPreferenceData();
        // Started before the adapter exists, yet cartListAdapter is set in time: onPostExecute is
        // delivered on the main thread, which can only happen after onCreate returns.
        new GetCartItem().execute();
        rvCartItem.setLayoutManager(new LinearLayoutManager(this));
        cartListAdapter = new CartListAdapter(cartItemsList, this);
        rvCartItem.setAdapter(cartListAdapter);

    }

    private void getPreferenceData() {
        String dbInfo = PreferenceUtils.getString("db_info", this);
        Gson gson = new Gson();
        databaseInformation = gson.fromJson(dbInfo, DatabaseInformation.class);
        customerId = PreferenceUtils.getString("Customer_ID", this);
    }

    /**
     * Switches between the empty-cart layout and the totals. Total quantity sums raw quantities,
     * while the amount uses rate × O_CF × quantity. For example, rows (rate 10, O_CF "2", qty 3)
     * and (rate 5, O_CF "1", qty 1) give 2 items, quantity 4 and amount 65.00. Each O_CF must
     * parse as a double, or Double.parseDouble throws.
     */
    private void setupData() {
        if (cartItemsList.size() > 0) {
            layoutNoData.setVisibility(View.GONE);
            btnPlaceOrder.setVisibility(View.VISIBLE);
            constraintLayout3.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            double amount = 0;
            int productQuantity = 0;
            for (int i = 0; i < cartItemsList.size(); i++) {
                productQuantity += cartItemsList.get(i).getQuantity();
                double itemCFValue = Double.parseDouble(cartItemsList.get(i).getO_CF());
                double itemPrice = cartItemsList.get(i).getItemRate() * itemCFValue;
                double quantity = cartItemsList.get(i).getQuantity();
                amount = amount + (itemPrice * quantity);
            }
            tvTotalItems.setText(Html.fromHtml(getResources().getString(R.string.total_items) + ": " + "<b>" + cartItemsList.size() + "</b>"));
            tvTotalQuantity.setText(Html.fromHtml(getResources().getString(R.string.total_qty) + ": " + "<b>" + productQuantity + "</b>"));
            // Only the amount depends on the "has_rate" preference; the item and quantity totals
            // are shown regardless.
            boolean hasRate = PreferenceUtils.getBoolean("has_rate", this);
            if (hasRate) {
                tvTotalAmount.setVisibility(View.VISIBLE);
                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                tvTotalAmount.setText(getResources().getString(R.string.rs) + String.format("%.2f", amount));
            } else {
                tvTotalAmount.setVisibility(View.GONE);
            }
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            btnPlaceOrder.setVisibility(View.GONE);
            constraintLayout3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves three views and dispatches on the view id; CartItemActivity_ViewBinding
     * wires the clicks to it.
     */
    @OnClick({R.id.ivBackArrow, R.id.btnPlaceOrder, R.id.btnStartShopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                break;
            case R.id.btnPlaceOrder:
                callPlaceOrderApi();
                break;
            case R.id.btnStartShopping:
                startActivity(new Intent(this, MainActivity.class));
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so MainActivity becomes the only screen left.
                finishAffinity();
                break;
        }
    }

    /**
     * Builds one request from the whole cart: database name, customer id and the stored "orderID"
     * preference, plus one detail per row. The loader shown here is hidden in both onResponse and
     * onFailure.
     */
    private void callPlaceOrderApi() {
        String orderID = PreferenceUtils.getString("orderID", this);
        showLoader();
        MainRequestPlaceOrder mainRequestPlaceOrder = new MainRequestPlaceOrder();
        mainRequestPlaceOrder.setDatabaseName(databaseInformation.getDatabaseName());
        mainRequestPlaceOrder.setCustomerID(customerId);
        mainRequestPlaceOrder.setOrderID(orderID);
        List<PlaceOrderDetail> placeOrderDetails = new ArrayList<>();
        for (int i = 0; i < cartItemsList.size(); i++) {
            PlaceOrderDetail orderDetail = new PlaceOrderDetail();
            orderDetail.setOrderDetailID(cartItemsList.get(i).getOrderDetailID());
            orderDetail.setItemCodeID(cartItemsList.get(i).getItemCodeID());
            // OtherQty carries the raw cart quantity, while Qty below carries it scaled by O_CF.
            orderDetail.setOtherQty(String.valueOf(cartItemsList.get(i).getQuantity()));
            // As in the total in setupData, O_CF may hold a decimal, e.g. O_CF "2.5" and quantity 3
            // send Qty "7.5"; a whole result is sent without decimals.
            BigDecimal cfValue = new BigDecimal(cartItemsList.get(i).getO_CF()).multiply(BigDecimal.valueOf(cartItemsList.get(i).getQuantity()));
            orderDetail.setQty(cfValue.stripTrailingZeros().toPlainString());
            orderDetail.setItemRate(String.valueOf(cartItemsList.get(i).getItemRate()));
            placeOrderDetails.add(orderDetail);
        }
        mainRequestPlaceOrder.setPlaceOrderDetailList(placeOrderDetails);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<BaseStringResponse> call = apiService.getPlaceOrderResponse(mainRequestPlaceOrder);
        Log.d("$call", call.toString());
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views directly.
        call.enqueue(new Callback<BaseStringResponse>() {
            @Override
            public void onResponse(Call<BaseStringResponse> call, Response<BaseStringResponse> response) {
                hideLoader();
                // Only an HTTP 200 response reads the body. A result of "1" means success, "2"
                // gets a dialog, and anything else shows the body's message as an error.
                if (response.code() == 200) {
                    String responsecode = response.body().getResult();
                    // Stores the returned token, moves to MainActivity, drops the "orderID" key
                    // and wipes the local cart table in the background.
                    if (responsecode.equals("1")) {
                        PreferenceUtils.setString("token", response.body().getToken(), CartItemActivity.this);
                        showAlert(response.body().getValue());
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finishAffinity();
                        PreferenceUtils.removeKey("orderID", CartItemActivity.this);
                        PreferenceUtils.setString("token", response.body().getToken(), CartItemActivity.this);
                        new DeleteCartData().execute();
                    } else if (response.body().getResult().equalsIgnoreCase("2")) {
                        showAlertDialog(response.body().getMessage(), CartItemActivity.this);
                    } else {
                        showError(response.body().getMessage());
                    }
                } else {
                    // Non-200 responses show the HTTP status message rather than a message from
                    // the body.
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseStringResponse> call, Throwable t) {
                hideLoader();
                Log.e("Failure", t.toString());
                // Network and conversion failures end here with a generic message; the cart rows
                // are left untouched.
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });
    }

    /**
     * Row action entry points: each takes a position in cartItemsList and starts a task that edits
     * the database, then reloads the list.
     */
    public void plusButtonClick(int position) {
        new GetItemQuantityAndIncrease(position).execute();
    }

    public void minusButtonClick(int position) {
        new GetItemQuantityAndDecrease(position).execute();
    }

    public void deleteButtonClick(int position) {
        new RemoveItemFromCart(position).execute();
    }

    /**
     * Empties the whole cart table after a successful order. It runs after the activity has begun
     * finishing, and its result is not used.
     */
    class DeleteCartData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                    .cartItemDao()
                    .deleteAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Deletes one row by item code, then reloads so the list and the totals refresh.
     */
    class RemoveItemFromCart extends AsyncTask<Void, Void, Void> {
        // Read on the main thread, which alone changes cartItemsList.
        String itemID;

        public RemoveItemFromCart(int position) {
            this.itemID = cartItemsList.get(position).getItemCodeID();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                    .cartItemDao()
                    .delete(itemID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();
        }
    }

    /**
     * Lowers the quantity by one. At 1 or below the row ends up deleted, so 3 becomes 2, but 1
     * removes the item.
     */
    class GetItemQuantityAndDecrease extends AsyncTask<Void, Void, Void> {
        // Read on the main thread, which alone changes cartItemsList.
        String itemID;

        public GetItemQuantityAndDecrease(int position) {
            this.itemID = cartItemsList.get(position).getItemCodeID();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            int quantity = DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                    .cartItemDao()
                    .getCartItemQuantity(itemID);
            if (quantity > 1) {
                DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                        .cartItemDao()
                        .update(quantity - 1, itemID);
            } else {
                DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                        .cartItemDao()
                        .update(quantity - 1, itemID);
                DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                        .cartItemDao()
                        .delete(itemID);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();
        }
    }

    /**
     * Reads and then writes the quantity in two queries, e.g. 2 becomes 3. Tasks started with
     * execute() run one at a time on AsyncTask's serial executor, so two quick taps on a row at 2
     * give 4, not 3.
     */
    class GetItemQuantityAndIncrease extends AsyncTask<Void, Void, Void> {
        // Read on the main thread, which alone changes cartItemsList.
        String itemID;

        public GetItemQuantityAndIncrease(int position) {
            this.itemID = cartItemsList.get(position).getItemCodeID();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            int quantity = DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                    .cartItemDao()
                    .getCartItemQuantity(itemID);
            DatabaseClient.getInstance(CartItemActivity.this).getAppDatabase()
                    .cartItemDao()
                    .update(quantity + 1, itemID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();
        }
    }

    /**
     * Loads all cart rows through the application context, then, on the main thread, refills
     * cartItemsList and recalculates the totals. Every cart change ends by starting this task.
     */
    class GetCartItem extends AsyncTask<Void, Void, List<CartItem>> {
        @Override
        protected List<CartItem> doInBackground(Void... voids) {
            List<CartItem> cartItems = DatabaseClient.getInstance(CartItemActivity.this.getApplicationContext()).getAppDatabase()
                    .cartItemDao()
                    .getAllCartItem();
            return cartItems;
        }

        @Override
        protected void onPostExecute(List<CartItem> cartItems) {
            super.onPostExecute(cartItems);
            // Clearing and then calling addAll keeps the list object the adapter holds;
            // notifyDataSetChanged must follow so the RecyclerView redraws from the new contents.
            cartItemsList.clear();
            cartItemsList.addAll(cartItems);
            cartListAdapter.notifyDataSetChanged();
            setupData();
        }
    }
}

/*
 * Shows the product groups for the stored customer in a two-column grid and lets the user select
 * several of them. Group data comes from the server using "Customer_ID" and the "db_info" saved by
 * LoginActivity, and the cart badge is counted from the local database each time the screen
 * resumes. Tapping a group toggles its selection and updates the "Show items" button. That button
 * passes the chosen group ids to ShowItemsActivity as one quoted, comma-separated string.
 */
package com.melnemex.krishnasales.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.adapter.GroupItemsAdapter;
import com.melnemex.krishnasales.api.ApiClient;
import com.melnemex.krishnasales.api.ApiInterface;
import com.melnemex.krishnasales.api.request.MainRequestWithIdAndDatabase;
import com.melnemex.krishnasales.api.response.MainResponseGroupList;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.database.DatabaseClient;
import com.melnemex.krishnasales.listeners.RequestItemClickListener;
import com.melnemex.krishnasales.models.DatabaseInformation;
import com.melnemex.krishnasales.models.GroupItem;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements RequestItemClickListener {

    @BindView(R.id.btnShowItems)
    AppCompatButton btnShowItems;
    @BindView(R.id.rvGroupItems)
    RecyclerView rvGroupItems;
    @BindView(R.id.ivCart)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCount)
    AppCompatTextView tvCartCount;

    private GroupItemsAdapter groupItemsAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then shows the change.
     */
    private List<GroupItem> groupItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeLightGrey);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        // The request is enqueued before the adapter is assigned below. This works because
        // Retrofit on Android delivers the callback on the main thread after onCreate returns,
        // when groupItemsAdapter is set.
        getGroupItemListApi();

        rvGroupItems.setLayoutManager(new GridLayoutManager(this, 2));
        groupItemsAdapter = new GroupItemsAdapter(groupItemList, this, this);
        rvGroupItems.setAdapter(groupItemsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The count is reloaded on every resume, so items added on other screens show in the badge
        // on return.
        new GetCartItem().execute();

    }

    /**
     * The badge shows the number of cart rows and is hidden when there are none; for example,
     * three rows set the text "3".
     */
    private void setupCartCount(List<CartItem> cartItems) {
        if (cartItems.size() > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(cartItems.size() + "");
        } else {
            tvCartCount.setVisibility(View.GONE);
        }
    }

    private void getGroupItemListApi() {

        String customerId = PreferenceUtils.getString("Customer_ID", getApplicationContext());
        Gson gson = new Gson();
        String json = PreferenceUtils.getString("db_info", getApplicationContext());
        // Rebuilds the object that LoginActivity saved as JSON; only its database name is used in
        // the request.
        DatabaseInformation databaseInformation = gson.fromJson(json, DatabaseInformation.class);

        showLoader();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        MainRequestWithIdAndDatabase request = new MainRequestWithIdAndDatabase();
        request.setCustomer_ID(customerId);
        request.setDatabase_Name(databaseInformation.getDatabaseName());

        Call<MainResponseGroupList> realCall = apiInterface.getGroupItemListApi(request);

        Log.d("$call", realCall.toString());

        realCall.enqueue(new Callback<MainResponseGroupList>() {
            @Override
            public void onResponse(Call<MainResponseGroupList> call, Response<MainResponseGroupList> response) {
                hideLoader();
                if (response.code() == 200) {
                    // Result "1" replaces the list and stores the new token. Result "2" shows a
                    // dialog, and any other result shows the server message as an error.
                    if (response.body().getResult().equals("1")) {

                        groupItemList.clear();
                        groupItemList.addAll(response.body().getData());
                        groupItemsAdapter.notifyDataSetChanged();

                        // Each successful group call overwrites the token saved at login.
                        PreferenceUtils.setString("token", response.body().getToken(), MainActivity.this);

                    } else if (response.body().getResult().equalsIgnoreCase("2")) {
                        showAlertDialog(response.body().getMessage(),MainActivity.this);

                    } else {
                        showError(response.body().getMessage());
                    }
                } else {
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MainResponseGroupList> call, Throwable t) {
                hideLoader();
                Log.e("Failure", t.toString());
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });
    }

    /**
     * Flips the tapped group's selection and then counts every selected group again, so the count
     * always matches the list. For example, selecting groups at positions 0 and 3 gives a count of
     * 2.
     */
    @Override
    public void onItemRequestClick(int position) {
        if (groupItemList.get(position).isSelected()) {
            groupItemList.get(position).setSelected(false);
        } else {
            groupItemList.get(position).setSelected(true);
        }
        groupItemsAdapter.notifyDataSetChanged();

        int selectedCount = 0;

        for (int i = 0; i < groupItemList.size(); i++) {
            if (groupItemList.get(i).isSelected()) {
                ++selectedCount;
            }
        }

        if (selectedCount > 0) {
            btnShowItems.setVisibility(View.VISIBLE);
        } else {
            btnShowItems.setVisibility(View.GONE);
        }

        // The count is written even when the button is hidden; with two selections the label ends
        // with " (2)".
        btnShowItems.setText(getResources().getString(R.string.show_items) + " (" + selectedCount + ")");
    }

    @OnClick({R.id.btnShowItems, R.id.ivCart, R.id.tvCartCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShowItems:
                // Selected ids are collected in list order, e.g. "12" and "15". Gson writes
                // ["12","15"], removing the brackets leaves "12","15", and swapping double quotes
                // for single quotes gives '12','15'. Brackets or quotes inside an id would be
                // replaced as well.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < groupItemList.size(); i++) {
                    if (groupItemList.get(i).isSelected()) {
                        ids.add(groupItemList.get(i).getItem_Group_ID());
                    }
                }

                // Turn the JSON array into a comma separated list of single-quoted ids
                Gson g = new Gson();
                String list = g.toJson(ids);
                String finalString = list.replace("[", "").replace("]", "");
                String finalId = finalString.replace("\"", "'");

                startActivity(new Intent(this, ShowItemsActivity.class).putExtra("selectedGroupIds", finalId));

                break;
            case R.id.ivCart:
            case R.id.tvCartCount:
                // The cart icon and the badge both open the cart screen.
                startActivity(new Intent(this, CartItemActivity.class));
                break;
        }
    }

    /**
     * Reads all cart rows on a background thread so the database query stays off the main thread.
     * onPostExecute then runs on the main thread, where the badge can be changed.
     */
    class GetCartItem extends AsyncTask<Void, Void, List<CartItem>> {

        @Override
        protected List<CartItem> doInBackground(Void... voids) {

            List<CartItem> cartItemList = DatabaseClient
                    .getInstance(getApplicationContext())
                    .getAppDatabase()
                    .cartItemDao()
                    .getAllCartItem();
            return cartItemList;
        }

        @Override
        protected void onPostExecute(List<CartItem> cartItems) {
            setupCartCount(cartItems);
            super.onPostExecute(cartItems);
        }
    }
}

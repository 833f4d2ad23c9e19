/*
 * Lists cart entries with an image, model number, unit text, price and quantity, and forwards row
 * actions to the hosting screen. The plus, minus and delete buttons call methods on the context
 * cast to CartItemActivity, so the adapter only works when it is created with that activity.
 * Tapping a row converts every CartItem into an Items object and stores the list as JSON under the
 * itemList preference key. It then opens ShowItemDetailsActivity with the tapped position and
 * finishes the current activity.
 */
package com.melnemex.krishnasales.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.activity.CartItemActivity;
import com.melnemex.krishnasales.activity.ShowItemDetailsActivity;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.models.Items;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {
    /**
     * Owned by the caller; the adapter reads it on each bind and on row taps but never changes it.
     */
    private List<CartItem> items;
    private final Context context;


    public CartListAdapter(List<CartItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_list, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CartListAdapter.MyViewHolder holder, final int position) {
        final CartItem cartItem = items.get(position);

        // Hides the divider view2 under the last row only: in a 3-item cart, positions 0 and 1
        // show it and position 2 does not. The else branch is needed because recycled holders keep
        // the visibility from their previous row.
        if (position == (items.size() - 1))
            holder.view2.setVisibility(View.GONE);
        else
            holder.view2.setVisibility(View.VISIBLE);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_place_holder);
        // A time-based signature keeps Glide from serving a cached image
        if (!TextUtils.isEmpty(items.get(position).getImage_IDs())) {
            String url;
            // Only the first id of the comma-separated Image_IDs value is used, so "12,15,20"
            // loads the thumbnail for 12, with the png string resource appended.
            url = "http://orders.example/A_Files/Item_Codes_188/Thumb/" + items.get(position).getImage_IDs().split(",")[0] + context.getResources().getString(R.string.png);

            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(url)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(holder.ivItemImage);
        } else {
            // With no image ids the placeholder drawable itself is loaded, so a recycled holder
            // does not keep the previous row's picture.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(R.drawable.ic_place_holder)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(holder.ivItemImage);
        }


        holder.tvProductModelNumber.setText(cartItem.getModelNo());
        // Builds "<O_CF> <units resource> / <O_US>" from the cart item's two unit fields.
        holder.tvProductUnit.setText(cartItem.getO_CF() + " " + context.getResources().getString(R.string.units) + " / " + cartItem.getO_US());
        holder.tvQuantity.setText(cartItem.getQuantity() + "");

        // The rs resource, the rate and U_S appear only when the rate is positive and the has_rate
        // preference is true; in the other two cases only U_S is shown, so a rate of 0 shows just
        // U_S even when has_rate is set.
        if (cartItem.getItemRate() > 0) {
            if (PreferenceUtils.getBoolean("has_rate", context)) {
                holder.tvProductPrice.setText(context.getResources().getString(R.string.rs) + " " + cartItem.getItemRate() + " / " + cartItem.getU_S());
            } else {
                holder.tvProductPrice.setText(cartItem.getU_S() + "");
            }
        } else {
            holder.tvProductPrice.setText(cartItem.getU_S() + "");
        }

        // Each button passes the bind-time position captured by its lambda to the matching
        // CartItemActivity method; the adapter itself does not change the list or the quantity.
        holder.ivMinus.setOnClickListener(view -> {
            ((CartItemActivity) context).minusButtonClick(position);
        });

        holder.ivPlus.setOnClickListener(view -> {
            ((CartItemActivity) context).plusButtonClick(position);
        });

        holder.ivDelete.setOnClickListener(view -> {
            ((CartItemActivity) context).deleteButtonClick(position);
        });

        // Passes the whole cart to the details screen through preferences
        holder.layoutItem.setOnClickListener(view -> {
            // Copies each cart entry into a new Items object in list order, so index i of the
            // stored list matches cart position i and the position extra points at the tapped
            // entry.
            List<Items> itemsArrayList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Items itemObject = new Items();
                itemObject.setItemCodeID(items.get(i).getItemCodeID());
                itemObject.setModelNo(items.get(i).getModelNo());
                itemObject.setStock(items.get(i).getStock());
                itemObject.setItemRate(items.get(i).getItemRate());
                itemObject.setISRunning(items.get(i).getIs_Running());
                itemObject.setISOutOfStock(items.get(i).getIs_OutOfStock());
                itemObject.setImage_IDs(items.get(i).getImage_IDs());
                itemObject.setQuantity(items.get(i).getQuantity());
                itemObject.setOrder_Detail_ID(items.get(i).getOrderDetailID());
                itemObject.setOUS(items.get(i).getO_US());
                itemObject.setOCF(items.get(i).getO_CF());
                itemObject.setUS(items.get(i).getU_S());
                itemObject.setOtherStock(items.get(i).getOtherStock());

                itemsArrayList.add(itemObject);
            }
            PreferenceUtils.removeKey("itemList", context);
            String jsonStringItemList = new Gson().toJson(itemsArrayList);
            PreferenceUtils.setString("itemList", jsonStringItemList, context);

            // The cart screen is finished after the details screen is launched, so it does not
            // stay on the back stack underneath.
            Intent intent = new Intent(context, ShowItemDetailsActivity.class);
            intent.putExtra("position", position);
            context.startActivity(intent);
            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemImage)
        AppCompatImageView ivItemImage;
        @BindView(R.id.tvProductModelNumber)
        AppCompatTextView tvProductModelNumber;
        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.tvProductUnit)
        AppCompatTextView tvProductUnit;
        @BindView(R.id.ivDelete)
        AppCompatImageView ivDelete;
        @BindView(R.id.ivMinus)
        AppCompatImageView ivMinus;
        @BindView(R.id.tvQuantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.ivPlus)
        AppCompatImageView ivPlus;
        @BindView(R.id.layoutQuantityButtons)
        ConstraintLayout layoutQuantityButtons;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.layoutItem)
        ConstraintLayout layoutItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

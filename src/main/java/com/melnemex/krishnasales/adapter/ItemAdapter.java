/*
 * Shows catalogue items as cards in a RecyclerView, each with a Glide thumbnail, model number,
 * stock state and optional price. Binding first copies the quantity of the matching cart entry
 * into the item, matched by item code ignoring case, so the item objects carry cart state for
 * whoever reads them later. A tap on the image or the card hands the whole list and the position
 * to the child click listener. A long press on the image copies the full-size image URL to the
 * clipboard.
 */
package com.melnemex.krishnasales.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.listeners.RequestChildItemClickListener;
import com.melnemex.krishnasales.models.Items;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    private final Context context;
    /**
     * The item objects in this list are changed in place during binding, since their quantity is
     * overwritten from the cart.
     */
    private List<Items> items;

    private RequestChildItemClickListener requestChildItemClickListener;
    /**
     * Cart entries are compared against each item at bind time; this adapter reads them but never
     * adds or removes entries.
     */
    private List<CartItem> cartItemsList;

    public ItemAdapter(List<Items> items, Context context, RequestChildItemClickListener requestChildItemClickListener, List<CartItem> cartItemsList) {
        this.items = items;
        this.context = context;
        this.requestChildItemClickListener = requestChildItemClickListener;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layour_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //take the quantity from the cart
        final Items item = this.items.get(position);
        // Linear search where the first entry whose code matches wins; an item with no entry in a
        // non-empty cart keeps the quantity it already had.
        for (int i = 0; i < cartItemsList.size(); i++) {
            if (cartItemsList.get(i).getItemCodeID().equalsIgnoreCase(item.getItemCodeID())) {
                item.setQuantity(cartItemsList.get(i).getQuantity());
                break;
            }
        }

        // With an empty cart, every item's quantity is set to 0, not only the bound one, so
        // quantities copied while the cart held entries are cleared on the next bind.
        if (cartItemsList.size() <= 0) {
            for (int j = 0; j < this.items.size(); j++) {
                this.items.get(j).setQuantity(0);
            }
        }
        // The placeholder is shown while the thumbnail loads and also serves as the image for
        // items without image ids.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_place_holder);
        if (!TextUtils.isEmpty(this.items.get(position).getImage_IDs())) {
            // Image ids are comma-separated and only the first is used, e.g. "12,15" gives "12",
            // which goes into the Thumb path followed by the png string resource.
            final String[] image_ids = this.items.get(position).getImage_IDs().split(",");
            String URL = "http://orders.catalog.example/A_Files/Item_Codes_188/Thumb/" + image_ids[0] + context.getResources().getString(R.string.png);
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(URL).into(holder.ivItemImage);

            holder.ivItemImage.setOnLongClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied URL is the same path without the Thumb segment, pointing at the full
                // image instead of the thumbnail.
                ClipData clip = ClipData.newPlainText("url", "http://orders.catalog.example/A_Files/Item_Codes_188/" + image_ids[0] + context.getResources().getString(R.string.png));
                clipboard.setPrimaryClip(clip);
                return true;
            });
        } else {
            // A recycled holder may still carry the long-press listener of an item that had
            // images, so it is removed here.
            holder.ivItemImage.setOnLongClickListener(null);
            // The time-based signature gives each load a new cache key, so Glide does not reuse an
            // earlier cached result for this request.
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(R.drawable.ic_place_holder)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(holder.ivItemImage);
        }
        holder.ivProductNumber.setText(item.getModelNo());

        //check item stock is available then display
        if (item.getStock() <= 0.0) {
            // A stock of zero or less shows the out-of-stock label and always hides the price,
            // whatever the rate preference says.
            holder.ivOutOfStock.setVisibility(View.VISIBLE);
            holder.tvProductPrice.setVisibility(View.GONE);
        } else {
            holder.ivOutOfStock.setVisibility(View.GONE);
            // The price is shown only when the has_rate preference is true; otherwise it stays
            // hidden even for items in stock.
            if (PreferenceUtils.getBoolean("has_rate", context)) {
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                // Formatted to two decimals with the default locale, e.g. a rate of 12.5 shows as
                // "12.50" after the rs prefix string.
                holder.tvProductPrice.setText(context.getResources().getString(R.string.rs) + String.format("%.2f", item.getItemRate()));
            } else {
                holder.tvProductPrice.setVisibility(View.GONE);
            }
        }

        // Both click targets report the same list and the position captured at bind time; the list
        // itself is passed, not a copy.
        holder.ivItemImage.setOnClickListener(v -> requestChildItemClickListener.onChildItemRequestClick(this.items, position));
        holder.cardViewOuter.setOnClickListener(v -> requestChildItemClickListener.onChildItemRequestClick(this.items, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemImage)
        AppCompatImageView ivItemImage;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ivOutOfStock)
        AppCompatTextView ivOutOfStock;
        @BindView(R.id.ivProductNumber)
        AppCompatTextView ivProductNumber;
        @BindView(R.id.tvProductPrice)
        AppCompatTextView tvProductPrice;
        @BindView(R.id.ivCartAdded)
        AppCompatImageView ivCartAdded;
        @BindView(R.id.card_view_outer)
        CardView cardViewOuter;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated card, so every field is set before
            // onBindViewHolder uses the holder.
            ButterKnife.bind(this, view);
        }
    }
}

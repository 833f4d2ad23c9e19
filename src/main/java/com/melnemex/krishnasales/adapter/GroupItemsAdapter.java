/*
 * Shows product groups as cards with a thumbnail, a name and a check mark for selected groups, and
 * reports taps by position to a RequestItemClickListener. onBindViewHolder reads each GroupItem's
 * selection flag, name and image id. A tap on either the image or the card calls the same listener
 * method, while a long press on the image instead copies the full-size image URL to the clipboard.
 * The adapter only reads isSelected, so moving the check mark means updating the GroupItem and
 * rebinding the row.
 */
package com.melnemex.krishnasales.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.listeners.RequestItemClickListener;
import com.melnemex.krishnasales.models.GroupItem;

import java.util.List;

public class GroupItemsAdapter extends RecyclerView.Adapter<GroupItemsAdapter.MyViewHolder> {
    private List<GroupItem> items;
    private final Context context;
    /**
     * Receives the bind-time position for taps on both the image and the card.
     */
    private RequestItemClickListener requestItemClickListener;

    public GroupItemsAdapter(List<GroupItem> items, Context context, RequestItemClickListener requestItemClickListener) {
        this.items = items;
        this.context = context;
        this.requestItemClickListener = requestItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_row, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GroupItemsAdapter.MyViewHolder holder, final int position) {
        final GroupItem groupItem = items.get(position);
        // Both branches set visibility because a recycled holder may still show the check mark
        // from a previously selected group.
        if (groupItem.isSelected()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.ivGroupName.setText(groupItem.getItem_Group());
        // Setting the view selected lets it scroll as a marquee if the layout sets marquee
        // ellipsizing; it has nothing to do with the group's isSelected flag.
        holder.ivGroupName.setSelected(true);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_place_holder);

        String url;
        // The thumbnail path plus the group's Item_Image_ID and the png string resource; unlike
        // the cart list, no signature is set, so Glide may reuse its cached copy.
        url = "http://orders.example/A_Files/Item_Codes_188/Thumb/" + groupItem.getItem_Image_ID() + context.getResources().getString(R.string.png);

        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(url)
                .into(holder.ivGroupImage);


        // Long press copies the full-size image URL to the clipboard
        holder.ivGroupImage.setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    "url",
                    "http://orders.example/A_Files/Item_Codes_188/" + groupItem.getItem_Image_ID() + context.getResources().getString(R.string.png));
            clipboard.setPrimaryClip(clip);
            // Returning true consumes the long press, so the click listener below does not also
            // fire.
            return true;
        });

        holder.ivGroupImage.setOnClickListener(view -> {
            requestItemClickListener.onItemRequestClick(position);
        });

        holder.cardViewOuter.setOnClickListener(view -> {
            requestItemClickListener.onItemRequestClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no groups.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGroupImage)
        AppCompatImageView ivGroupImage;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;
        @BindView(R.id.ivGroupName)
        AppCompatTextView ivGroupName;
        @BindView(R.id.card_view_outer)
        CardView cardViewOuter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

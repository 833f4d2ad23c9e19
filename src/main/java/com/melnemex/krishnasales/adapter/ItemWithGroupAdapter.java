/*
 * Shows one card per item group, holding the group title, a filter icon and a nested list of that
 * group's items. The nested list is not built here: each bind passes the group's items and the
 * holder's inner RecyclerView to ItemAdapterListener.setupItemAdapter. The filter icon appears
 * only when the group has at least one additional information type that is not empty, and tapping
 * it reports the group position to RequestItemClickListener. The last card gets extra margins; all
 * other cards get back the layout params saved when their holder was created.
 */
package com.melnemex.krishnasales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.listeners.ItemAdapterListener;
import com.melnemex.krishnasales.listeners.RequestItemClickListener;
import com.melnemex.krishnasales.models.ItemWithGroup;

import java.util.List;

public class ItemWithGroupAdapter extends RecyclerView.Adapter<ItemWithGroupAdapter.MyViewHolder> {
    private final Context context;
    private List<ItemWithGroup> items;
    /**
     * Receives each group's items together with the inner RecyclerView that should show them.
     */
    private ItemAdapterListener itemAdapterListener;
    /**
     * Receives the group position when a filter icon is tapped.
     */
    private RequestItemClickListener requestItemClickListener;

    public ItemWithGroupAdapter(List<ItemWithGroup> items, Context context,
                                ItemAdapterListener itemAdapterListener, RequestItemClickListener requestItemClickListener) {
        this.items = items;
        this.context = context;
        this.itemAdapterListener = itemAdapterListener;
        this.requestItemClickListener = requestItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_with_group, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ItemWithGroup itemWithGroup = items.get(position);
        holder.tvGroupTitle.setText(itemWithGroup.getItemGroup());
        holder.tvGroupTitle.setSelected(true);

        // Counts entries whose type is not empty, e.g. types "", "Size" and "Color" give 2, which
        // makes the icon visible; any count above zero is treated the same.
        int typeCount = 0;
        for (int j = 0; j < itemWithGroup.getSpecificationWithGroupId().getAIT().size(); j++) {
            if (!itemWithGroup.getSpecificationWithGroupId().getAIT().get(j).getAdditionalInformationType().equalsIgnoreCase("")) {
                typeCount++;
            }
        }

        //child data is not empty then filter visible
        //otherwise hidden
        if (typeCount > 0) {
            holder.ivChildFilter.setVisibility(View.VISIBLE);
        } else {
            holder.ivChildFilter.setVisibility(View.GONE);
        }

        // Runs on every bind, recycled holders included, so the inner list always shows the items
        // of the group now at this position.
        itemAdapterListener.setupItemAdapter(itemWithGroup.getItems(), holder.rvItemList);

        //filter click is reported with the group position
        holder.ivChildFilter.setOnClickListener(v -> requestItemClickListener.onItemRequestClick(position));

        // The last group gets a 16sdp top and 48sdp bottom margin. Other positions get the card's
        // own layout params back, as a recycled card may carry the last group's.
        if (position == items.size() - 1) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The sdp dimensions are converted to whole pixels for the top and bottom margins, and
            // both sizes wrap their content.
            layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen._16sdp), 0, context.getResources().getDimensionPixelSize(R.dimen._48sdp));
            holder.cardViewOuter.setLayoutParams(layoutParams);
        } else {
            holder.cardViewOuter.setLayoutParams(holder.cardLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no groups instead of throwing.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroupTitle)
        AppCompatTextView tvGroupTitle;
        @BindView(R.id.ivChildFilter)
        AppCompatImageView ivChildFilter;
        @BindView(R.id.rvItemList)
        RecyclerView rvItemList;
        @BindView(R.id.card_view_outer)
        CardView cardViewOuter;

        // The params that the card was inflated with.
        ViewGroup.LayoutParams cardLayoutParams;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before any onBindViewHolder can replace the params, so
            // this keeps the params the card was inflated with.
            cardLayoutParams = cardViewOuter.getLayoutParams();
        }
    }
}

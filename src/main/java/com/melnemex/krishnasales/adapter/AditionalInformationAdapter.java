/*
 * Shows a list of AIT entries, each as a title above a nested two-column grid of specifications.
 * onCreateViewHolder inflates the row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder then sets the title and builds a new SpecificationAdapter for that entry's
 * specifications. It passes each nested adapter the same context and click listener, so clicks in
 * every nested grid reach one listener.
 */
package com.melnemex.krishnasales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.listeners.SpecificationChildClickListener;
import com.melnemex.krishnasales.models.AIT;

import java.util.List;

public class AditionalInformationAdapter extends RecyclerView.Adapter<AditionalInformationAdapter.MyViewHolder>{
    private List<AIT> items;
    private final Context context;
    /**
     * Passed unchanged to every nested SpecificationAdapter; this adapter never calls it itself.
     */
    private SpecificationChildClickListener specificationChildClickListener;

    public AditionalInformationAdapter(List<AIT> items, Context context, SpecificationChildClickListener specificationChildClickListener) {
        this.items = items;
        this.context = context;
        this.specificationChildClickListener = specificationChildClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ait, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AditionalInformationAdapter.MyViewHolder holder, int position) {
        final AIT ait = items.get(position);
        holder.tvAditionalInformationTitle.setText(ait.getAdditionalInformationType());
        // A new grid manager and adapter are created on each bind, so a recycled holder drops the
        // grid it showed for its previous entry.
        holder.rvSpecification.setLayoutManager(new GridLayoutManager(context,2));
        SpecificationAdapter adapter = new SpecificationAdapter(ait.getSpecification(),context,specificationChildClickListener);
        holder.rvSpecification.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAditionalInformationTitle)
        AppCompatTextView tvAditionalInformationTitle;
        @BindView(R.id.rvSpecification)
        RecyclerView rvSpecification;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

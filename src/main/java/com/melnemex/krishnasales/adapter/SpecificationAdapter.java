/*
 * Lists specification options as checkboxes. Checking or unchecking one writes the selected flag
 * straight into its Specification object, so the caller reads the choices back from its own list.
 * An entry with empty additional information is hidden but still occupies a position in the count.
 */
package com.melnemex.krishnasales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.listeners.SpecificationChildClickListener;
import com.melnemex.krishnasales.models.Specification;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.MyViewHolder> {
    private final Context context;
    private List<Specification> items;
    private SpecificationChildClickListener specificationChildClickListener;

    public SpecificationAdapter(List<Specification> items, Context context, SpecificationChildClickListener specificationChildClickListener) {
        this.items = items;
        this.context = context;
        this.specificationChildClickListener = specificationChildClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_specification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This object is captured by the listener below, so each checkbox change goes to the
        // specification now at this position.
        final Specification specification = items.get(position);
        // drop the recycled listener so it does not change the previously bound item
        holder.cbSpecification.setOnCheckedChangeListener(null);
        // The checked state is restored while no listener is attached, so restoring it does not
        // write the flag back into any model.
        holder.cbSpecification.setChecked(specification.isSelected());

        // A hidden entry is still counted by getItemCount, so positions stay aligned with the
        // list.
        if (specification.getAdditionalInformation().isEmpty()) {
            holder.cbSpecification.setVisibility(View.GONE);
        } else {
            holder.cbSpecification.setVisibility(View.VISIBLE);
        }
        holder.cbSpecification.setText(specification.getAdditionalInformation());

        // Attached only after the checked state is set, so only real user changes reach the model.
        holder.cbSpecification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            specification.setSelected(isChecked);
        });
    }

    @Override
    public int getItemCount() {
            // A null list shows no checkboxes instead of throwing.
            return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbSpecification)
        AppCompatCheckBox cbSpecification;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

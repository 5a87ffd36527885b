/*
 * Lists live TV categories by name, using the channel row layout with its image hidden, and marks
 * one row as selected through the view's selected state. selectedItem starts at 0, so the first
 * row is selected before any tap. A tap reports the position and category to the listener, moves
 * the selection and rebinds all rows. removeAt shifts the selection so it stays on the same
 * category.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

public class AdapterLiveTvCategory extends RecyclerView.Adapter {

    OnClickListener listener;
    int selectedItem = 0;
    Context context;
    ArrayList<MDLiveCategory> arrayList;
    ArrayList<String> arrayListHide = new ArrayList<String>();

    public AdapterLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rows from position on are bound again so their click handlers capture the shifted positions.
     * For example, removing index 2 of 5 leaves 4 rows and rebinds from 2 with a count of 4.
     * The selection follows its row; removing the selected row leaves none selected.
     */
    public void removeAt(int position) {
        arrayList.remove(position);
        // Example: with row 4 selected, removing row 2 turns it into row 3, so selectedItem drops
        // to 3, while removing row 5 leaves it at 4.
        if (position < selectedItem) {
            selectedItem--;
        } else if (position == selectedItem) {
            selectedItem = -1;
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, arrayList.size());
    }

    @Override
    public AdapterLiveTvCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tv, parent, false);
        return new AdapterLiveTvCategory.ViewHolder(view);
    }

    // Delegates to the typed overload below
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AdapterLiveTvCategory.ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterLiveTvCategory.ViewHolder holder, int position) {
        MDLiveCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // The state is set both ways on every bind, since a holder may still be marked from an
        // earlier selection.
        if (selectedItem == position) {
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                // Rebinding every row clears the mark on the old row and sets it on the tapped
                // one, and it refreshes the positions each click handler captures.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        LinearLayout lyCategory;
        ImageView imgLive;

        public ViewHolder(View itemView) {
            super(itemView);

            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            // Category rows share item_live_tv with channel rows but show no image. They take the
            // request_focus_films background, against which lyCategory's selected state is set
            // during binding.
            imgLive.setVisibility(View.GONE);
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }

    public interface OnClickListener {
        public void onClick(int position, MDLiveCategory model);
    }
}

/*
 * Shows series category names as a selectable row list in a RecyclerView. Tapping a row first
 * reports its position and category to the listener set through setOnClickListener. It then marks
 * that row as the selected one and rebinds all rows, so only one row is in the selected state. No
 * row is selected until the first tap.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

public class AdapterSeriesCategory extends RecyclerView.Adapter {
     Context context;
     ArrayList<MDFilmCategory> arrayList;
    /**
     * Must be set with setOnClickListener before any row is tapped; otherwise the click throws
     * NullPointerException.
     */
    OnClickListener listener;
    int selectedItem = -1;

    public AdapterSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position has its own view type, so holders are never reused across positions.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((ViewHolder)holder,i);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MDFilmCategory item = arrayList.get(position);
        holder.txtCategory.setText(item.category_name);
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before selectedItem changes, so the new selection is
                // drawn only after it returns.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                // Rebinds every row so the old row clears. With row 2 selected, tapping row 5
                // makes row 2 setSelected(false) and row 5 setSelected(true).
                notifyDataSetChanged();
            }
        });
        if (selectedItem == position) {
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        public void onClick(int position, MDFilmCategory model);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        ImageView imgItemImage;
        LinearLayout lyCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);

            // The background is set once when the holder is created. Each bind only toggles the
            // selected state of lyCategory.
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }
}

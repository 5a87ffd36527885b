/*
 * Lists film categories as single-choice rows. Tapping a row reports it to the registered listener
 * and marks it as the selected one. The selection lives only in selectedItem and is shown through
 * each row's selected state on lyCategory, whose background is set once per holder. The text stays
 * white either way. The category list is the caller's own, not a copy.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

public class AdapterFilmsCategory extends RecyclerView.Adapter<AdapterFilmsCategory.ViewHolder> {

    Context context;
    ArrayList<MDFilmCategory> arrayList;
    /**
     * -1 means no row is selected; the first tap replaces it.
     */
    int selectedItem = -1;
    OnClickListener listener;

    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_films_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);

        // Only one row matches, because selectedItem holds a single index.
        if (selectedItem == position) {
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }


        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must have run before any tap, because listener is called here
                // without a null check. It is called before selectedItem changes, and
                // notifyDataSetChanged then rebinds every row so the old row clears. Example: with
                // row 2 selected, tapping row 5 reports 5, sets selectedItem to 5 and redraws both
                // rows.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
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
        // Each position is its own view type, so holders are never swapped between rows.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgItemImage;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }

    public interface OnClickListener {
        public void onClick(int position, MDFilmCategory category);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}

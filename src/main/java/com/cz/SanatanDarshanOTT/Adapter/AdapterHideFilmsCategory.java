/*
 * Lists film categories with a checkbox each, so the user can mark categories to hide. A row
 * starts checked when its name appears in arrayListHide. A tap flips the box and tells the
 * listener the new state, and the adapter itself never edits arrayListHide. For remote or keyboard
 * navigation, the focused row is painted pink, and the row that lost focus before it is cleared
 * through previousFocusedViewHolder.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

public class AdapterHideFilmsCategory extends RecyclerView.Adapter<AdapterHideFilmsCategory.ViewHolder> {

    Context context;
    ArrayList<MDFilmCategory> arrayList;
    ArrayList<String> arrayListHide;
    int selectedItem = -1;
    OnClickListener listener;
    /**
     * The holder that most recently lost focus. Its highlight is removed when another row gains
     * focus.
     */
    private ViewHolder previousFocusedViewHolder = null;
    /**
     * The last two focused positions. They are printed in the focus log.
     */
    private int previouslyFocusedPos = 0, currentlyFocusedPos = 0;

    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    /**
     * Acts only when focus is gained. A row that loses focus keeps its highlight until some row
     * gains focus, since only then is previousFocusedViewHolder cleared. Example: focus moving
     * from row 2 to row 5 first stores row 2's holder, then clears it and colors row 5 with
     * #e8004d.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int pos) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * On a gain it shifts the two positions. On a loss it remembers the holder, so the next gain
     * can clear it.
     */
    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int pos) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = pos;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterHideFilmsCategory.ViewHolder holder, int position) {
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d("TAG", "onFocusChange: " + hasFocus);
            //Check for item focus change and current status
            updateFocusPositions(holder, hasFocus, position);
            startFocusAnimation(holder, hasFocus, position);
        });

        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Names match ignoring case, so "Bhajan" in the hide list checks a "bhajan" row. A
        // repeated hidden name just sets the box again.
        for (String hiddenName : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(hiddenName)) {
                holder.cbHide.setChecked(true);
            }
        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The box is flipped first, and the listener gets the new state as isHide, so
                // going from checked to unchecked sends false. listener must be set before any
                // tap, since it is called without a null check.
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                    listener.onClick(position, arrayList.get(position), false);
                } else {
                    holder.cbHide.setChecked(true);
                    listener.onClick(position, arrayList.get(position), true);
                }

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
        // One view type per position, so a holder is only reused for its own row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox cbHide;


        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            cbHide = view.findViewById(R.id.cbHide);
        }
    }

    public interface OnClickListener {
        public void onClick(int position, MDFilmCategory category, boolean isHide);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}

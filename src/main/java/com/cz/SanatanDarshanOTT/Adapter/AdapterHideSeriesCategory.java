/*
 * Lists film categories, each row showing the category name and a checkbox that is ticked when the
 * name matches, ignoring case, an entry of the hidden-names list passed in. Tapping a row flips
 * its checkbox and hands the position, the category and the new hidden state to the registered
 * OnClickListener, which must be set before any tap because it is used without a null check. Focus
 * changes on a row drive two helpers in order: updateFocusPositions records positions and the
 * holder that lost focus, then startFocusAnimation clears that holder's highlight and paints the
 * newly focused row.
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

public class AdapterHideSeriesCategory extends RecyclerView.Adapter {

    OnClickListener listener;
    int selectedItem = -1;
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    ArrayList<String> arrayListHide = new ArrayList<String>();
    /**
     * Holder of the row that most recently lost focus; it keeps its pink highlight until another
     * row gains focus and clears it.
     */
    private AdapterHideSeriesCategory.ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    public AdapterHideSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AdapterHideSeriesCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide, parent, false);
        // Rows must be focusable, also in touch mode, so that D-pad navigation moves focus onto
        // them and fires the focus listener set in onBindViewHolder.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new AdapterHideSeriesCategory.ViewHolder(view);
    }

    // Delegates to the typed overload below
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AdapterHideSeriesCategory.ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterHideSeriesCategory.ViewHolder holder, int position) {
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                // updateFocusPositions runs first so the position fields are already current when
                // startFocusAnimation logs them.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });

        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Every hidden name is compared, so a category named Kids is ticked if the hidden list
        // holds kids.
        for (String hiddenName : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(hiddenName)) {
                holder.cbHide.setChecked(true);
            }
        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tick is flipped before the listener runs, so the boolean passed always
                // equals the state the user now sees, with true meaning hide.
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

    private void startFocusAnimation(AdapterHideSeriesCategory.ViewHolder viewHolder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);

        if (hasFocus) {
            // Clear the highlight of the previously focused view, if any
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }

            // Highlight the newly focused view
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Example: when focus moves from row 3 to row 5, the loss on row 3 stores its holder, and the
     * gain on row 5 sets previouslyFocusedPos to 3 and currentlyFocusedPos to 5. The two positions
     * are read only by the log line.
     */
    private void updateFocusPositions(AdapterHideSeriesCategory.ViewHolder viewHolder, boolean hasFocus, int position) {
        if (hasFocus) { // This view gained focus
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else { // This view lost focus
            previousFocusedViewHolder = viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        LinearLayout lyCategory;
        CheckBox cbHide;

        public ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            cbHide = itemView.findViewById(R.id.cbHide);
        }
    }

    /**
     * Receives each tap with the row position, its category and the checkbox state after the flip.
     */
    public interface OnClickListener {
        public void onClick(int position, MDFilmCategory category, boolean isHide);
    }
}

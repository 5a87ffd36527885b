/*
 * Shows each theme as a card with its name and a Glide-loaded image, with main_bg as both
 * placeholder and error image. At bind time, the card at selectedItem gets a 4-pixel gold stroke
 * and a visible txtActive label, and the rest get a 2-pixel grey stroke. Clicking a card reports
 * it to the listener, moves selectedItem there and rebinds all cards. Focus events run
 * updateFocusPositions, which stores the card losing focus, and then startFocusAnimation, which
 * turns the focused card's stroke gold and the previous card's back to grey.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.cz.SanatanDarshanOTT.Model.ThemeResponse;
import com.cz.SanatanDarshanOTT.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {


    Context context;
    List<ThemeResponse.Theme> arrayList;
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * Index of the active theme; it starts from the constructor argument and moves on each click.
     */
    int selectedItem = 0;
    OnClickListener listener;

    /**
     * The click handler calls this listener directly, so it has to be set before a card can be
     * clicked.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public ThemeAdapter(Context ctx, List<ThemeResponse.Theme> list, int selectedItem) {
        context = ctx;
        arrayList = list;
        this.selectedItem = selectedItem;
    }

    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            // This resets the stroke color without checking selectedItem. Leaving the active card
            // therefore greys its stroke, while its width of 4 and its txtActive label stay.
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.cardTheme.setStrokeColor(Color.parseColor("#334155"));
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.cardTheme.setStrokeColor(Color.parseColor("#E6B04A"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
        // This only shows txtActive, on gain or loss; hiding it on other cards is left to
        // onBindViewHolder.
        if (selectedItem == position) {
            holder.txtActive.setVisibility(View.VISIBLE);
        }
    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus,
                                      int position) {
        if (hasFocus) {
            // Gain shifts the two positions, which this class only logs; loss records the holder
            // that the next gain repaints.
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder holders = (ViewHolder) holder;
        ThemeResponse.Theme themeResponse = arrayList.get(position);
        ((ViewHolder) holder).txtCategory.setText(themeResponse.getName());

        // R.drawable.main_bg is passed as both placeholder and error for the theme image.
        RequestBuilder<Drawable> themeRequest = Glide.with(((ViewHolder) holder).imgTheme.getContext()).load(themeResponse.getUrl()).placeholder(R.drawable.main_bg);
        themeRequest.error(R.drawable.main_bg).into(((ViewHolder) holder).imgTheme);

        // Styling here depends only on selectedItem, so any rebind also wipes the focus highlight
        // from a non-selected card.
        if (selectedItem == position) {
            // Selected item styling
            holders.cardTheme.setCardBackgroundColor(Color.parseColor("#0F172A"));
            holders.cardTheme.setStrokeWidth(4);
            holders.cardTheme.setStrokeColor(Color.parseColor("#E6B04A"));
            holders.txtActive.setVisibility(View.VISIBLE);
        } else {
            holders.cardTheme.setCardBackgroundColor(Color.parseColor("#0F172A"));
            holders.cardTheme.setStrokeWidth(2);
            holders.cardTheme.setStrokeColor(Color.parseColor("#334155"));
            holders.txtActive.setVisibility(View.GONE);
        }

        holders.cardTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClick is always true from this path.
                listener.onClick(position, arrayList.get(position), true);
                selectedItem = position;
                // Rebinding moves the gold stroke and txtActive from the old active card to the
                // new one.
                notifyDataSetChanged();
            }
        });

        ((ViewHolder) holder).cardTheme.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                updateFocusPositions((ViewHolder) holder, hasFocus, position);
                startFocusAnimation((ViewHolder) holder, hasFocus, position);

            }
        });
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only ever rebound to its own position.
        return position;
    }

    @Override
    public int getItemCount() {
        // arrayList must not be null here.
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategory, txtActive;
        MaterialCardView cardTheme;
        ImageView imgTheme;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardTheme = itemView.findViewById(R.id.cardTheme);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtActive = itemView.findViewById(R.id.txtActive);
            imgTheme = itemView.findViewById(R.id.imgTheme);
        }
    }

    public interface OnClickListener {
        void onClick(int position, ThemeResponse.Theme theme, boolean isClick);
    }


}

/*
 * Lists track labels as radio rows with at most one checked, starting from the position passed to
 * the constructor. A row click is forwarded to its radio button. Checking a radio records the
 * position, reports it through OptionsInterface and rebinds every row, so the old check clears and
 * focus returns to the new choice. Focus events run updateFocusPositions, which remembers the
 * holder losing focus, and then startFocusAnimation, which paints the focused row pink and clears
 * the background of the row left behind.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.VideoPlayActivity;
import com.cz.SanatanDarshanOTT.R;

import java.util.List;

public class SubtitleAudioTrackAdapter extends RecyclerView.Adapter {


    private long mLastClickTime = 0;
    private MCQViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    private final VideoPlayActivity activity;
    OptionsInterface homeInterface;
    /**
     * Index of the checked label, or -1 for none. It is seeded from videoReferPos and changes only
     * when a radio is checked.
     */
    private int selectedPosition = -1;
    public List<String> list;


    public SubtitleAudioTrackAdapter(VideoPlayActivity activity, List<String> list, int videoReferPos, OptionsInterface homeInterface) {
        this.activity = activity;
        this.homeInterface = homeInterface;
        selectedPosition = videoReferPos;
        this.list = list;
        // Ids come from getItemId, which gives the position, so two equal labels get distinct ids.
        setHasStableIds(true);
    }


    @NonNull
    @Override
    public MCQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subtitle_track, parent, false);
        MCQViewHolder holderView = new MCQViewHolder(v);
        // Making the row focusable lets D-pad focus land on it, which drives the focus listener
        // set in onBindViewHolder.
        holderView.lay.setFocusable(true);
        return holderView;
    }

    private void startFocusAnimation(MCQViewHolder holder, boolean hasFocus,
                                     int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lay.setBackground(null);
            }
            holder.lay.setBackgroundColor(Color.parseColor("#e8004d"));
            // Each focus gain sets a new click listener that does the same as the one set at bind
            // time: it forwards the click to the radio button.
            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton.performClick();
                }
            });

        } else {
            // On loss, updateFocusPositions has already stored this holder, so both calls clear
            // the same row.
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lay.setBackground(null);
            }
            if (holder != null) {
                holder.lay.setBackground(null);
            }
        }
        // Re-checks the selected row on every focus event. setChecked on a button that is already
        // checked changes nothing and fires no listener.
        if (selectedPosition == position) {
            holder.radioButton.setChecked(true);
        }
    }

    private void updateFocusPositions(MCQViewHolder holder, boolean hasFocus,
                                      int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = holder;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((MCQViewHolder) holder).lay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                updateFocusPositions((MCQViewHolder) holder, hasFocus, position);
                startFocusAnimation((MCQViewHolder) holder, hasFocus, position);

            }
        });
        String item = list.get(position);
        ((MCQViewHolder) holder).tv_text.setText("" + item);
        // A recycled row still holds the listener of its old position; it must not see the checks
        // below.
        ((MCQViewHolder) holder).radioButton.setOnCheckedChangeListener(null);
        // Binding the selected row also requests focus for it, which after a selection's rebind
        // puts D-pad focus back on the new choice.
        if (selectedPosition == position) {
            ((MCQViewHolder) holder).radioButton.setChecked(true);
            ((MCQViewHolder) holder).lay.requestFocus();
        } else {
            ((MCQViewHolder) holder).radioButton.setChecked(false);

        }
        ((MCQViewHolder) holder).lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MCQViewHolder) holder).radioButton.performClick();
            }
        });
        ((MCQViewHolder) holder).radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // On the UI thread, runOnUiThread runs this block at once rather than queueing
                    // it.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            selectedPosition = position;
                            homeInterface.onClick(position);
                            // The rebind unchecks the old row through the null-listener step
                            // above, so it raises no second callback.
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (list != null && list.size() != 0) {
            return list.size();
        } else return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OptionsInterface {
        /**
         * Receives the index into list of the label that was checked.
         */
        void onClick(Integer position);
    }

    public class MCQViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        public View lay;
        ImageView imgDelete, item_move;
        TextView tv_text;

        public MCQViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.item_option);
            lay = itemView.findViewById(R.id.lay_item);
            tv_text = itemView.findViewById(R.id.tv_text);
        }

    }

}

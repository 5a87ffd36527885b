/*
 * Shows live TV channels as rows of name and image, backed by its own working list that a name
 * filter narrows and then restores from a snapshot taken at construction. Binding picks the image
 * source: the app logo when a channel has no stream icon, otherwise the icon with the logo as
 * thumbnail and fallback. A row tap reports its current position and channel to the registered
 * OnClickListener. A D-pad right press on any row is consumed and reported through
 * onDpadRightClick, so the listener must be set before either happens.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

/**
 * The adapter is its own key listener: each ViewHolder registers it on its row layout, so one
 * onKey handles keys for all rows.
 */
public class AdapterLiveTv extends RecyclerView.Adapter implements View.OnKeyListener {

    OnClickListener listener;
    /**
     * Set to the last tapped position.
     */
    int selectedItem = -1;
    Context context;
    ArrayList<MDLIveTv> dataSet;
    ArrayList<MDLIveTv> FullList;
    /**
     * Source of the app logo that Glide loads as the default and fallback image.
     */
    private String app_logo = "";

    /**
     * dataSet is a copy of the caller's list and the filter rewrites it in place. FullList is a snapshot
     * taken here, so entries added to the caller's list later cannot be found by the filter.
     */
    public AdapterLiveTv(Context context, ArrayList<MDLIveTv> dataSet, String app_logo) {
        this.context = context;
        this.dataSet = new ArrayList<>(dataSet);
        this.FullList = new ArrayList<>(dataSet);
        this.app_logo = app_logo;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AdapterLiveTv.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tv, parent, false);
        return new ViewHolder(view);
    }

    // Delegates to the typed overload below
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AdapterLiveTv.ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterLiveTv.ViewHolder holder, int position) {
        // Positions index dataSet, which holds the currently filtered rows, not the full snapshot.
        MDLIveTv model = dataSet.get(position);
        holder.txtCategory.setText(model.name);

        // With no stream icon, the app logo is shown instead, with app_banner as placeholder and
        // error.
        if (TextUtils.isEmpty(model.stream_icon)) {
            Glide.with(holder.imgLive.getContext())
                    .load(app_logo)
                    .placeholder(R.drawable.app_banner)
                    .error(R.drawable.app_banner)
                    .into(holder.imgLive);
        } else {
            // requestThumbnail, also built from app_logo, is the thumbnail of both iconRequest and
            // fallbackRequest.
            RequestBuilder<Drawable> requestThumbnail = Glide.with(context)
                    .load(app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestBuilder<Drawable> iconRequest = Glide.with(holder.imgLive.getContext())
                    .load(model.stream_icon);
            iconRequest = iconRequest.thumbnail(requestThumbnail);

            RequestBuilder<Drawable> fallbackRequest = Glide.with(holder.imgLive.getContext())
                    .load(app_logo);
            fallbackRequest = fallbackRequest.thumbnail(requestThumbnail);

            // fallbackRequest loads the app logo with app_banner as its error, and becomes
            // iconRequest's error request.
            iconRequest = iconRequest.error(fallbackRequest
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.app_banner));

            iconRequest.into(holder.imgLive);
        }
        // The position is captured at bind time and indexes the filtered list: if a search leaves
        // two rows, tapping the second reports position 1 whatever its place in the full list.
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position, dataSet.get(position));
                selectedItem = position;
            }
        });
    }

    public void requiredFOcus(int position) {
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so holders are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnClickListener {
        public void onClick(int position, MDLIveTv model);

        public void onDpadRightClick();
    }

    /**
     * Callers run a search with getFilter().filter(query), and the results arrive through
     * publishResults.
     */
    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            ArrayList<MDLIveTv> FilteredList = new ArrayList<>();

            // A null or empty query restores every channel in the snapshot.
            if (charSequence == null || charSequence.length() == 0) {
                FilteredList.addAll(FullList);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query, so ' NEWS '
                // becomes 'news' and keeps a channel named Daily News.
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (MDLIveTv channel : FullList) {
                    // Each channel name must be non-null, or toLowerCase throws inside the filter.
                    if (channel.name.toLowerCase().contains(filterPattern)) {
                        FilteredList.add(channel);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = FilteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // dataSet is the adapter's own copy, so the caller's list keeps every entry.
            dataSet.clear();
            dataSet.addAll((ArrayList) filterResults.values);
            // Rebinding every row makes the click handlers capture positions in the new list.
            notifyDataSetChanged();
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgLive;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            // This adapter shows the channel image, while the category adapter that shares this
            // item layout hides it.
            imgLive.setVisibility(View.VISIBLE);
            lyCategory.setOnKeyListener(AdapterLiveTv.this);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of D-pad right is consumed. Its ACTION_UP and all other keys return
        // false, so default focus navigation still handles up, down and left.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    listener.onDpadRightClick();
                    return true;
            }
        }
        return false;
    }
}

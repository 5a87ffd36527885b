/*
 * Shows series as cards with cover images in a RecyclerView, and opens a details screen for the
 * tapped series. Each card loads the series cover, falling back to the app logo and then to a
 * bundled banner. A click starts SeriesDetailsActivity with the series and the playlist-type flag.
 * The filter rebuilds the shown list by case-insensitive name match against a snapshot taken in
 * the constructor.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.cz.SanatanDarshanOTT.Activity.SeriesDetailsActivity;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

/**
 * dataSet is a copy of the caller's list, rewritten in place by the filter. FullList is a copy taken
 * once in the constructor and is the source for every search.
 */
public class AdapterSeries extends RecyclerView.Adapter {
    Context context;
    ArrayList<MDSeries> dataSet;
    ArrayList<MDSeries> FullList;
    /**
     * Forwarded unchanged to SeriesDetailsActivity as the boolean "playerListType" extra.
     */
    private boolean isGeneralTypeCall = false;
    private String app_logo = "";


    public AdapterSeries(ArrayList<MDSeries> arrayList, Context context, String app_logo, boolean isGeneralType) {
        this.context = context;
        this.dataSet = new ArrayList<>(arrayList);
        // Items added to the caller's list after construction are not shown.
        this.FullList = new ArrayList<>(arrayList);
        this.isGeneralTypeCall = isGeneralType;
        this.app_logo = app_logo;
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
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        MDSeries series = dataSet.get(i);
        Log.d("TAG1", "onBindViewHolder: " + series.name.toString());
        holder.txtName.setText("" + series.name.toString());
        // A non-empty cover loads with the loading placeholder. If it fails, the app logo is tried
        // next, and the banner is used when the logo fails or app_logo is empty.
        if (series.cover != null && !series.cover.equalsIgnoreCase("")) {
            RequestBuilder<Drawable> errorRequest = null;
            if (!TextUtils.isEmpty(app_logo)) {
                // The fallback request is built on the adapter's context, not the image view's.
                errorRequest = Glide.with(context).load(app_logo).error(R.drawable.app_banner);
            } else {
                errorRequest = Glide.with(context).load(R.drawable.app_banner);
            }
            RequestBuilder<Drawable> coverRequest = Glide.with(holder.imgItemImage.getContext())
                    .load(series.cover).placeholder(R.drawable.loading);
            coverRequest = coverRequest.error(errorRequest);
            coverRequest.into(holder.imgItemImage);

        } else {
            // With no cover, the app logo is shown directly, or the banner when there is no logo.
            if (!TextUtils.isEmpty(app_logo)) {
                Glide.with(holder.imgItemImage.getContext())
                        .load(app_logo)
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.app_banner)
                        .into(holder.imgItemImage);
            } else {
                Glide.with(holder.imgItemImage.getContext())
                        .load(R.drawable.app_banner)
                        .into(holder.imgItemImage);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent seriesDetails = new Intent(context, SeriesDetailsActivity.class);
                // For this putExtra overload to compile, MDSeries must be Serializable or
                // Parcelable.
                seriesDetails.putExtra("data", series);
                seriesDetails.putExtra("playerListType", isGeneralTypeCall);
                // Needed because startActivity from a non-Activity Context requires a new task.
                seriesDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(seriesDetails);
            }
        });


    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series_card, parent, false);
        return new ViewHolder(v);
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<MDSeries> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(FullList);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (MDSeries item : FullList) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            Filter.FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // This runs on the UI thread and changes the adapter's copy, not the caller's list.
            dataSet.clear();
            dataSet.addAll((ArrayList<MDSeries>)
                    filterResults.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {

        return Searched_Filter;
    }

    @Override
    public int getItemCount() {
        // Reflects the filtered dataSet.
        return dataSet.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ImageView imgItemImage;
        LinearLayout lyItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);

            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }


}

/*
 * Shows a searchable list of films, each with a poster and a name, and opens FilmDetailActivity
 * when one is tapped. Two lists are kept. FullList is fixed at construction, and dataSet is what
 * the rows read. Searched_Filter scans FullList off the main thread, and publishResults replaces
 * dataSet's contents, so each search starts from the complete set rather than from the last
 * result. Posters fall back from the film's icon to app_logo and then to a bundled banner.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.cz.SanatanDarshanOTT.Activity.FilmDetailActivity;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

public class AdapterFilms extends RecyclerView.Adapter<AdapterFilms.ViewHolder> {

    Context context;
    /**
     * Rows shown now; publishResults rewrites this list in place.
     */
    private ArrayList<MDMovies> dataSet;
    /**
     * Unfiltered entries. After the constructor it is only read, as the source for every search.
     */
    private ArrayList<MDMovies> FullList;
    /**
     * Passed unchanged to FilmDetailActivity as the "playerListType" extra.
     */
    private boolean isGeneralTypeCall = false;
    private String app_logo = "";

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtItemPrice, txtNoItems;
        ImageView imgItemImage;
        LinearLayout lyItem;

        public ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }

    public AdapterFilms(Context context, ArrayList<MDMovies> data, String app_logo, boolean playerListType) {
        this.context = context;
        // Both are copies because publishResults clears and refills dataSet. Sharing the caller's
        // list would lose its unfiltered entries.
        this.dataSet = new ArrayList<>(data);
        this.FullList = new ArrayList<>(data);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = playerListType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_films, parent, false);

        return new AdapterFilms.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {

        final MDMovies entry = dataSet.get(listPosition);
        // A null name throws inside this try. The exception is logged, and the row keeps whatever
        // text its view already had.
        try {
            holder.txtName.setText(entry.name.trim().toString());
            Log.d("TAG1", "onBindViewHolder: "+entry.name.trim().toString());
        }
        catch (Exception e)
        {
            Log.d("TAG1", "onBindViewHolder: "+e.getMessage());
        }

        // Without an icon the chain is short: app_logo with the loading drawable and the banner on
        // error, or the banner alone when no logo is set.
        if (TextUtils.isEmpty(entry.stream_icon)) {
            if (!TextUtils.isEmpty(app_logo)) {
                Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.loading)
                        .error(R.drawable.app_banner).into(holder.imgItemImage);
            } else {
                Glide.with(holder.imgItemImage.getContext()).load(R.drawable.app_banner).into(holder.imgItemImage);
            }

        } else {
            // With an icon, the icon request carries the loading drawable. reqBuilder and errorReq
            // hang behind it through error(), and errorReq uses app_logo only when one is set.
            RequestBuilder<Drawable> errorReq;
            if (!TextUtils.isEmpty(app_logo)) {
                errorReq = Glide.with(context).load(app_logo).error(R.drawable.app_banner);
            } else {
                errorReq = Glide.with(context).load(R.drawable.app_banner);
            }


            RequestBuilder<Drawable> thumbnailReq = Glide.with(holder.imgItemImage.getContext()).load(entry.stream_icon).placeholder(R.drawable.loading);
            RequestBuilder<Drawable> reqBuilder = Glide.with(holder.imgItemImage.getContext()).load(app_logo);
            reqBuilder = reqBuilder.error(errorReq);
            thumbnailReq = thumbnailReq.error(reqBuilder);
            // Worked order for a row with both an icon and a logo: stream_icon first; if that
            // fails, app_logo; if that fails, app_logo again through errorReq; and last, the
            // banner.
            thumbnailReq.into(holder.imgItemImage);
        }

        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                // The whole entry goes as the "data" extra, so the detail screen receives the same
                // fields this row was bound from.
                intent.putExtra("data", entry);
                intent.putExtra("playerListType", isGeneralTypeCall);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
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

    private Filter Searched_Filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDMovies> FullSearchList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                FullSearchList.addAll(FullList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDMovies movie : FullList) {
                    if (movie.name != null && movie.name.toLowerCase().contains(filterPattern)) {
                        FullSearchList.add(movie);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = FullSearchList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. dataSet is cleared and refilled rather than reassigned, and
            // then every row is rebound.
            dataSet.clear();
            dataSet.addAll((ArrayList<MDMovies>) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }
}

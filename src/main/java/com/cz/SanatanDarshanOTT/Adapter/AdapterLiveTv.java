package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.m1_2;

import b1.b_2;
import b1.f_2;

import com.bumptech.glide.load.engine.o_2;
import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.R;

import java.util.ArrayList;

/**
 * Channel list with a name filter. Row clicks and D-pad right are passed to listener.
 */
public class AdapterLiveTv extends j0_2 implements View.OnKeyListener {

    OnClickListener listener;
    int selectedItem = -1;
    Context context;
    ArrayList<MDLIveTv> dataSet;
    ArrayList<MDLIveTv> FullList;
    private String app_logo = "";

    /**
     * dataSet is the caller's own list and the filter rewrites it in place. FullList is a snapshot
     * taken here, so entries added to the caller's list later cannot be found by the filter.
     */
    public AdapterLiveTv(Context context, ArrayList<MDLIveTv> dataSet, String app_logo) {
        this.context = context;
        this.dataSet = dataSet;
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
    public void onBindViewHolder(m1_2 holder, int position) {
        onBindViewHolder((AdapterLiveTv.ViewHolder) holder, position);
    }

    public void onBindViewHolder(AdapterLiveTv.ViewHolder holder, int position) {
        MDLIveTv model = dataSet.get(position);
        holder.txtCategory.setText(model.name);

        // With no stream icon, the app logo is shown instead, with app_banner passed to both i and
        // e.
        if (TextUtils.isEmpty(model.stream_icon)) {
            ((f_2) ((f_2) b_2.f(holder.imgLive.getContext())
                    .f(app_logo)
                    .i(R.drawable.app_banner))
                    .e(R.drawable.app_banner))
                    .u(holder.imgLive);
        } else {
            // requestThumbnail, also built from app_logo, is set as c0 on both iconRequest and
            // fallbackRequest.
            f_2 requestThumbnail = (f_2) b_2.f(context)
                    .f(app_logo)
                    .d(o_2.a);

            f_2 iconRequest = b_2.f(holder.imgLive.getContext())
                    .f(model.stream_icon);
            iconRequest.c0 = requestThumbnail;

            f_2 fallbackRequest = b_2.f(holder.imgLive.getContext())
                    .f(app_logo);
            fallbackRequest.c0 = requestThumbnail;

            // fallbackRequest loads the app logo with app_banner passed to e, and becomes
            // iconRequest's d0.
            iconRequest.d0 = (f_2) ((f_2) fallbackRequest
                    .d(o_2.a))
                    .e(R.drawable.app_banner);

            iconRequest.u(holder.imgLive);
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. listener must be set first because
                // it is used without a null check.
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

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnClickListener {
        public void onClick(int position, MDLIveTv model);

        public void onDpadRightClick();
    }

    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            ArrayList<MDLIveTv> FilteredList = new ArrayList<>();

            // A null or empty query restores every entry from FullList.
            if (charSequence == null || charSequence.length() == 0) {
                FilteredList.addAll(FullList);
            } else {
                // The query is trimmed and both sides are lowercased, so " News " matches "Daily
                // NEWS". A query of only spaces trims to empty and matches every name.
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (MDLIveTv s : FullList) {
                    if (s.name.toLowerCase().contains(filterPattern)) {
                        FilteredList.add(s);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = FilteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing dataSet also empties the caller's list, because both refer to the same
            // object.
            dataSet.clear();
            dataSet.addAll((ArrayList) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public class ViewHolder extends m1_2 {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgLive;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            imgLive.setVisibility(View.VISIBLE);
            // Every row uses this adapter as its key listener.
            lyCategory.setOnKeyListener(AdapterLiveTv.this);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of D-pad right is consumed. Its ACTION_UP and all other keys return
        // false and keep their default handling.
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

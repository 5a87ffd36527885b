/*
 * Binds movies or series into item_home rows, each showing a name and a Glide-loaded image that
 * falls back to the app logo and then to ic_launcher. The movie list wins whenever it is non-null
 * and non-empty, for both the count and the binding; otherwise the series list is used. Each focus
 * event first goes to updateFocusPositions, which remembers the holder that lost focus. It then
 * goes to startFocusAnimation, which uses that holder to repaint the row left behind and
 * highlights the new one. Clicks hand the position and its item to the listener and record
 * selectedItem, and clearFocus drops all of that tracking and rebinds every row.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDSeries;
import com.cz.SanatanDarshanOTT.R;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter {


    Context context;
    OnClickListener listener;
    /**
     * Holder whose row last lost focus. It is written only on focus loss in updateFocusPositions,
     * read by startFocusAnimation and clearFocus, and null until the first loss.
     */
    private ViewHolder previousFocusedViewHolder = null;


    /**
     * Each constructor fills just one of these two lists, so the other stays null.
     */
    public List<MDMovies> moviesList;
    public List<MDSeries> seriesList;
    /**
     * These move only on focus gain, with current becoming previous. Inside this class they are
     * only logged, and clearFocus resets both to -1.
     */
    public int previouslyFocusedPos = 0;
    public int currentlyFocusedPos = 0;
    private String app_logo;


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public HomeItemAdapter(Context ctx, List<MDMovies> moviesList, String app_logo, OnClickListener listener) {
        this.context = ctx;
        this.moviesList = moviesList;
        this.app_logo = app_logo;
        this.listener = listener;
    }

    /**
     * Series constructor; it leaves moviesList null, so binding and counting fall through to
     * seriesList.
     */
    public HomeItemAdapter(Context ctx, List<MDSeries> seriesList, String app_logo,int selectedItem, OnClickListener listener) {
        this.context = ctx;
        this.seriesList = seriesList;
        this.app_logo = app_logo;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(v);
    }
    /**
     * Position of the last clicked row, or -1 for none. Clicks set it without rebinding, and
     * clearFocus puts it back to -1.
     */
    int selectedItem = -1;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).lyItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus moves from row A to row B, A's loss event runs first and stores A as
                // previousFocusedViewHolder, so B's gain event can repaint A.
                updateFocusPositions((ViewHolder) holder, hasFocus, position);
                startFocusAnimation((ViewHolder) holder, hasFocus, position);

            }
        });

        // A recycled holder may still carry the pink highlight, so every row except the selected
        // one is reset to white with black text. The selected row keeps whatever colors it already
        // has.
        if (selectedItem != position) {
            ((ViewHolder)holder).lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            ((ViewHolder)holder).txtName.setTextColor(Color.parseColor("#000000"));
        }

        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;

        // An empty movie list falls through to seriesList. getItemCount returns 0 when both lists
        // are empty or null, so binding is never reached with nothing to show.
        if (moviesList != null && moviesList.size() != 0) {
            MDMovies movie = moviesList.get(position);
            ((ViewHolder)holder).txtName.setText(movie.name);
            // With no icon URL, only the app logo request is made, with R.drawable.ic_launcher
            // passed to both placeholder and error.
            if (TextUtils.isEmpty(movie.stream_icon)) {
                Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher).into(((ViewHolder) holder).imgItemImage);
            } else {
                // The app logo is used as thumbnail and as error fallback
                RequestBuilder<Drawable> thumbRequest = Glide.with(context).load(app_logo).diskCacheStrategy(cacheStrategy);
                RequestBuilder<Drawable> iconRequest = Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(movie.stream_icon);

                // Load order: the app logo shows as a thumbnail while the icon loads. If the icon
                // fails, errorRequest loads the logo again, and if that also fails, ic_launcher is
                // shown.
                iconRequest.thumbnail(thumbRequest);
                RequestBuilder<Drawable> errorRequest = Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(app_logo);
                errorRequest.thumbnail(thumbRequest);

                iconRequest.error(errorRequest.diskCacheStrategy(cacheStrategy).error(R.drawable.ic_launcher));
                iconRequest.into(((ViewHolder) holder).imgItemImage);
            }

            ((ViewHolder)holder).lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the MDMovies as an Object. selectedItem is set afterwards
                    // but nothing is rebound, so the row's colors follow it only on a later bind
                    // or focus event.
                    listener.onClick(position, moviesList.get(position));
                    selectedItem = position;
                }
            });
        } else {
            MDSeries series = seriesList.get(position);
            ((ViewHolder)holder).txtName.setText(series.name);
            if (TextUtils.isEmpty(series.cover)) {
                Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher).into(((ViewHolder) holder).imgItemImage);
            } else {
                // The app logo is used as thumbnail and as error fallback
                RequestBuilder<Drawable> thumbRequest = Glide.with(context).load(app_logo).diskCacheStrategy(cacheStrategy);
                RequestBuilder<Drawable> iconRequest = Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(series.cover);

                iconRequest.thumbnail(thumbRequest);
                RequestBuilder<Drawable> errorRequest = Glide.with(((ViewHolder) holder).imgItemImage.getContext()).load(app_logo);
                errorRequest.thumbnail(thumbRequest);

                iconRequest.error(errorRequest.diskCacheStrategy(cacheStrategy).error(R.drawable.ic_launcher));
                iconRequest.into(((ViewHolder) holder).imgItemImage);
            }

            ((ViewHolder)holder).lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position, seriesList.get(position));
                    selectedItem = position;
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses holders only within a type,
        // so a holder is only ever rebound to the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // Same precedence as binding: movies first, then series, else 0 for null or empty lists.
        if (moviesList != null && moviesList.size() != 0) {
            return moviesList.size();
        } else if (seriesList != null && seriesList.size() != 0) {
            return seriesList.size();
        } else {
            return 0;
        }
    }

    /**
     * Repaints only the last holder that lost focus, then rebinds all rows. With selectedItem now
     * -1, the bind's reset branch whitens every row, including one that was selected.
     */
    public void clearFocus() {
        if (previousFocusedViewHolder != null) {
            previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
        }
        selectedItem = -1; // Reset selected item
        previouslyFocusedPos = -1; // Reset previously focused position
        currentlyFocusedPos = -1; // Reset currently focused position
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgItemImage;
        LinearLayout lyItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
            lyItem = itemView.findViewById(R.id.lyItem);
            imgItemImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focus gain repaints the row that last lost focus to white/black, unless it is the selected
     * row, and highlights this one. It also swaps in a click listener that picks the list when the
     * click happens. Focus loss repaints nothing here.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            // getAdapterPosition gives -1 for a holder that is no longer bound. When nothing is
            // selected that equals selectedItem, so such a holder is left unpainted.
            if (previousFocusedViewHolder != null && previousFocusedViewHolder.getAdapterPosition() != selectedItem) {
                previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));

            holder.lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moviesList != null && moviesList.size() != 0) {
                        listener.onClick(position, moviesList.get(position));
                        selectedItem = position;
                    } else {
                        listener.onClick(position, seriesList.get(position));
                        selectedItem = position;
                    }
                }
            });
        }
        // This runs on loss as well as on gain, so a selected row that loses focus is painted pink
        // again straight away.
        if (selectedItem == position) {
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus,
                                      int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    /**
     * item is an MDMovies or an MDSeries, depending on which list backs the adapter, so callers
     * must cast it.
     */
    public interface OnClickListener {
        void onClick(int position, Object item);
    }
}

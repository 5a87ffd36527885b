/*
 * Lists playlists in a RecyclerView for the chosen playlist screen, and records the user's choice
 * before handing control on. Each row shows the playlist name and the app logo, and gets a
 * highlight when it has focus. A click saves the playlist type, position and id in SharedPrefs. A
 * "general" playlist then passes its URL to the caller's OnClickListener. Any other playlist goes
 * through getQueryMap, which saves the server base, URL and credentials and then closes the
 * hosting Activity. The filter rebuilds the displayed list from a snapshot taken in the
 * constructor.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.SanatanDarshanOTT.Model.MDUserData;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Constant;
import com.cz.SanatanDarshanOTT.Utlis.SharedPrefs;
import com.cz.SanatanDarshanOTT.Utlis.UrlUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;

public class AdapterPlayList extends RecyclerView.Adapter {
    Context context;
    ArrayList<MDUserData> arrayList;
    /**
     * Copy of the constructor list, taken once and used as the source for every search. arrayList
     * is the caller's own list, so publishResults clears and refills that list.
     */
    ArrayList<MDUserData> FullList;
    OnClickListener onClickListener;
    private String app_logo = "";
    /**
     * Loaded from the saved "playListPosition", or -1 when none is saved. A click overwrites it,
     * and startFocusAnimation compares it with a row position to show the check mark.
     */
    int selectedItem;
    /**
     * These three fields are written by updateFocusPositions. startFocusAnimation resets the
     * holder stored here to the unfocused colors when another row gains focus.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * performFiltering sets this to true for a null or empty query and to false otherwise.
     * onViewAttachedToWindow reads it.
     */
    private boolean isSearchApplied = false;
    private RecyclerView recyclerView;

    public AdapterPlayList(Context context, ArrayList<MDUserData> arrayList, String app_logo, OnClickListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.FullList = new ArrayList<>(arrayList);
        onClickListener = callback;
        this.app_logo = app_logo;
        selectedItem = SharedPrefs.getInt(context, "playListPosition", -1);
    }

    /**
     * Focused rows get the highlight background with white text. Unfocused rows get a white
     * background with black text.
     */
    private void applyFocusState(ViewHolder holder, boolean isFocused) {
        if (isFocused) {
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txtName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView never reuses a holder built for
        // one position at another position. onCreateViewHolder ignores viewType.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Routes the raw-typed adapter call to the typed overload. The cast holds because
        // onCreateViewHolder only creates this ViewHolder.
        onBindViewHolder((ViewHolder) holder, i);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((ViewHolder) holder);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        MDUserData item = arrayList.get(i);
        holder.txtName.setText(item.playlistName);
        // Every row loads the same app_logo rather than a per-playlist image, with laxy_main as
        // both placeholder and error image.
        Glide.with(holder.img_1.getContext())
                .load(app_logo)
                .placeholder(R.drawable.laxy_main)
                .error(R.drawable.laxy_main)
                .into(holder.img_1);


        // Apply focus state once for this position
        applyFocusState(holder, holder.itemView.hasFocus());

        // Add a focus listener to update state as focus changes
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> applyFocusState(holder, hasFocus));

        // Set click listener to handle item selection
        holder.layItem.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, because
            // filtering can move the item.
            int adapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION is returned when the holder has been removed or its data is pending a
            // layout pass, so the click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return;

            MDUserData clickedItem = arrayList.get(adapterPosition);
            // Save common data
            SharedPrefs.save(context, "playerListType", clickedItem.getPlaylist_type());
            SharedPrefs.save(context, "playListPosition", adapterPosition);
            SharedPrefs.save(context, "playListId", clickedItem.id);

            // Update the selected item position
            selectedItem = adapterPosition;

            // Show a toast for the selected playlist
            Toast.makeText(context, "Playlist " + (adapterPosition + 1) + " selected", Toast.LENGTH_SHORT).show();

            // A null playlist type fails this check and takes the getQueryMap branch.
            if ("general".equals(clickedItem.getPlaylist_type())) {
                // Handle "general" type
                SharedPrefs.save(context, Constant.LAST_SELECTED_PLAYLIST_ID, clickedItem.id);
                SharedPrefs.save(context, "base", clickedItem.getPlaylistUrl());
                SharedPrefs.save(context, "url", clickedItem.getPlaylistUrl());
                // The name goes out lowercased with each space replaced by an underscore, so "My
                // List" becomes "my_list".
                onClickListener.onClick(clickedItem.getPlaylistUrl(),
                        clickedItem.playlistName.toLowerCase().replace(" ", "_"),
                        clickedItem.id);
            } else {
                // Handle other types
                getQueryMap(clickedItem.playlistUrl, clickedItem.id);
            }

        });
        // The check mark follows LAST_SELECTED_PLAYLIST_ID, which both click branches write.
        if (SharedPrefs.getInt(context, Constant.LAST_SELECTED_PLAYLIST_ID, -1) == item.id) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelected.setVisibility(View.GONE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // Makes the clickable row focusable so it can take focus and be clicked from a D-pad.
        holder.layItem.setFocusable(true);
        return holder;
    }

    /**
     * On focus gain, this resets the last stored holder and highlights this one. It also installs
     * a click listener that uses the position passed in at call time, not the holder's current
     * position. It only ever shows the check mark, never hides it.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {

            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDUserData model = arrayList.get(position);
                    SharedPrefs.save(context, "playerListType", model.getPlaylist_type());
                    Toast.makeText(context, "Playlist " + (position + 1) + " selected", Toast.LENGTH_SHORT).show();
                    SharedPrefs.save(context, "playListPosition", position);
                    SharedPrefs.save(context, "playListId", model.id);
                    selectedItem = position;
                    // Unlike the bind-time listener, this checks for an empty type before
                    // comparing it with "general".
                    if (!TextUtils.isEmpty(model.getPlaylist_type()) && model.getPlaylist_type().equals("general")) {
                        SharedPrefs.save(context, "base", model.getPlaylistUrl());
                        SharedPrefs.save(context, "url", model.getPlaylistUrl());
                        onClickListener.onClick(model.getPlaylistUrl(), model.playlistName.toLowerCase().replace(" ", "_"), model.id);
                    } else {
                        getQueryMap(model.playlistUrl, model.id);
                    }
                }
            });

        }
        if (selectedItem == position) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On focus gain, the old current position moves into previouslyFocusedPos. On focus loss, the
     * holder is remembered so the next focused row can reset its colors.
     */
    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    /**
     * This stores the connection settings taken from the playlist URL and then closes the hosting
     * Activity with RESULT_OK. Every save happens before finish(), so the caller can read them on
     * return. A null, empty or malformed URL stores nothing and leaves the Activity open.
     */
    public void getQueryMap(String url, int id) {
        try {
            // The URL object is built only to validate the text; a malformed URL throws and the
            // method returns early.
            new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = Uri.parse("" + url);
        String host = uri.getAuthority();
        String path = uri.getPath();
        String proto = uri.getScheme();
        Set<String> args = uri.getQueryParameterNames();
        // getQueryParameter returns null when a parameter is absent, and the string concatenation
        // below then stores the text "null".
        String userName = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");
        // Saved first so the check mark in onBindViewHolder follows this playlist.
        SharedPrefs.save(context, Constant.LAST_SELECTED_PLAYLIST_ID, id);

        String urlNew = UrlUtils.extractBaseUrl(url);
        String result = urlNew.replace("get.php", "");
        Log.e("data", "" + UrlUtils.extractBaseUrl(result));

        SharedPrefs.save(context, "url", result + "player_api.php?username=" + userName + "&password=" + password);
        // Logs the built URL with the password masked.
        Log.e("data", result + "player_api.php?username=" + userName + "&password=***");
        SharedPrefs.save(context, "base", result + "");
        SharedPrefs.save(context, "username", userName + "");
        SharedPrefs.save(context, "password", password + "");

        Constant.clearConstantData();
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int positionNew = 0;
        if (!isSearchApplied) positionNew = holder.getAbsoluteAdapterPosition();
    }

    @Override
    public int getItemCount() {
        // Counts the current filtered contents, not FullList.
        return arrayList.size();
    }

    // Showing Searched Data with filter

    private Filter Searched_Filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<MDUserData> filteredList = new ArrayList<>();

            if (TextUtils.isEmpty(charSequence)) {
                isSearchApplied = true;
            } else isSearchApplied = false;
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(FullList);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (MDUserData item : FullList) {
                    if (item.playlistName.toLowerCase().contains(filterPattern)) {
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
            // Runs on the UI thread. notifyDataSetChanged rebinds every row, since position-based
            // ids and view types give no finer diff.
            arrayList.clear();
            arrayList.addAll((ArrayList<MDUserData>)
                    filterResults.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {

        return Searched_Filter;
    }

    /**
     * layItem holds the click listener and focusability, lyItem holds the focus colors, and
     * tvSelected is the check mark.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layItem;
        TextView txtName;
        ImageView img_1;
        View lyItem;
        View tvSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layItem = itemView.findViewById(R.id.layItem);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            img_1 = itemView.findViewById(R.id.img_1);
            tvSelected = itemView.findViewById(R.id.tvSelected);
        }
    }

    /**
     * Called only for "general" playlists, with the playlist URL, the underscored lowercase name
     * and the id.
     */
    public interface OnClickListener {
        public void onClick(String url, String playlistName, Integer id);
    }
}

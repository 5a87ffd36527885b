/*
 * Lists a series' episodes by title and, on a tap, opens VideoPlayActivity to play that episode.
 * The caller's list is kept as given, not copied, and is read by position both to bind a row and
 * to build its click. Each row's listener captures the MDEpisode it was bound with, so the intent
 * is built from the episode that row shows.
 */
package com.cz.SanatanDarshanOTT.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.SanatanDarshanOTT.Activity.VideoPlayActivity;
import com.cz.SanatanDarshanOTT.Model.MDEpisode;
import com.cz.SanatanDarshanOTT.R;
import com.cz.SanatanDarshanOTT.Utlis.Utils;

import java.util.ArrayList;

public class AdapterEpisode extends RecyclerView.Adapter<AdapterEpisode.ViewHolder> {

    Utils utils = new Utils();

    Context context;
    ArrayList<MDEpisode> arrayList;

    public AdapterEpisode(Context context, ArrayList<MDEpisode> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDEpisode episode = arrayList.get(position);
        // The title passes through nullChecker before display, and the empty-string prefix makes
        // the argument to setText a String.
        holder.txtName.setText("" + utils.nullChecker(episode.title));

        holder.lyEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // The extension goes out with a leading dot, so a container_extension of "mp4" is
                // sent as ".mp4".
                intent.putExtra("extension", "." + episode.container_extension);
                // The same id goes out twice: under "streamId" as text, and under "stream_id" as
                // the int the player reads (an M3U episode has no numeric id: its number then).
                intent.putExtra("streamId", episode.id);
                // Worked example: an id of "4021" sends 4021, and a non-numeric id sends
                // episode_num instead.
                intent.putExtra("stream_id", TextUtils.isDigitsOnly(episode.id) ? Integer.parseInt(episode.id) : episode.episode_num);
                intent.putExtra("videoType", "series");
                // Joining with an empty string sends direct_source as text, so a null value
                // arrives as the four letters "null".
                intent.putExtra("direct_source", episode.direct_source + "");
                // context may not be an Activity, and starting an activity from another kind of
                // context without this flag can throw.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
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
        // Each position is its own view type, so RecyclerView only reuses a holder for the row it
        // was made for. onCreateViewHolder ignores viewType.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout lyEpisode;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            lyEpisode = view.findViewById(R.id.lyEpisode);
        }
    }
}

/*
 * Binds a list of YoutubeDataModel items to RecyclerView rows that show a title and a thumbnail.
 * onCreateViewHolder inflates youtube_post_layout and caches its two views in YoutubePostHolder.
 * onBindViewHolder fills them for a position and hands the item to the holder, so a tap reports
 * that item to the caller's listener.
 */
package com.velravia.livenewsgujarati.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velravia.livenewsgujarati.R;
import com.velravia.livenewsgujarati.interfaces.OnItemClickListener;
import com.velravia.livenewsgujarati.models.YoutubeDataModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoPostAdapter extends RecyclerView.Adapter<VideoPostAdapter.YoutubePostHolder>{

    /**
     * The list is held by reference, not copied. The row count is read from it on every call, so
     * it must not be null.
     */
    private ArrayList<YoutubeDataModel> dataSet;
    private Context mContext=null;
    private final OnItemClickListener listener;

    public VideoPostAdapter(Context context, ArrayList<YoutubeDataModel> dataSet, OnItemClickListener listener) {
        this.dataSet = dataSet;
        mContext = context;
        this.listener=listener;
    }

    @Override
    public int getItemCount()
    {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(YoutubePostHolder holder, int position)
    {
        TextView videoTitle=holder.titleView;
        ImageView imageView= holder.thumbView;
        YoutubeDataModel ytd=dataSet.get(position);
        videoTitle.setText(ytd.getTitle());
        holder.bind(dataSet.get(position), listener);
        // Picasso loads the thumbnail URL asynchronously and sets the image into the view once it
        // arrives.
        Picasso.with(mContext).load(ytd.getThumbnail()).into(imageView);
    }

    @Override
    public YoutubePostHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.youtube_post_layout,parent,false);
        return new YoutubePostHolder(v);
    }
    public static class YoutubePostHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        ImageView thumbView;
        public YoutubePostHolder(View itemView)
        {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            this.thumbView = (ImageView) itemView.findViewById(R.id.ImageThumb);

        }
        /**
         * Replaces the click listener on every bind, so a recycled row reports the item it now
         * shows rather than the one it first held.
         */
        public void bind(final YoutubeDataModel model, final OnItemClickListener clickListener)
        {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(model);
                }
            });
        }
    }
}

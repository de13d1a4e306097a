/*
 * Shows the videos of one playlist in a RecyclerView and opens DetailsActivity for a tapped one.
 * onCreateView sets up the list with an empty data set and starts RequestYoutubeAPI. That task
 * fetches one page of the playlist on a background thread, using the "lstID" extra from the host
 * activity's intent. Back on the main thread, the JSON text is parsed into YoutubeDataModel items
 * and a new adapter replaces the empty one. A missing activity or extras, a network error or a
 * body that is not JSON leaves the list as it was.
 */
package com.velravia.livenewsgujarati.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velravia.livenewsgujarati.DetailsActivity;
import com.velravia.livenewsgujarati.R;
import com.velravia.livenewsgujarati.adapters.VideoPostAdapter;
import com.velravia.livenewsgujarati.interfaces.OnItemClickListener;
import com.velravia.livenewsgujarati.models.YoutubeDataModel;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelFragment extends Fragment
{
    private VideoPostAdapter adapter=null;
    private RecyclerView mList_videos = null;
    /**
     * Starts empty so initList can run before any data arrives; handleResponse reassigns it.
     */
    private ArrayList<YoutubeDataModel> mListData = new ArrayList<>();

    /**
     * Builds a new adapter on every call. A tapped item is sent to DetailsActivity as an extra
     * keyed by the class's toString text, such as "class " followed by the full YoutubeDataModel
     * name.
     */
    private void initList(ArrayList<YoutubeDataModel> list)
    {
        mList_videos.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoPostAdapter(getActivity(), list,new OnItemClickListener() {
            @Override
            public void onItemClick(YoutubeDataModel item) {

                Intent intent= new Intent(getActivity(),DetailsActivity.class);
                intent.putExtra(YoutubeDataModel.class.toString(),item);
                startActivity(intent);
            }
        });
        mList_videos.setAdapter(adapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The list gets its adapter before the request starts, so it is already set up while the
        // request is pending.
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        mList_videos = (RecyclerView) view.findViewById(R.id.mList_videos);
        initList(mListData);

        new RequestYoutubeAPI().execute();
        return view;
    }
    /**
     * Keeps only items whose snippet.resourceId.kind is "youtube#video", taking title,
     * description, publishedAt, the high thumbnail URL and resourceId.videoId. Any JSONException,
     * such as a snippet lacking "title" or "thumbnails.high", ends the loop, and the items parsed
     * before it are returned. Example: items [video A, item whose snippet has no resourceId, video
     * B] give [A, B]. A response without "items" gives an empty list.
     */
    public ArrayList<YoutubeDataModel> parseVideoListFromResponse(JSONObject response)
    {
        ArrayList<YoutubeDataModel> _channelVideosList = new ArrayList<YoutubeDataModel>();
        if(response.has("items"))
        {
            try
            {
                JSONArray itemsArray = response.getJSONArray("items");
                for(int i=0; i<itemsArray.length(); i++)
                {
                    JSONObject item = itemsArray.getJSONObject(i);
                    if(item.has("id"))
                    {
                        String videoId = "";
                        JSONObject resourceId = null;
                        JSONObject snippet = item.getJSONObject("snippet");
                        if(snippet.has("resourceId"))
                        {
                            resourceId = snippet.getJSONObject("resourceId");
                            videoId = resourceId.getString("videoId");
                        }

                        if(resourceId!=null && resourceId.has("kind"))
                        {
                            if(resourceId.getString("kind").equals("youtube#video"))
                            {
                                YoutubeDataModel ytd=new YoutubeDataModel();
                                String title=snippet.getString("title");
                                String desc=snippet.getString("description");
                                String time=snippet.getString("publishedAt");
                                JSONObject thumbnail=snippet.getJSONObject("thumbnails");
                                JSONObject high=thumbnail.getJSONObject("high");
                                String url=high.getString("url");

                                ytd.setTitle(title);
                                ytd.setDescription(desc);
                                ytd.setPublishedAt(time);
                                ytd.setThumbnail(url);
                                ytd.setVideo_id(videoId);
                                _channelVideosList.add(ytd);

                            }
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return _channelVideosList;
    }

    /**
     * doInBackground runs the request off the main thread. onPostExecute then runs handleResponse
     * on the main thread, where views may be changed.
     */
    private class RequestYoutubeAPI extends AsyncTask<Void, Void, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return requestPlaylist(params);
        }

        @Override
        protected void onPostExecute(String result) {
          handleResponse(result);
        }
        /**
         * Asks for up to 50 items, the first page only, of the "lstID" playlist; the base address
         * can be overridden with the "youtube.api" system property. Returns the body as text, or
         * null when there is no activity, no extras or the request throws IOException.
         */
        protected String requestPlaylist(Void... params){

            HttpClient httpClient = new DefaultHttpClient();
            Bundle bundle;
            if(getActivity()!=null)
                bundle=getActivity().getIntent().getExtras();
            else
                bundle=null;
            if(bundle!=null) {
                String playlistId = bundle.getString("lstID");
                String url= System.getProperty("youtube.api", "https://www.googleapis.com") + "/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=" + playlistId + "&key=YOUR_API_KEY";
                HttpGet httpGet = new HttpGet(url);

                // The API key is left out of the log
                Log.e("URL",url.substring(0, url.indexOf("&key=")));

                try {
                    HttpResponse resp = httpClient.execute(httpGet);
                    return EntityUtils.toString(resp.getEntity());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The client is shut down in finally, so its connections are released on both
                    // success and failure.
                    httpClient.getConnectionManager().shutdown();
                }
            }

            return null;
        }
        /**
         * A null response does nothing. Otherwise the parsed list replaces mListData and a new
         * adapter is set. A body that is not JSON only prints the exception and leaves the list as
         * it was.
         */
        protected void handleResponse(String response)
        {
            super.onPostExecute(response);
            if(response!=null) {
                JSONObject responseObj = null;
                try {
                    responseObj = new JSONObject(response);
                    Log.e("response",responseObj.toString());
                    mListData = parseVideoListFromResponse(responseObj);
                    initList(mListData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

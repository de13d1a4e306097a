/*
 * Mutable holder for one playlist video, filled by setters; Serializable so a whole instance can
 * ride in an Intent extra to DetailsActivity.
 */
package com.velravia.livenewsgujarati.models;

import java.io.Serializable;

/**
 * One video of a playlist. Serializable, so it can be passed to DetailsActivity in an Intent.
 */
public class YoutubeDataModel implements Serializable {
    /**
     * Shown as the row text on the videos screen and as the first line of DetailsActivity.
     */
    private String title;
    private String description;
    private String publishedAt;
    private String thumbnail;
    private String video_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Raw publishedAt text from the API, which DetailsActivity shows unchanged, as AppTest checks.
     */
    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}

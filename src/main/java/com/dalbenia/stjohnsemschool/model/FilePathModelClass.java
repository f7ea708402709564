/*
 * Pairs one attachment's name and path with the views of the row that shows it: a progress bar, a
 * download icon, an image, a video view and an ExoPlayer view. Every field has a plain getter and
 * setter except downloaded, which can only be set. All references start out null until a caller
 * fills them.
 */
package com.dalbenia.stjohnsemschool.model;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * One attachment row of the digital library: the file it names and the views of its row.
 */
public class FilePathModelClass {
    private String fileName;
    private String filePath;
    /**
     * Kept apart from fileName, so the label shown can differ from the stored name.
     */
    private String displayFileName;
    private ProgressBar pBar;
    private ImageView downloadImage;
    private ImageView image;
    private VideoView videoView;
    private SimpleExoPlayerView playerView;
    /**
     * Starts false and has no getter in this class; setDownloaded is its only access.
     */
    private boolean downloaded;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDisplayFileName() {
        return displayFileName;
    }

    public void setDisplayFileName(String displayFileName) {
        this.displayFileName = displayFileName;
    }

    public ProgressBar getpBar() {
        return pBar;
    }

    public void setpBar(ProgressBar pBar) {
        this.pBar = pBar;
    }

    public ImageView getDownloadImage() {
        return downloadImage;
    }

    public void setDownloadImage(ImageView downloadImage) {
        this.downloadImage = downloadImage;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public SimpleExoPlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(SimpleExoPlayerView playerView) {
        this.playerView = playerView;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}

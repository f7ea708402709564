/*
 * Binds a list of digital library books to RecyclerView rows. Each row shows a cover, name,
 * language and description, and splits the book's attachments into a media strip (videos and
 * images) and a file list. Each attachment becomes a FilePathModelClass, and displayListItem
 * stores that row's progress bar, icons, image, VideoView and player view on it, so the click
 * handlers, downloadFiles and DownloadFileAsync can later change the row through the model alone.
 * Tapping a file or image opens the local copy in the HandBook folder under Utility.getStorageDir
 * if it is there, or else starts a background download into that folder. Videos stream from their
 * remote path in an ExoPlayer, and the underlined link opens the book's web URL. Every place that
 * looks up the local copy repeats the same naming rule, so they all resolve to one file.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.folioreader.FolioReader;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.ViewFileFromUrlActivity;
import com.dalbenia.stjohnsemschool.model.DigitalDocumentFileModel;
import com.dalbenia.stjohnsemschool.model.DigitalDocumentModel;
import com.dalbenia.stjohnsemschool.model.FilePathModelClass;
import com.dalbenia.stjohnsemschool.utils.Constants;
import com.dalbenia.stjohnsemschool.utils.Filename;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DigitalLibraryAdapter extends RecyclerView.Adapter<DigitalLibraryAdapter.ViewHolder> {

    private static final String TAG = DigitalLibraryAdapter.class.getName();
    /**
     * Used for inflating, Glide loads, toasts and starting activities. Each intent started through
     * it carries FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Kept by reference, so getItemCount and onBindViewHolder read whatever the caller's list
     * holds at the time. The caller must notify the adapter after changing it.
     */
    private ArrayList<DigitalDocumentModel> mDigitalLibraryList;

    public DigitalLibraryAdapter(Context context, Activity currentActivity,
                                 ArrayList<DigitalDocumentModel> digitalLibraryList) {
        this.mContext = context;
        this.activity = currentActivity;
        this.mDigitalLibraryList = digitalLibraryList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.digital_library_items, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Handles taps on an image or file row. The tapped view's tag is the index into filePathList,
     * set by displayListItem, so the tag and the list must come from the same displayListItem
     * call. If the local copy exists it is opened at once. Otherwise the row's download icon gives
     * way to its progress bar and, with a connected network, DownloadFileAsync fetches the file.
     */
    private void downloadFiles(View v, ArrayList<FilePathModelClass> filePathList) {
        FilePathModelClass mFileModel = filePathList.get(Integer.parseInt(v.getTag().toString().trim()));

        String fileName = mFileModel.getFileName();
        String filePathName = mFileModel.getFilePath();
        String ext = new Filename(filePathName, '/', '.').extension();

        // Local copies are named with the path's extension when the name has none. For example,
        // "Chapter1" with extension "pdf" becomes "Chapter1.pdf", while "Chapter1.docx" stays as
        // it is.
        if (!fileName.contains(".")) {
            fileName = fileName + "." + ext;
        }

        // DownloadFileAsync saves into this same folder under this same name, so a finished
        // download is found here on the next tap.
        File checkFilePath = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/HandBook/" + fileName);

        if (checkFilePath.exists()) {

            // EPUB files open in FolioReader from the absolute path. Every other type goes to
            // showPdf, which picks a viewer by extension.
            if (ext.equalsIgnoreCase("epub")) {
                FolioReader.get()
                        .openBook(checkFilePath.getAbsolutePath());
            } else {
                showPdf(mFileModel);
            }

        } else {

            // These views were stored on the model by displayListItem for image and file rows. The
            // network check below uses them to show or undo the busy state.
            ProgressBar pBar = mFileModel.getpBar();
            ImageView mImage = mFileModel.getDownloadImage();
            mImage.setVisibility(View.GONE);
            pBar.setVisibility(View.VISIBLE);
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, so it is checked
            // first. Availability and connection are then both required.
            if (connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected()) {
                // The task keeps the model so that onPostExecute can update the same row's views.
                new DownloadFileAsync(mFileModel).execute();
            } else {
                Toast.makeText(mContext, "Check your Network Connection", Toast.LENGTH_SHORT).show();
                // Nothing is fetched, so the row offers the download again.
                pBar.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DigitalDocumentModel model = mDigitalLibraryList.get(position);

        String url = model.getBookCoverPage();
        // A cover is shown only for a non-empty URL. The text "null" in any case is treated as
        // missing as well.
        if (url != null && url.length() > 0 && !url.equalsIgnoreCase("null")) {
            holder.mCoverImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(url)
                    .into(holder.mCoverImage);
        } else {
            holder.mCoverImage.setVisibility(View.GONE);
        }
        holder.mBookNAme.setText(model.getBookName());
        holder.mBookLang.setText(model.getBookLanguage());
        holder.mDescription.setText(model.getDescription());

        ArrayList<DigitalDocumentFileModel> attachments = model.getAttachments();
        // Rows are recycled, so the attachment containers are emptied before this book's children
        // are added. Without this, earlier books' attachments would stack up in the reused row.
        holder.mListViewFilePath.removeAllViews();
        holder.mVideoOrImgListView.removeAllViews();
        if (attachments != null && attachments.size() > 0) {

            // Fresh models are built on every bind. displayListItem then attaches this bind's
            // views to them, so click handlers never reach views that belong to an old binding.
            ArrayList<FilePathModelClass> otherFilesList = new ArrayList<>();
            ArrayList<FilePathModelClass> mediaFilesList = new ArrayList<>();
            for (DigitalDocumentFileModel attachment : attachments) {

                String filePathName = attachment.getFilePath();
                // An attachment without a file path has nothing to show or download.
                if (filePathName == null) {
                    continue;
                }
                //Remove Spaces (Trim the string)
                filePathName = filePathName.trim();

                //Replace (\) with Forward Slash (/) & Remove Spaces and replace with (%20)
                filePathName = filePathName.replace("\\", "/").replace(" ", "%20");

                // The last path segment becomes the file name. For example, "files\My Book.pdf"
                // becomes "files/My%20Book.pdf" above, and then "My%20Book.pdf" here.
                String fileName = filePathName.substring(filePathName.lastIndexOf("/") + 1);
                String displayFileName = attachment.getFileName();

                FilePathModelClass mFPMC = new FilePathModelClass();
                mFPMC.setFileName(fileName);
                mFPMC.setFilePath(filePathName);
                mFPMC.setDisplayFileName(displayFileName);

                String ext = new Filename(filePathName, '/', '.').extension();

                // Video and image extensions, compared without case, go to the media strip. AVI,
                // M4P and FLV land in the strip, but displayListItem's video test leaves them out,
                // so they are drawn there as file cards.
                if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("MP4")
                        || ext.equalsIgnoreCase("M4P") || ext.equalsIgnoreCase("M4V")
                        || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV")
                        || ext.equalsIgnoreCase("WEBM") || ext.equalsIgnoreCase("MPG")
                        || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                        || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV")
                        || ext.equalsIgnoreCase("OGG") || ext.equalsIgnoreCase("FLV")
                        || ext.equalsIgnoreCase("MKV") || ext.equalsIgnoreCase("png")
                        || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")
                        || ext.equalsIgnoreCase("heic") || ext.equalsIgnoreCase("heif")) {
                    mediaFilesList.add(mFPMC);
                } else {
                    otherFilesList.add(mFPMC);
                }
            }

            // Each entry gets its own inflated layout. displayListItem receives the whole list and
            // the index, so its click handlers can find the tapped entry and its siblings.
            if (otherFilesList.size() > 0) {
                holder.mListViewFilePath.setVisibility(View.VISIBLE);

                for (int i = 0; i < otherFilesList.size(); i++) {
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail_diary, null);
                    View child = displayListItem(mView, otherFilesList, i);
                    holder.mListViewFilePath.addView(child);
                }
            } else {
                holder.mListViewFilePath.setVisibility(View.GONE);
            }

            if (mediaFilesList.size() > 0) {
                holder.mVideoOrImgListView.setVisibility(View.VISIBLE);
                for (int i = 0; i < mediaFilesList.size(); i++) {
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail_diary, null);
                    View child = displayListItem(mView, mediaFilesList, i);
                    holder.mVideoOrImgListView.addView(child);
                }
            } else {
                holder.mVideoOrImgListView.setVisibility(View.GONE);
            }
        } else {
            holder.mListViewFilePath.setVisibility(View.GONE);
            holder.mVideoOrImgListView.setVisibility(View.GONE);
        }

        // The model is stored on the link so that the single listener set in the ViewHolder
        // constructor reads whichever book is bound now.
        holder.mViewBook.setTag(model);
    }


    @Override
    public int getItemCount() {
        return mDigitalLibraryList.size();
    }

    /**
     * One inflated layout holds three cards: files, images and videos. Only the card that matches
     * the extension is made visible. The method registers that card's views on the model, wires
     * the click handlers, tags each clickable view with position1, and returns the view for the
     * caller to add.
     */
    private View displayListItem(View convertView, final ArrayList<FilePathModelClass> filePathList, int position1) {

        CardView cv_files = convertView.findViewById(R.id.cv_files);
        CardView cv_images = convertView.findViewById(R.id.cv_images);
        CardView cv_videos = convertView.findViewById(R.id.cv_videos);
        ImageView imgFile = convertView.findViewById(R.id.img_file_icon);
        ImageView imgFileDownload = convertView.findViewById(R.id.img_file_download);

        ImageView img = convertView.findViewById(R.id.img);
        ImageView img_download = convertView.findViewById(R.id.img_download);
        ImageView img_video = convertView.findViewById(R.id.img_video);
        ImageView img_play = convertView.findViewById(R.id.img_play);

        ProgressBar pb_file = convertView.findViewById(R.id.pb_file);
        ProgressBar pb = convertView.findViewById(R.id.pb_img);

        TextView txv_file = convertView.findViewById(R.id.txv_file_name);

        final VideoView vv = convertView.findViewById(R.id.vv);
        final SimpleExoPlayerView exoPlayerView = convertView.findViewById(R.id.exoplayer);

        // Every click handler closes over the same filePathList and reads the entry's index from
        // the clicked view's tag.
        cv_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadFiles(v, filePathList);

            }
        });

        imgFileDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadFiles(v, filePathList);

            }
        });

        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadFiles(v, filePathList);

            }
        });

        cv_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadFiles(v, filePathList);

            }
        });

        // Before playing, it stops and releases every player in the same list and puts each of
        // those rows back to its thumbnail and play icon. As a result only one video in the strip
        // plays at a time.
        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (FilePathModelClass mFMPC : filePathList) {

                    // Only rows with a player view set take part. The video branch below sets it,
                    // and the other branches do not.
                    if (mFMPC.getPlayerView() != null) {
                        if (mFMPC.getPlayerView().getPlayer() != null) {
                            mFMPC.getPlayerView().getPlayer().stop();
                            mFMPC.getPlayerView().getPlayer().release();
                            mFMPC.getPlayerView().setPlayer(null);
                        }
                        mFMPC.getDownloadImage().setVisibility(View.VISIBLE);
                        mFMPC.getImage().setVisibility(View.VISIBLE);
                        mFMPC.getVideoView().setVisibility(View.GONE);
                        mFMPC.getPlayerView().setVisibility(View.GONE);
                    }
                }

                int mPosition = Integer.parseInt(v.getTag().toString().trim());
                FilePathModelClass model = filePathList.get(mPosition);
                String mFPath = model.getFilePath();

                ImageView mImage = model.getDownloadImage();
                mImage.setVisibility(View.GONE);
                ImageView mImgVideo = model.getImage();
                mImgVideo.setVisibility(View.GONE);
                model.getVideoView().setVisibility(View.GONE);
                // For a video row, getDownloadImage is the play icon and getImage is the
                // thumbnail. Both are hidden so that the player view takes their place.
                model.getPlayerView().setVisibility(View.VISIBLE);

                // A new player is built on each tap. Rows touched by the loop above have released
                // theirs.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                SimpleExoPlayer player =
                        ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);

                if (mFPath != null) {

                    // The user agent is built from an app_name string resource. The media streams
                    // straight from the remote path, and nothing is saved locally.
                    DefaultDataSourceFactory dataSourceFactory =
                            new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, mContext.getResources().getString(com.downloader.R.string.app_name)));
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    Uri vUri = Uri.parse(mFPath);

                    // The two nulls pass no event handler and no listener, so this source reports
                    // no load events.
                    ExtractorMediaSource vMediaSource = new ExtractorMediaSource(vUri,
                            dataSourceFactory, extractorsFactory, null, null);

                    model.getPlayerView().setPlayer(player);

                    player.prepare(vMediaSource);
                    // REPEAT_MODE_ONE loops the clip. setPlayWhenReady(true) starts playback as
                    // soon as enough is buffered.
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    player.setPlayWhenReady(true);

                }

            }
        });

        // downloadFiles and the play handler read these tags with Integer.parseInt. Any clickable
        // view that reaches them without a tag would throw.
        cv_images.setTag(position1);
        imgFileDownload.setTag(position1);
        img_download.setTag(position1);
        cv_files.setTag(position1);
        img_play.setTag(position1);
        vv.setTag(position1);
        cv_videos.setTag(position1);

        FilePathModelClass model = filePathList.get(position1);
        String fileUrl = model.getFilePath();

        String ext = new Filename(fileUrl, '/', '.').extension();
        String fileName = model.getFileName();

        // This is the same local naming rule as in downloadFiles, so the existence check below
        // looks at the file a download would create.
        if (!fileName.contains(".")) {
            fileName = fileName + "." + ext;
        }

        File checkFilePath = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/HandBook/" + fileName);

        // The row starts from transparent images, so only what the chosen branch sets is shown.
        img.setImageResource(android.R.color.transparent);
        imgFile.setImageResource(android.R.color.transparent);


        // All three cards are hidden first, and exactly one branch below makes its card visible.
        cv_files.setVisibility(View.GONE);
        cv_images.setVisibility(View.GONE);
        cv_videos.setVisibility(View.GONE);

        // This video list has no AVI, M4P, FLV or 3G2. Those fall to the file branch, which gives
        // them a video icon.
        if (ext.equalsIgnoreCase("MP4") || ext.equalsIgnoreCase("M4V")
                || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV")
                || ext.equalsIgnoreCase("WEBM") || ext.equalsIgnoreCase("MPG")
                || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV")
                || ext.equalsIgnoreCase("OGG") || ext.equalsIgnoreCase("MKV")) {

            cv_videos.setVisibility(View.VISIBLE);
            // Assign values to the class member variables
            model.setDownloadImage(img_play);
            model.setImage(img_video);
            model.setVideoView(vv);
            model.setPlayerView(exoPlayerView);

            img_video.setVisibility(View.VISIBLE);
            vv.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);

            try {
                // Glide's frame takes microseconds, so 5000000 asks for the frame 5 seconds into
                // the video as the thumbnail.
                RequestOptions requestOptions = new RequestOptions()
                        .frame(5000000);

                Glide.with(mContext)
                        .load(fileUrl)
                        .apply(requestOptions)
                        .into(img_video);
            } catch (Throwable e) {
                // A thumbnail failure only leaves the thumbnail blank. The row can still be
                // played.
                e.printStackTrace();
            }

        } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")
                || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("heic") || ext.equalsIgnoreCase("heif")) {
            cv_images.setVisibility(View.VISIBLE);

            model.setpBar(pb);
            model.setDownloadImage(img_download);
            model.setImage(img);

            // A downloaded image hides its download icon. Glide still loads the remote URL, not
            // the local copy.
            if (checkFilePath.exists()) {

                pb.setVisibility(View.GONE);
                img_download.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(fileUrl)
                        .into(img);

            } else {
                pb.setVisibility(View.GONE);
                img_download.setVisibility(View.VISIBLE);
                // Not downloaded yet, so the download icon shows. The listener shows it again once
                // the image arrives, and returning false in both callbacks lets Glide handle the
                // target as usual.
                Glide.with(mContext)
                        .load(fileUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                img_download.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(img);
            }

        } else {
            cv_files.setVisibility(View.VISIBLE);

            model.setpBar(pb_file);
            model.setDownloadImage(imgFileDownload);
            model.setImage(imgFile);

            String displayFileName = model.getDisplayFileName();

            // The server's display name is preferred. Otherwise the computed file name is shown,
            // for example "My%20Book.pdf".
            if (displayFileName != null && displayFileName.length() > 0 && !displayFileName.equalsIgnoreCase("null")) {
                txv_file.setText(displayFileName);
            } else {
                txv_file.setText(fileName);
            }

            if (checkFilePath.exists()) {

                pb_file.setVisibility(View.GONE);
                imgFileDownload.setVisibility(View.GONE);

                // Downloaded files get a plain type icon as the view's background. Extensions not
                // listed here get no icon.
                if (ext.equalsIgnoreCase("pdf")) {
                    imgFile.setBackgroundResource(R.drawable.pdf_icon);
                } else if (ext.equalsIgnoreCase("epub")) {
                    imgFile.setBackgroundResource(R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    imgFile.setBackgroundResource(R.drawable.excel_icon);
                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    imgFile.setBackgroundResource(R.drawable.doc_icon);
                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    imgFile.setBackgroundResource(R.drawable.ppt_icon);
                } else if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("M4P")
                        || ext.equalsIgnoreCase("FLV") || ext.equalsIgnoreCase("3G2")) {
                    imgFile.setBackgroundResource(R.drawable.video_icon);
                }
            } else {
                pb_file.setVisibility(View.GONE);
                imgFileDownload.setVisibility(View.VISIBLE);

                // A file not yet downloaded gets its type icon decoded into a bitmap and passed
                // through Constants.applyGaussianBlur before it is shown. Unlisted extensions
                // leave bitmap null, and the view stays transparent.
                Bitmap bitmap = null;
                if (ext.equalsIgnoreCase("pdf")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.pdf_icon);
                } else if (ext.equalsIgnoreCase("epub")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.excel_icon);
                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.doc_icon);
                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ppt_icon);
                } else if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("M4P")
                        || ext.equalsIgnoreCase("FLV") || ext.equalsIgnoreCase("3G2")) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.video_icon);
                }

                if (bitmap != null) {
                    bitmap = Constants.applyGaussianBlur(bitmap);
                    imgFile.setImageBitmap(bitmap);
                }
            }
        }

        return convertView;
    }

    public void showPdf(FilePathModelClass filePathModelClass) {
        try {

            String fileName = filePathModelClass.getFileName();
            String mFilePathString = filePathModelClass.getFilePath();

            String ext = new Filename(mFilePathString, '/', '.').extension();
            if (!fileName.contains(".")) {
                fileName = fileName + "." + ext;
            }

            // This is the same local path that downloadFiles checked and DownloadFileAsync wrote.
            File file = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/HandBook/" + fileName);

            if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("MP4")
                    || ext.equalsIgnoreCase("M4P") || ext.equalsIgnoreCase("M4V")
                    || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV")
                    || ext.equalsIgnoreCase("WEBM") || ext.equalsIgnoreCase("MPG")
                    || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                    || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV")
                    || ext.equalsIgnoreCase("OGG") || ext.equalsIgnoreCase("FLV")
                    || ext.equalsIgnoreCase("3G2")) {

                Uri videoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW, videoURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(videoURI, "video/*");
                mContext.startActivity(intent);

            } else {

                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // MimeTypeMap returns null for an extension it does not know, and then the intent
                // carries no type.
                String mimeType = myMime.getMimeTypeFromExtension(ext);

                Uri photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                mContext.grantUriPermission(mContext.getPackageName() + ".fileprovider", photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(photoURI, mimeType);
                try {
                    // This throws when no installed app handles the intent, and the two toasts
                    // then ask for a viewer app.
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(mContext, "No handler for this type of file./ No file has found", Toast.LENGTH_SHORT).show();
                    Toast.makeText(mContext, "Please download the file support App from Play store to view the file", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // This also covers getUriForFile rejecting a file outside the provider's configured
            // paths. It throws IllegalArgumentException in that case.
            Toast.makeText(mContext, "Please download the file support App from Play store to view the file./ No file has found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the model's remote file into the HandBook folder on a background thread. It
     * returns null on success and "failed" otherwise, and onPostExecute reads that value.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        private FilePathModelClass fileModel;

        DownloadFileAsync(FilePathModelClass FileModel) {
            this.fileModel = FileModel;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            File outputFile = null;
            try {
                try {

                    String strFileName = fileModel.getFileName();
                    String filePaths = fileModel.getFilePath();
                    // Saved under the name that displayListItem, downloadFiles and showPdf look up.
                    if (!strFileName.contains(".")) {
                        // The same naming rule as in displayListItem and showPdf. Without it a
                        // finished download would never be found.
                        strFileName = strFileName + "." + new Filename(filePaths, '/', '.').extension();
                    }

                    // The path goes straight into URL, which is why onBindViewHolder trimmed it,
                    // turned backslashes into slashes and encoded spaces as %20.
                    URL url = new URL(filePaths);
                    // This first connection is only used for the length header. The bytes are read
                    // from a second stream opened by url.openStream below.
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // getContentLength returns -1 when the server sends no length.
                    int lenghtOfFile = conection.getContentLength();

                    File dir1 = new File(Utility.getStorageDir(mContext) + "/MyClassBoard/HandBook/");

                    // mkdirs creates the whole folder chain on the first download.
                    if (!dir1.exists()) {
                        dir1.mkdirs();
                    }

                    outputFile = new File(dir1 + "/" + strFileName);
                    // The streams are closed whether or not the download completes.
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream output = new FileOutputStream(outputFile)) {
                        byte data[] = new byte[1024];

                        // total is a long so that total * 100 cannot overflow. At 30,000,000 bytes
                        // that product is 3,000,000,000, which is more than an int can hold.
                        long total = 0;
                        ProgressBar pBar = fileModel.getpBar();

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // Percent of bytes read so far, using the header length. For example,
                            // 51200 of 102400 bytes gives 50, and the secondary bar is drawn 5 points
                            // ahead at 55. Without a length (-1) the bar is left as it is.
                            if (lenghtOfFile > 0) {
                                int percent = (int) ((total * 100) / lenghtOfFile);

                                pBar.setProgress(percent);
                                pBar.setSecondaryProgress(percent + 5);
                            }

                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                    // A null result tells onPostExecute that the download succeeded.
                    return null;

                } catch (FileNotFoundException f) {
                    // HttpURLConnection reports an HTTP 404 as FileNotFoundException when the
                    // stream is opened. Both catches fall through to the cleanup below.
                    f.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download keeps no partial file, and onPostExecute gets a non-null result.
            if (outputFile != null) {
                outputFile.delete();
            }
            return "failed";
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String failure) {
            // Runs on the main thread. It swaps the row's placeholder for a type icon, and for
            // images it loads the remote path into the view. A failed download offers it again.
            fileModel.getpBar().setVisibility(View.GONE);
            if (failure != null) {
                fileModel.getDownloadImage().setVisibility(View.VISIBLE);
                return;
            }
            // Only a successful download marks the model as downloaded and changes the row's
            // image.
            fileModel.setDownloaded(true);
            String mFilePath = fileModel.getFilePath();
            String ext = new Filename(mFilePath, '/', '.').extension();


            if (mFilePath != null) {
                // The image is cleared first and then replaced by a type icon. Extensions not
                // listed below stay cleared.
                fileModel.getImage().setImageResource(android.R.color.transparent);
                if (ext.equalsIgnoreCase("pdf")) {
                    fileModel.getImage().setImageResource(R.drawable.pdf_icon);
                } else if (ext.equalsIgnoreCase("epub")) {
                    fileModel.getImage().setImageResource(R.drawable.epub);
                } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                    fileModel.getImage().setImageResource(R.drawable.excel_icon);
                } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                    fileModel.getImage().setImageResource(R.drawable.doc_icon);
                } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                    fileModel.getImage().setImageResource(R.drawable.ppt_icon);
                } else if (ext.equalsIgnoreCase("AVI") || ext.equalsIgnoreCase("MP4")
                        || ext.equalsIgnoreCase("M4P") || ext.equalsIgnoreCase("M4V")
                        || ext.equalsIgnoreCase("WMV") || ext.equalsIgnoreCase("MOV")
                        || ext.equalsIgnoreCase("WEBM") || ext.equalsIgnoreCase("MPG")
                        || ext.equalsIgnoreCase("MP2") || ext.equalsIgnoreCase("MPEG")
                        || ext.equalsIgnoreCase("MPE") || ext.equalsIgnoreCase("MPV")
                        || ext.equalsIgnoreCase("OGG") || ext.equalsIgnoreCase("FLV")
                        || ext.equalsIgnoreCase("3G2")) {

                    fileModel.getImage().setImageResource(R.drawable.video_icon);

                } else if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")
                        || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("heic") || ext.equalsIgnoreCase("heif")) {

                    // Images are loaded from the remote path, not the saved file.
                    Glide.with(mContext)
                            .load(mFilePath)
                            .into(fileModel.getImage());

                }
            }

        }

    }

    // ViewHolder for My List
    protected class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder and reused for every book bound to it.
         */
        ImageView mCoverImage;
        TextView mBookNAme, mBookLang, mDescription, mViewBook;
        LinearLayout mListViewFilePath, mVideoOrImgListView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.mCoverImage = itemView.findViewById(R.id.img);
            this.mBookNAme = itemView.findViewById(R.id.txv_book_name);
            this.mBookLang = itemView.findViewById(R.id.txv_book_language);
            this.mDescription = itemView.findViewById(R.id.txv_digital_descr);
            this.mViewBook = itemView.findViewById(R.id.txv_view_book);

            this.mListViewFilePath = itemView.findViewById(R.id.lst_attachments);
            this.mVideoOrImgListView = itemView.findViewById(R.id.lst_video_attachments);

            // Underlines the text of the view-book link.
            mViewBook.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Set once per holder. The book comes from the tag that onBindViewHolder sets, so the
            // listener always acts on the current binding.
            mViewBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DigitalDocumentModel model = (DigitalDocumentModel) v.getTag();
                    String mWebUrl = model.getWebUrl();

                    if (mWebUrl != null && mWebUrl.length() > 0 && !mWebUrl.equalsIgnoreCase("null")) {
                        // Image URLs open in the in-app ViewFileFromUrlActivity with the book name as
                        // title. Any other URL goes to whichever app handles ACTION_VIEW.
                        if (mWebUrl.toLowerCase().endsWith(".png")
                                || mWebUrl.toLowerCase().endsWith(".jpg")
                                || mWebUrl.toLowerCase().endsWith(".jpeg")
                                || mWebUrl.toLowerCase().endsWith(".gif")
                                || mWebUrl.toLowerCase().endsWith(".heic")
                                || mWebUrl.toLowerCase().endsWith(".heif")) {

                            Intent mIntent = new Intent(mContext, ViewFileFromUrlActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.putExtra("Title", model.getBookName());
                            mIntent.putExtra("URL", mWebUrl);
                            mContext.startActivity(mIntent);

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mWebUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else {
                        // Shown when the book has no usable web URL: null, empty or the text
                        // "null".
                        Toast.makeText(mContext, "No Docs Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}

/*
 * Plays a rotating list of videos and images inside a FrameLayout, using either an Android
 * VideoView or an IjkMediaPlayer drawing into a SurfaceView, chosen once at construction from app
 * and SDK settings. Callers give the playlist through setDataSource and then call start(); because
 * setDataSource leaves the state at PAUSE, start() routes into next(), which picks the following
 * item and calls prepare(). prepare() either loads a video into the chosen player, whose
 * completion listener calls next() again, or shows an image in an ImageView layered above the
 * video and posts a timed runnable on the shared handler that calls next(). The state field gates
 * both that image timer and start().
 */
package com.meltalix.bajiepower.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalix.bajiebasicsdk.uitls.LocalCacheUtils;
import com.meltalix.bajiepower.App;
import com.meltalix.bajiepower.R;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoImagePlayer extends FrameLayout {
    /**
     * Chosen in initView; stays System when neither setting holds "hard" or "soft".
     */
    private Player mPlayer = Player.System;

    private VideoView mVideoView;//背景视频
    private SurfaceView mSurfaceView;
    private ImageView mImageView;

    /**
     * Playlist order; next() finds the current item's position with indexOf, so it matches by
     * equals and the first equal entry wins when duplicates exist.
     */
    private List<PlayerResource> mDataSources = new ArrayList<>();
    /**
     * Null means nothing chosen yet; prepare() then takes index 0 and next() also starts at 0.
     */
    private PlayerResource mCurrentResource;

    /**
     * Milliseconds an image stays before its timer fires; prepare() overwrites it from each image
     * item.
     */
    private int mImageDuration = 10 * 1000;// 图片播放时间，默认10秒。
    private State mState = State.IDLE;
    private IjkMediaPlayer mIjkMediaPlayer;

    /**
     * Bound to the looper of the thread that constructs the view; image timers and error retries
     * are posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the pending image-advance or error-retry task so next() and release() can cancel it;
     * the task nulls it before calling next().
     */
    private Runnable mPicturePlayCompleteRunnable;

    public VideoImagePlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoImagePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoImagePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // The app-wide setting is read first and the SDK setting, when non-empty, overrides it;
        // any other string keeps the previous choice.
        switch (App.Companion.getInstance().getVideoPlayerType()) {
            case "hard":
                mPlayer = Player.System;
                break;
            case "soft":
                mPlayer = Player.IjkMedia;
        }
        if (!TextUtils.isEmpty(BaJiePowerInfo.get().getVideoPlayerType())) {
            switch (BaJiePowerInfo.get().getVideoPlayerType()) {
                case "hard":
                    mPlayer = Player.System;
                    break;
                case "soft":
                    mPlayer = Player.IjkMedia;
            }
        }
        // Only the chosen backend's views are built, so the other backend's fields stay null for
        // the view's life.
        switch (mPlayer) {
            case System:
                initSystemPlayer();
                break;
            case IjkMedia:
                initIjkMediaPlayer();
                break;
        }
    }

    /**
     * 初始化Ijk视频播放器
     */
    private void initIjkMediaPlayer() {
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        FrameLayout.LayoutParams attr = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSurfaceView, attr);

        // Added after the surface, so the image sits above it and covers the video until hideView
        // makes it GONE.
        mImageView = new ImageView(getContext());
        mImageView.setBackgroundResource(R.color.white);
        addView(mImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Skipped when no player exists yet; prepare() attaches the holder itself before
                // prepareAsync.
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        // Creates the first Ijk player at once; later ones come from prepare() after release()
        // drops it.
        createPlayer();
    }

    /**
     * 初始化系统播放器
     */
    private void initSystemPlayer() {
        // The guard makes this idempotent, since createPlayer() calls it again on every video
        // prepare.
        if (mVideoView != null) {
            return;
        }
        //添加显示视频的VideoView
        mVideoView = new XVideoView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mVideoView, layoutParams);
        //添加显示图片的iamgeview
        mImageView = new ImageView(getContext());
        mImageView.setBackgroundResource(R.color.white);
        addView(mImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //循环播放
        mVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(mDataSources.size() < 2));
        //播放结束自动播放下一个
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            // 是否指定播放列表
            if (mDataSources.size() > 0) {
                //播放下一个循环
                mState = State.COMPLETE;
                next();
            }
        });
    }

    /**
     * 创建播放器
     */
    private void createPlayer() {
        switch (mPlayer) {
            case System:
                initSystemPlayer();
                break;
            case IjkMedia:
                // Returns early so an existing player keeps its listeners and data; release()
                // nulls the field, which lets the next prepare() build a fresh one.
                if (mIjkMediaPlayer != null) {
                    return;
                }
                //创建ijk播放器
                mIjkMediaPlayer = new IjkMediaPlayer();
                //不对所有视频使用MEDIACODEC硬解
                mIjkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 0);
                //循环播放
                mIjkMediaPlayer.setOnPreparedListener(iMediaPlayer -> {
                    // With fewer than two items the same video repeats; the start() call here is
                    // what begins playback after prepareAsync, and it calls next() instead if the
                    // state is PAUSE.
                    mIjkMediaPlayer.setLooping(mDataSources.size() < 2);
                    start();
                });
                //播放结束自动播放下一个
                mIjkMediaPlayer.setOnCompletionListener(it -> {
                    // 是否指定播放列表
                    if (mDataSources.size() > 0) {
                        //播放下一个循环
                        mState = State.COMPLETE;
                        next();
                    }
                });
                break;
        }
    }

    /**
     * 判断资源文件为视频
     */
    private boolean isVideo(PlayerResource resource) {
        // A null resource takes the image path in prepare().
        if (resource == null) {
            return false;
        }
        // Without a type, any name not containing jpg, jpeg or png counts as video: "Banner.PNG"
        // lowercases to "banner.png" and is an image, while "clip.mp4" or a name with no extension
        // is a video. A set type other than "video" (any case) means image.
        if (TextUtils.isEmpty(resource.getType())) {
            // 没有类型时按文件名后缀判断
            String _suffix = getFileName(resource.getUrl()).toLowerCase();
            return !_suffix.contains("jpg") && !_suffix.contains("jpeg") && !_suffix.contains("png");
        } else {
            return resource.getType().equalsIgnoreCase("video");
        }
    }

    public void next() {
        // Wraps around: with three items and the current at index 2 the result is 3, reset to 0. A
        // current item no longer in the list gives indexOf -1, so the result is 0.
        int index = mCurrentResource != null ? (mDataSources.indexOf(mCurrentResource) + 1) : 0;
        if (index >= mDataSources.size()) {
            index = 0;
        }
        // An empty list returns here, before get() would throw.
        if (mDataSources.isEmpty()) {
            return;
        }
        mCurrentResource = mDataSources.get(index);
        // Cancels a pending image or retry timer so it cannot fire a second next() for the item
        // just left.
        if (mPicturePlayCompleteRunnable != null) {
            mHandler.removeCallbacks(mPicturePlayCompleteRunnable);
            mPicturePlayCompleteRunnable = null;
        }
        // The Ijk player is torn down per item and prepare() recreates it through createPlayer();
        // the System VideoView is reused through setVideoPath. release() also sets IDLE and clears
        // the image.
        switch (mPlayer) {
            case IjkMedia:
                release();
                break;
        }
        prepare();
    }

    /**
     * 准备播放数据
     */
    public void prepare() {
        // Lets prepare() be called straight after setDataSource without going through next().
        if (mCurrentResource == null && mDataSources.size() > 0) {
            mCurrentResource = mDataSources.get(0);
        }

        try {
            if (mCurrentResource != null) {
                // LOADING lasts until start() or the image branch sets PLAYING.
                mState = State.LOADING;
                if (isVideo(mCurrentResource)) {   //视频播放
                    createPlayer(); // 判断播放器是否创建，没有创建，重新创建
                    // Hides the image overlay so the video underneath shows.
                    hideView(mImageView);
                    switch (mPlayer) {
                        case System:
                            mVideoView.setVideoPath(mCurrentResource.getUrl());
                            break;
                        case IjkMedia:
                            // Ijk's setDataSource can throw IOException, which the catch below
                            // handles.
                            mIjkMediaPlayer.setDataSource(mCurrentResource.getUrl());
                            break;
                    }
                    switch (mPlayer) {
                        case System:
                            mVideoView.requestFocus();
                            // start() sees LOADING, not PAUSE, so it plays rather than skipping.
                            start();
                            break;
                        case IjkMedia:
                            //播放视频
                            mIjkMediaPlayer.setDisplay(mSurfaceView.getHolder());
                            //加载资源
                            mIjkMediaPlayer.prepareAsync();
                            break;
                    }
                } else {
                    //显示图片 背景
                    showView(mImageView);
                    //加载本地图片 如果本地图片已存在 则直接加载本地图片
                    Bitmap imageLocal = LocalCacheUtils.getInstance().getBitmapFromLocal(mCurrentResource.getUrl());
                    // Lookup order is the URL-keyed cache, then a local file at that path, then a
                    // network download.
                    if (imageLocal != null) {
                        mImageView.setImageBitmap(imageLocal);
                    } else {
                        //加载本地文件或网络图片
                        File file = new File(mCurrentResource.getUrl());
                        if (file.exists()) {
                            Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (b != null) {
                                mImageView.setImageBitmap(b);
                            }
                        } else {
                            // Runs in the background and returns at once, so the timer below
                            // starts before the download finishes.
                            getImageDate();
                        }
                    }
                    //图片播放
                    mImageDuration = mCurrentResource.getDuration();
                    // Durations of 5000 ms or less, including 0, become 10000: 3000 gives 10000,
                    // while 8000 stays 8000.
                    if (mImageDuration <= 5 * 1000) {
                        mImageDuration = 10000;
                    }
                    //图片播放
                    mState = State.PLAYING;
                    mPicturePlayCompleteRunnable = () -> {
                        // Advances only with two or more items and while still PLAYING, so a
                        // single image stays on screen and a pause() in the meantime stops the
                        // rotation.
                        if (mDataSources.size() > 1 && mState == State.PLAYING) {
                            mPicturePlayCompleteRunnable = null;
                            next();
                        }
                    };
                    mHandler.postDelayed(mPicturePlayCompleteRunnable, mImageDuration);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 资源无法加载时跳到下一个
            mState = State.COMPLETE;
            // With a single item nothing is scheduled and the state just stays COMPLETE.
            if (mDataSources.size() > 1) {
                // Moves on after an image's default time, so items that all fail don't spin the
                // main thread, and not after a pause.
                mPicturePlayCompleteRunnable = () -> {
                    if (mState == State.COMPLETE) {
                        mPicturePlayCompleteRunnable = null;
                        next();
                    }
                };
                mHandler.postDelayed(mPicturePlayCompleteRunnable, 10000);
            }
        }
    }

    /**
     * 网络加载图片
     */
    private void getImageDate() {
        // 加载网络图片
        final String imageUrl = mCurrentResource.getUrl();
        new Thread(() -> {
            try {
                // Runs off the main thread. The bitmap is applied and cached on the main looper
                // under the URL it was loaded from, only while that item is still current.
                URL url = new URL(imageUrl);
                URLConnection conn = url.openConnection();
                conn.connect();
                Bitmap bitmap;
                try (InputStream inputStream = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mImageView != null && bitmap != null && mCurrentResource != null
                            && imageUrl.equals(mCurrentResource.getUrl())) {
                        mImageView.setImageBitmap(bitmap);
                        LocalCacheUtils.getInstance().setBitmapToLocal(imageUrl, bitmap);//缓存到本地
                    }
                });

            } catch (Exception e) {
                // Network or decode errors are only printed; the image view keeps its previous
                // content and the item's timer still advances.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 隐藏当前的内容
     *
     * @param view 隐藏的控件
     */
    private void hideView(View view) {
        // An already hidden view is left alone, so consecutive video items don't restart the fade.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        // Starts a 1000 ms fade from opaque to transparent and sets GONE in the same call.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);

    }

    /**
     * 显示隐藏的控件
     */
    private void showView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        // Made visible before the fade-in starts so the 1000 ms animation from transparent to
        // opaque is drawn.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        view.startAnimation(animation);
    }

    public void start() {
        System.out.println("开始播放");
        // A start() while paused moves on via next() instead of resuming; after setDataSource this
        // is how the first item (index 0) gets loaded, and with a single item it reloads that
        // item.
        if (mState == State.PAUSE) {
            next();
            return;
        }
        // PLAYING is also what lets the image timer advance.
        mState = State.PLAYING;
        switch (mPlayer) {
            case System:
                if (mVideoView != null) {
                    mVideoView.start();
                }
                break;
            case IjkMedia:
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.start();
                }
                break;
        }

    }

    public void pause() {
        System.out.println("暂停播放");
        mState = State.PAUSE;
        switch (mPlayer) {
            case System:
                // Only pauses a playing video; for an image, the PAUSE state alone keeps the
                // pending timer from advancing.
                if (mVideoView != null && mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
                break;
            case IjkMedia:
                if (mIjkMediaPlayer != null && mIjkMediaPlayer.isPlaying()) {
                    mIjkMediaPlayer.pause();
                }
                break;
        }
    }

    public void setVolume(float volume) {
        // Only the Ijk backend takes a volume, applied to both channels; with System this does
        // nothing.
        switch (mPlayer) {
            case IjkMedia:
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.setVolume(volume, volume);
                }
                break;
        }
    }

    public void release() {
        // The System VideoView is not stopped here; only the Ijk player, the image and the pending
        // timer are cleared.
        mState = State.IDLE;
        switch (mPlayer) {
            case IjkMedia:
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.setDisplay(null);
                    mIjkMediaPlayer.reset();
                    mIjkMediaPlayer.release();
                    mIjkMediaPlayer = null;
                }
                break;
        }
        // Both backends create mImageView during construction, so it is non-null here.
        mImageView.setImageDrawable(null);
        if (mPicturePlayCompleteRunnable != null) {
            mHandler.removeCallbacks(mPicturePlayCompleteRunnable);
            mPicturePlayCompleteRunnable = null;
        }
    }

    public boolean isPlaying() {
        // True while a video plays or an image is on screen; false during LOADING, for example
        // while Ijk prepares.
        return mState == State.PLAYING;
    }

    /**
     * 设置数据源
     */
    public void setDataSource(PlayerResource player) {
        // Replaces the playlist with one item and pauses; nothing loads until start() or
        // prepare(). Resetting the current item makes next() begin at index 0.
        mDataSources.clear();
        mDataSources.add(player);
        pause();
        mCurrentResource = null;
    }

    /**
     * 设置数据源
     */
    public void setDataSource(List<PlayerResource> data) {
        // The elements are copied into this view's own list, so later changes to the caller's list
        // don't reach the playlist; otherwise this behaves like the single-item overload.
        mDataSources.clear();
        mDataSources.addAll(data);
        pause();
        mCurrentResource = null;
    }

    public void changeVideoSize() {
        // get the media's width and height
        final int videoWidth = mIjkMediaPlayer.getVideoWidth();
        final int videoHeight = mIjkMediaPlayer.getVideoHeight();

        // scale the video to fit inside the surface
        final float sourceRatio;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Scales the video to fit inside the surface, keeping its aspect ratio. For example, a
            // 1920x1080 video on a 1080x1920 portrait surface gives a ratio of max(1.778, 0.5625)
            // = 1.778, which yields 1080x608. Landscape uses the same division. This needs a
            // created Ijk player.
            sourceRatio = Math.max(videoWidth / (float) mSurfaceView.getWidth(), videoHeight / (float) mSurfaceView.getHeight());
        } else {
            sourceRatio = Math.max(videoWidth / (float) mSurfaceView.getWidth(), videoHeight / (float) mSurfaceView.getHeight());
        }

        // Dividing both sides by the same ratio keeps the aspect ratio, and ceil rounds fractional
        // pixels up.
        final int newWidth = (int) Math.ceil(videoWidth / sourceRatio);
        final int newHeight = (int) Math.ceil(videoHeight / sourceRatio);

        // No gravity is set, so FrameLayout places the resized surface at its top-start corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidth, newHeight);

        mSurfaceView.setLayoutParams(layoutParams);
    }

    public static void init() {
        // Static setup for the Ijk backend: loads its native libraries and begins native profiling
        // for libijkplayer.so.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * Selects the backend; it is fixed after construction.
     */
    public enum Player {
        System,
        IjkMedia,
    }

    public String getFileName(String fileUrl) {
        // Returns the text after the last File.separator: "a/b/c.png" gives "c.png", and with no
        // separator lastIndexOf gives -1, so the whole string is returned. A null URL throws
        // NullPointerException.
        return fileUrl.substring(fileUrl.lastIndexOf(File.separator) + 1);
    }

    public enum State {
        /**
         * IDLE after release, LOADING during prepare, PLAYING once started or once an image is
         * shown, PAUSE after pause or setDataSource, COMPLETE after a video ends or an item fails
         * to load.
         */
        IDLE, LOADING, PLAYING, PAUSE, COMPLETE;
    }
}

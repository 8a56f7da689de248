/*
 * Shows a looping video through one of two backends: an XVideoView, or an IjkMediaPlayer drawing
 * onto a SurfaceView. The backend is chosen once, at construction, from the app's setting, and the
 * SDK's setting overrides it when that is non-empty; only the matching child view is added.
 * Callers hand a path to setDataSource, which prepares the video and asks it to play. After that,
 * pause, start, next, setVolume and release act on whichever backend is active. mState records the
 * last requested state, not what the player reports. The static init loads the Ijk native
 * libraries, which the Ijk player relies on.
 */
package com.meltalix.bajiepower.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalix.bajiepower.App;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer extends FrameLayout {
    private final String TAG = "VideoPlayer";
    private String mDataSources = "";
    /**
     * This stays System when neither setting is "hard" or "soft".
     */
    private Player mPlayer = Player.System;
    private State mState = State.IDLE;
    private IjkMediaPlayer mIjkMediaPlayer;
    private SurfaceView mSurfaceView;
    private VideoView mVideoView;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Any value other than "hard" or "soft" leaves the current choice unchanged. For example,
        // "auto" keeps System.
        String vtype = App.Companion.getInstance().getVideoPlayerType();
        switch (vtype) {
            case "hard":
                mPlayer = Player.System;
                break;
            case "soft":
                mPlayer = Player.IjkMedia;
                break;
        }
        // The SDK setting, when present, overrides the app setting
        if (!TextUtils.isEmpty(BaJiePowerInfo.get().getVideoPlayerType())) {
            String t = BaJiePowerInfo.get().getVideoPlayerType();
            switch (t) {
                case "hard":
                    mPlayer = Player.System;
                    break;
                case "soft":
                    mPlayer = Player.IjkMedia;
                    break;
            }
        }
        // Only the chosen backend's views exist. Under Ijk, mVideoView stays null; under System,
        // mSurfaceView and mIjkMediaPlayer stay null.
        switch (mPlayer) {
            case System:
                initSystemPlayer();
                break;
            case IjkMedia:
                initIjkMediaPlayer();
                break;
        }
    }

    public static void init() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    private void initIjkMediaPlayer() {
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSurfaceView, layoutParams);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can appear before or after prepare runs, so the current player, if
                // any, is attached as soon as the surface exists.
                if (getIjkMediaPlayer(VideoPlayer.this) != null) {
                    getIjkMediaPlayer(VideoPlayer.this).setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        // The Ijk player exists before any data source is set. After release nulls it, prepare
        // builds a new one.
        createPlayer();
    }

    private void createPlayer() {
        switch (mPlayer) {
            case IjkMedia:
                // The null guard keeps a single instance. A fresh one is built only after release
                // has cleared the field.
                if (mIjkMediaPlayer == null ) {
                    mIjkMediaPlayer = new IjkMediaPlayer();
                    // Options are set on the new instance before setDataSource and prepareAsync
                    // run on it.
                    mIjkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 0L);
                    // Looping is switched on each time an async prepare of this instance
                    // completes.
                    mIjkMediaPlayer.setOnPreparedListener(mp -> mIjkMediaPlayer.setLooping(true));
                }
                break;
            case System:
                // On the System path this is a no-op once mVideoView exists, so the VideoView is
                // reused across sources.
                initSystemPlayer();
                break;
        }
    }

    private void initSystemPlayer() {
        if (mVideoView == null) {
            mVideoView = new XVideoView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mVideoView, layoutParams);
            mVideoView.setOnPreparedListener(player -> player.setLooping(true));
        }
    }

    /**
     * The surface callback reads the player through this accessor because the field can change
     * between callbacks.
     */
    public static IjkMediaPlayer getIjkMediaPlayer(VideoPlayer videoPlayer) {
        return videoPlayer.mIjkMediaPlayer;
    }

    public boolean isPlaying() {
        return mState == State.PLAYING;
    }

    /**
     * On Ijk, the old player is destroyed so that prepare builds a new one for the same
     * mDataSources. On System, setVideoPath simply reloads the path.
     */
    public void next() {
        switch (mPlayer) {
            case IjkMedia:
                release();
                break;
        }
        prepare();
    }

    public void pause() {
        // PAUSE is recorded even when nothing was playing.
        mState = State.PAUSE;
        switch (mPlayer) {
            case System:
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

    public void prepare() {
        try {
            // Only null skips preparation; any other string is passed on to the player.
            if (mDataSources != null) {
                createPlayer();
                switch (mPlayer) {
                    case System:
                        // VideoView remembers the start call made just below and begins once the
                        // video is prepared.
                        mVideoView.setVideoPath(mDataSources);
                        break;
                    case IjkMedia:
                        mIjkMediaPlayer.setDataSource(mDataSources);
                        break;
                }
                switch (mPlayer) {
                    case System:
                        mVideoView.requestFocus();
                        start();
                        break;
                    case IjkMedia:
                        // The display is set before prepareAsync. If the surface is not created
                        // yet, surfaceCreated attaches it later.
                        mIjkMediaPlayer.setDisplay(mSurfaceView.getHolder());
                        mIjkMediaPlayer.prepareAsync();
                        break;
                }
                // PLAYING is recorded as soon as preparation is requested, before the player is
                // ready. An IOException from setDataSource skips this line and leaves the state
                // unchanged.
                mState = State.PLAYING;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Only the Ijk player is torn down. The System VideoView stays attached and is reused by
        // the next prepare.
        mState = State.IDLE;
        switch (mPlayer) {
            case IjkMedia:
                if (mIjkMediaPlayer != null) {
                    // The surface is detached before reset and release.
                    mIjkMediaPlayer.setDisplay(null);
                    mIjkMediaPlayer.reset();
                    mIjkMediaPlayer.release();
                }
                mIjkMediaPlayer = null;
                break;
        }
    }

    public void setDataSource(String data_source) {
        mDataSources = data_source;
        // Example on Ijk: the first call finds IDLE and uses the player built in
        // initIjkMediaPlayer. A later call finds PLAYING, so the old player is released and
        // prepare builds a new one for the new path.
        if (mPlayer == Player.IjkMedia && mState != State.IDLE) {
            release();
        }
        prepare();
    }

    public void setVolume(float volume) {
        // Only the Ijk backend applies volume, using the same value for both channels; the System
        // path ignores it.
        switch (mPlayer) {
            case IjkMedia:
                if (mIjkMediaPlayer != null) {
                    mIjkMediaPlayer.setVolume(volume, volume);
                }
                break;
        }
    }

    public void start() {
        // PLAYING is recorded even if no player exists yet.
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

    public enum Player {
        System,
        IjkMedia
    }

    public enum State {
        IDLE,
        LOADING,
        PLAYING,
        PAUSE,
        COMPLETE
    }
}

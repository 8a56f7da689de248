/*
 * Shows the currently active timed layout as media players stacked in a FrameLayout and swaps
 * layouts when the active time window changes. setDynamicLayoutPlayerModels stores the list,
 * selectProgramModel picks a model and a delay, createView adds one VideoImagePlayer per screen of
 * that model, and refreshProgramModel posts a Handler task that repeats the release, select and
 * rebuild steps when the delay elapses. start, pause, setVolume and release act on every player in
 * the shared list.
 */
package com.meltalix.bajiepower.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalix.bajiepower.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DynamicLayoutPlayer extends FrameLayout {

    private DynamicLayoutPlayerModel mCurrentModel;
    /**
     * Despite the name, a delay in milliseconds measured from the moment of selection, not a clock
     * time; 0 means no refresh is scheduled.
     */
    private long mCurrentProgramEndTime = 0;
    private List<DynamicLayoutPlayerModel> mDynamicLayoutPlayerModels;
    /**
     * Display size in pixels, read once in init and used to turn percentage screens into pixel
     * margins and sizes.
     */
    private int mWindowHeight;
    private int mWindowWidth;
    private List<VideoImagePlayer> mVideoImagePlayers = new ArrayList<>();
    private final Handler mRefreshHandler = new Handler();

    public DynamicLayoutPlayer(@NonNull Context context) {
        this(context, null);
    }

    public DynamicLayoutPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLayoutPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Does nothing when no model is selected or its screen list is null; each screen's resource
     * list is iterated directly, so it must be non-null.
     */
    private void createView() {
        if (mCurrentModel != null) {
            if (mCurrentModel.getScreens() != null) {
                for (DynamicLayoutPlayerModel.Screen screen : mCurrentModel.getScreens()) {
                    System.out.println("Screen:" + screen.toString());
                    VideoImagePlayer videoImagePlayer = new VideoImagePlayer(getContext());
                    mVideoImagePlayers.add(videoImagePlayer);

                    // If measureMode is neither 1 nor 2 these defaults stay, so the player fills
                    // the whole frame with no offset.
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    switch (screen.getMeasureMode()) {

                        //非百分比
                        case 1:
                            layoutParams.topMargin = (int) screen.getOffsetTop();
                            layoutParams.leftMargin = (int) screen.getOffsetLeft();
                            layoutParams.width = (int) screen.getWidth();
                            layoutParams.height = (int) screen.getHeight();
                            break;

                        //百分比
                        case 2:
                            // Fractions of the display, not of this view: with a 1920x1080
                            // display, offsetLeft 0.5 and width 0.25 give leftMargin 960 and width
                            // 480.
                            layoutParams.topMargin = (int) (mWindowHeight * screen.getOffsetTop());
                            layoutParams.leftMargin = (int) (mWindowWidth * screen.getOffsetLeft());
                            layoutParams.width = (int) (mWindowWidth * screen.getWidth());
                            layoutParams.height = (int) (mWindowHeight * screen.getHeight());
                            break;
                    }

                    // Children are added in list order, so later screens draw over earlier ones;
                    // indexZ is not consulted.
                    addView(videoImagePlayer, layoutParams);

                    List<PlayerResource> playerResources = new ArrayList<>();
                    for (DynamicLayoutPlayerModel.Screen.Resource resource : screen.getResources()) {
                        playerResources.add(new PlayerResource(resource.getUrl(), resource.getDuration(), resource.getType()));
                    }

                    videoImagePlayer.setDataSource(playerResources);
                    videoImagePlayer.prepare();
                }
            }
        }
    }

    private void init() {
        setBackgroundResource(R.color.white);
        mWindowWidth = getResources().getDisplayMetrics().widthPixels;
        mWindowHeight = getResources().getDisplayMetrics().heightPixels;
    }

    private void refreshProgramModel() {
        // The delay is the milliseconds left in the current window, or until the next window
        // starts. Each run reselects, rebuilds and schedules again only while a delay remains.
        mRefreshHandler.removeCallbacksAndMessages(null);
        mRefreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same rebuild steps as setDynamicLayoutPlayerModels; release must run before
                // clear because it walks the old player list.
                release();
                mVideoImagePlayers.clear();
                selectProgramModel();
                removeAllViews();
                createView();
                // A zero delay, from a single model or from no further window today, ends the
                // chain of refreshes.
                if (mCurrentProgramEndTime > 0) {
                    refreshProgramModel();
                }

            }
        }, mCurrentProgramEndTime);
    }

    /**
     * A single model is chosen outright with delay 0, so its times are ignored and it is never
     * refreshed; a null or empty list leaves no model and delay 0.
     */
    private void selectProgramModel() {
        this.mCurrentModel = null;
        this.mCurrentProgramEndTime = 0;
        if (this.mDynamicLayoutPlayerModels != null) {
            if (this.mDynamicLayoutPlayerModels.size() == 1) {
                mCurrentProgramEndTime = 0;
                mCurrentModel = this.mDynamicLayoutPlayerModels.get(0);
                return;
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long nextStartDelay = 0;
            for (DynamicLayoutPlayerModel model : this.mDynamicLayoutPlayerModels) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Each window is taken on the current day in the default time zone, so an end
                // earlier than its start, as in 22:00 to 02:00, never matches.
                String startTimeStr = year + "-" + month + "-" + day + " " + model.getStartTime();
                String endTimeStr = year + "-" + month + "-" + day + " " + model.getEndTime();

                try {
                    long startTime = sdf.parse(startTimeStr).getTime();
                    long endTime = sdf.parse(endTimeStr).getTime();

                    // Both bounds are strict. Example: at 09:00, a window of 08:00 to 10:00
                    // matches with delay 3,600,000 ms; if several windows contain now, the last
                    // one in the list wins.
                    if (System.currentTimeMillis() > startTime && System.currentTimeMillis() < endTime) {
                        this.mCurrentProgramEndTime = endTime - System.currentTimeMillis();
                        this.mCurrentModel = model;
                    } else if (startTime > System.currentTimeMillis()
                            && (nextStartDelay == 0 || startTime - System.currentTimeMillis() + 1 < nextStartDelay)) {
                        // One past the exclusive start bound, so the window matches when the refresh runs.
                        nextStartDelay = startTime - System.currentTimeMillis() + 1;
                    }
                } catch (ParseException e) {
                    // An unparseable time, including a null one that becomes the text null in the
                    // concatenation, skips only that model.
                    e.printStackTrace();
                }
            }
            if (this.mCurrentModel == null) {
                // Without a current model createView adds nothing and only the background set in
                // init shows until the nearest later start today; e.g. at 09:00 with a window
                // starting at 12:00 the delay is 10,800,001 ms.
                this.mCurrentProgramEndTime = nextStartDelay;
            }
        }
    }

    public DynamicLayoutPlayerModel getCurrentModel() {
        return mCurrentModel;
    }

    public List<DynamicLayoutPlayerModel> getDynamicLayoutPlayerModels() {
        return mDynamicLayoutPlayerModels;
    }

    public void setDynamicLayoutPlayerModels(List<DynamicLayoutPlayerModel> dynamicLayoutPlayerModels) {
        this.mDynamicLayoutPlayerModels = dynamicLayoutPlayerModels;
        release();
        mVideoImagePlayers.clear();
        selectProgramModel();
        removeAllViews();
        createView();
        if (mCurrentProgramEndTime > 0)
            refreshProgramModel();
    }

    public void setVolume(float volume) {
        for (VideoImagePlayer imagePlayer : mVideoImagePlayers) {
            imagePlayer.setVolume(volume);
        }
    }

    public void start() {
        for (VideoImagePlayer imagePlayer : mVideoImagePlayers) {
            imagePlayer.start();
        }
    }

    public void pause() {
        for (VideoImagePlayer imagePlayer : mVideoImagePlayers) {
            imagePlayer.pause();
        }
    }

    /**
     * Cancels any pending refresh first, then releases each player while leaving it in the list
     * and attached; callers clear the list afterwards.
     */
    public void release() {
        mRefreshHandler.removeCallbacksAndMessages(null);
        for (VideoImagePlayer imagePlayer : mVideoImagePlayers) {
            imagePlayer.release();
        }
    }
}

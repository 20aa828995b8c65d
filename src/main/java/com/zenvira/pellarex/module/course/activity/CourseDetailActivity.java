/*
 * Shows one course's details and plays its videos or audio in an embedded player, with an
 * introduction page and a directory page below it. Startup wires the player and pager, then
 * fetches the course by the intent id; the pager adapter, and with it both pages, is only built
 * once that fetch succeeds. Picking an item in the directory calls selectCourse, which restarts
 * the player on the new URL. Player progress events drive the seek bar, the time labels and
 * periodic study-progress reports that need both the fetched course and a selected item.
 * Orientation changes switch between an inline player and a full-window player.
 */
package com.zenvira.pellarex.module.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.pellarex.baselibrary.callback.MCallback;
import com.pellarex.baselibrary.callback.MClickListener;
import com.pellarex.baselibrary.utils.MFileUtils;
import com.pellarex.baselibrary.utils.MLog;
import com.pellarex.baselibrary.utils.ScreenUtils;
import com.pellarex.baselibrary.utils.StringUtil;
import com.pellarex.baselibrary.utils.ToastUtil;
import com.pellarex.pellarex.databinding.ActivityCourseDetailBinding;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.zenvira.pellarex.module.course.fragment.CourseDirectoryFragment;
import com.zenvira.pellarex.module.course.fragment.CourseIntroductionFragment;
import com.zenvira.pellarex.net.dto.course.CourseDetailBean;
import com.zenvira.pellarex.net.dto.course.CourseVideoListBean;
import com.zenvira.pellarex.net.model.CourseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseDetailActivity extends BaseViewBindingActivity<ActivityCourseDetailBinding> implements CourseDirectoryFragment.SelectCourseListener, ITXVodPlayListener {

    /**
     * Static, so every instance shares it, and each initData call replaces it with a new
     * main-looper handler.
     */
    private static Handler handler;

    /**
     * Course id read from the "id" extra; it falls back to 0 when the extra is absent, and it is
     * used both for the detail fetch and for the directory page.
     */
    private int id;

    private TXVodPlayer mVodPlayer;
    /**
     * Starts at 1 to match the directory page that init selects, so that first selection restyles
     * no tab.
     */
    private int currentPosition = 1;
    private CourseModel courseModel;

    private boolean isMute = false;
    /**
     * While true, progress events stop updating the seek bar and the current-time label, though
     * the progress reports still run.
     */
    private boolean seek = false;
    private boolean isFullScreen = false;
    /**
     * Inline player height in pixels, computed once in initData and restored on return to
     * portrait.
     */
    private int height;

    private CourseDetailBean mCourseDetailBean;

    private MFragmentAdapter mFragmentAdapter;

    private CourseVideoListBean.ContentBean contentBean;
    private boolean isStartReport = false;
    private boolean isFirstReport = true;

    /**
     * Last reported playback position in milliseconds, from PLAY_EVT_PLAY_PROGRESS.
     */
    private int currentProgress = 0;
    /**
     * Seconds sent with each periodic report; this class never changes it from 3.
     */
    private int studySecond = 3;

    /**
     * Position in milliseconds at the last periodic report; reset to 0 for each new item so
     * reports count from that item's start.
     */
    private int lastProgress = 0;

    /**
     * Set from the URL suffix in selectCourse; audio keeps the cover image visible once playback
     * begins.
     */
    private boolean isMp3 = false;

    /**
     * Entry point for other screens; the course id travels as the "id" extra that initData reads.
     */
    public static void jump(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("id", courseId);
        context.startActivity(intent);
    }

    /**
     * Order matters here: the player must exist before setConfig, which returns early on a null
     * player.
     */
    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        courseModel = new CourseModel();
        handler = new Handler(Looper.getMainLooper());
        // Keeps a 375:211 aspect for the inline player, e.g. a 1080 px wide screen gives 211 *
        // 1080 / 375 = 607.68, truncated to 607.
        height = (int) (211f * ScreenUtils.getScreenWidth(this) / 375);
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(binding.txCloudVideoView);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mVodPlayer.setVodListener(this);
        // With auto play on, startVodPlay begins playback without a separate resume call.
        mVodPlayer.setAutoPlay(true);
        binding.ivLandscapeBack.setVisibility(View.INVISIBLE);
        setConfig("PellaRex", this);

        id = getIntent().getIntExtra("id", 0);
        setTitleText(getResources().getString(R.string.course_detail));

        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only restyles the tabs when the page really changes; position 0 highlights the
                // introduction tab and position 1 the directory tab.
                if (position != currentPosition) {
                    if (position == 0) {
                        binding.tvIntroduction.setTextColor(getResources().getColor(R.color.ffe9493e));
                        binding.introductionUnderlineView.setVisibility(View.VISIBLE);

                        binding.tvDirectory.setTextColor(getResources().getColor(R.color.ff333333));
                        binding.directoryUnderlineView.setVisibility(View.INVISIBLE);
                    } else if (position == 1) {
                        binding.tvIntroduction.setTextColor(getResources().getColor(R.color.ff333333));
                        binding.introductionUnderlineView.setVisibility(View.INVISIBLE);

                        binding.tvDirectory.setTextColor(getResources().getColor(R.color.ffe9493e));
                        binding.directoryUnderlineView.setVisibility(View.VISIBLE);
                    }
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        binding.vpContent.setOffscreenPageLimit(2);
        getCourseDetail();
    }

    @Override
    public void initListener() {
        binding.llIntroduction.setOnClickListener(view -> {
            // Ignores a tap on the tab that is already shown.
            if (currentPosition == 0) return;
            binding.vpContent.setCurrentItem(0);
        });

        binding.llDirectory.setOnClickListener(view -> {
            if (currentPosition == 1) return;
            binding.vpContent.setCurrentItem(1);
        });

        binding.ivVoice.setOnClickListener(view -> {
            isMute = !isMute;
            mVodPlayer.setMute(isMute);
            if (isMute) {
                Glide.with(CourseDetailActivity.this).load(R.drawable.voice_close).error(R.drawable.voice_close).placeholder(R.drawable.voice_close).into(binding.ivVoice);
            } else {
                Glide.with(CourseDetailActivity.this).load(R.drawable.voice_open).error(R.drawable.voice_open).placeholder(R.drawable.voice_open).into(binding.ivVoice);
            }
        });

        // MClickListener splits taps into single and double: a single tap toggles the overlay
        // controls, and a double tap toggles play and pause.
        binding.clVideoView.setOnClickListener(new MClickListener(new MClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                int visibility = binding.videoGroup.getVisibility();
                if (visibility == View.VISIBLE) {
                    binding.videoGroup.setVisibility(View.INVISIBLE);
                    // The back arrow only belongs to the landscape layout, so it follows the
                    // controls only there.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.ivLandscapeBack.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.videoGroup.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.ivLandscapeBack.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doubleClick() {
                changeStatus();
            }
        }));

        binding.ivPlay.setOnClickListener(view -> {
            // Only resumes when a selected item has a URL and nothing is playing; the icons are
            // left to the player events.
            if (contentBean != null && !StringUtil.isEmpty(contentBean.getVideoUrl())) {
                if (!mVodPlayer.isPlaying()) {
                    mVodPlayer.resume();
                }
            }
        });

        // The bar only shows progress; the user cannot drag it to seek.
        binding.seekBar.setEnabled(false);
        binding.ivStatus.setOnClickListener(view -> changeStatus());

        // Only requests the new orientation; the layout itself is switched in
        // onConfigurationChanged, which also sets isFullScreen again from the new orientation.
        binding.ivScreen.setOnClickListener(view -> {
            if (isFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            isFullScreen = !isFullScreen;
        });

        binding.ivLandscapeBack.setOnClickListener(view -> {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
    }

    /**
     * Toggles on the player's own state rather than a flag; the status icon shows the action the
     * next tap performs, so pausing shows the play icon and the centre play button.
     */
    public void changeStatus() {
        if (mVodPlayer.isPlaying()) {
            mVodPlayer.pause();
            Glide.with(CourseDetailActivity.this).load(R.drawable.video_play).error(R.drawable.video_play).placeholder(R.drawable.video_play).into(binding.ivStatus);
            binding.ivPlay.setVisibility(View.VISIBLE);
            isStartReport = false;
        } else {
            mVodPlayer.resume();
            Glide.with(CourseDetailActivity.this).load(R.drawable.video_pause).error(R.drawable.video_pause).placeholder(R.drawable.video_pause).into(binding.ivStatus);
            binding.ivPlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape lets the player view fill the parent and hides the groups view and the
        // window's status bar; portrait restores the computed inline height and shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            Glide.with(CourseDetailActivity.this).load(R.drawable.close_full_screen).error(R.drawable.close_full_screen).placeholder(R.drawable.close_full_screen).into(binding.ivScreen);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.groups.setVisibility(View.GONE);
            binding.ivLandscapeBack.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.txCloudVideoView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        } else {
            isFullScreen = false;
            Glide.with(CourseDetailActivity.this).load(R.drawable.full_screen).error(R.drawable.full_screen).placeholder(R.drawable.full_screen).into(binding.ivScreen);
            binding.groups.setVisibility(View.VISIBLE);
            binding.ivLandscapeBack.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.txCloudVideoView.getLayoutParams();
            layoutParams.height = height;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Fills the header from the fetched detail, then builds the pager adapter, so the fragments
     * only exist once detail is available.
     */
    private void init() {
        if (mCourseDetailBean != null) {
            if (StringUtil.isEmpty(mCourseDetailBean.getTitle())) {
                binding.tvCourseTitle.setText("");
            } else {
                binding.tvCourseTitle.setText("" + mCourseDetailBean.getTitle());
            }

            if (StringUtil.isEmpty(mCourseDetailBean.getSpeakerName())) {
                binding.tvTeacher.setText("主讲人 | -");
            } else {
                binding.tvTeacher.setText("主讲人 | " + mCourseDetailBean.getSpeakerName());
            }

            // Joins the non-empty grade names with "、", e.g. names "A", "" and "B" give "A、B"; no
            // grades give an empty label.
            String grade = "";
            if (mCourseDetailBean.getGrades() != null && mCourseDetailBean.getGrades().size() > 0) {
                for (CourseDetailBean.GradesBean gradesBean : mCourseDetailBean.getGrades()) {
                    if (!StringUtil.isEmpty(gradesBean.getName())) {
                        if (StringUtil.isEmpty(grade)) {
                            grade += gradesBean.getName();
                        } else {
                            grade += "、" + gradesBean.getName();
                        }
                    }
                }
            }
            binding.tvGradeContent.setText(grade);

            if (!StringUtil.isEmpty(mCourseDetailBean.getImgUrl())) {
                Glide.with(CourseDetailActivity.this).load(mCourseDetailBean.getImgUrl()).error(R.drawable.black_bg).placeholder(R.drawable.black_bg).into(binding.ivLogo);
            } else {
                Glide.with(CourseDetailActivity.this).load(R.drawable.black_bg).error(R.drawable.black_bg).placeholder(R.drawable.black_bg).into(binding.ivLogo);
            }
        }
        mFragmentAdapter = new MFragmentAdapter(getSupportFragmentManager());
        binding.vpContent.setAdapter(mFragmentAdapter);
        // Opens on the directory page, matching the initial currentPosition of 1.
        binding.vpContent.setCurrentItem(1);
    }

    /**
     * Callback of the directory fragment's listener interface: resets the report state, stops the
     * previous stream, and starts the new URL when it is not empty.
     */
    @Override
    public void selectCourse(CourseVideoListBean.ContentBean contentBean) {
        isFirstReport = true;
        isStartReport = false;
        this.contentBean = contentBean;

        mVodPlayer.stopPlay(true);
        lastProgress = 0;
        if (this.contentBean != null) {
            MLog.e(TAG, this.contentBean.getTitle());
            if (!StringUtil.isEmpty(this.contentBean.getVideoUrl())) {
                mVodPlayer.startVodPlay(this.contentBean.getVideoUrl());
                // Only the ".mp3" suffix counts as audio; any other URL is treated as video.
                if (this.contentBean.getVideoUrl().endsWith(".mp3")) {
                    isMp3 = true;
                } else {
                    isMp3 = false;
                }
            }

            // Shows the cover and the play button until PLAY_EVT_PLAY_BEGIN hides them.
            binding.ivLogo.setVisibility(View.VISIBLE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            Glide.with(CourseDetailActivity.this).load(R.drawable.video_play).error(R.drawable.video_play).placeholder(R.drawable.video_play).into(binding.ivStatus);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int eventID, Bundle bundle) {
        // Progress events carry the position and the duration in milliseconds; the duration also
        // resets the seek bar's maximum on every event.
        if (eventID == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            currentProgress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            if (!seek) {
                binding.seekBar.setProgress(currentProgress);
                // This local string shadows the currentProgress field only inside this block.
                String currentProgress = StringUtil.getGapTime(bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS));
                binding.tvCurrentProgress.setText(currentProgress + "/");
            }
            // Reports once the position moves more than 3000 ms past the last report, e.g.
            // positions 3001 then 6002 each trigger a report, each sending studySecond (3).
            if (currentProgress - lastProgress > 3000) {
                lastProgress = currentProgress;
                reportCourseProgress(studySecond, false);
            }
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            binding.seekBar.setMax(duration);
            String totalProgress = StringUtil.getGapTime(duration);
            binding.tvTotalProgress.setText(totalProgress);
        } else if (eventID == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            Glide.with(CourseDetailActivity.this).load(R.drawable.video_pause).error(R.drawable.video_pause).placeholder(R.drawable.video_pause).into(binding.ivStatus);
            binding.ivPlay.setVisibility(View.INVISIBLE);
            // Video hides the cover image once frames begin; audio keeps it as the backdrop.
            if (!isMp3) {
                binding.ivLogo.setVisibility(View.GONE);
            }

            if (isFirstReport) {
                isFirstReport = false;
            }
        } else if (eventID == -2301) {
            try {
                if (contentBean != null && !StringUtil.isEmpty(contentBean.getVideoUrl())) {
                    mVodPlayer.stopPlay(true);
                    mVodPlayer.startVodPlay(contentBean.getVideoUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventID == TXLiveConstants.PLAY_EVT_PLAY_END) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            Glide.with(CourseDetailActivity.this).load(R.drawable.video_play).error(R.drawable.video_play).placeholder(R.drawable.video_play).into(binding.ivStatus);
            reportCourseProgress(3, true);
        }
    }

    /**
     * Picks the render mode from the stream size in portrait only: a wide stream such as 1920x1080
     * fills the view, any other stream keeps its aspect, and zero sizes are skipped.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
        int videoW = bundle.getInt("VIDEO_WIDTH");
        int videoH = bundle.getInt("VIDEO_HEIGHT");

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoH != 0 && videoW != 0) {
                if (videoW > videoH) {
                    if (mVodPlayer != null) {
                        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    }
                } else if (mVodPlayer != null) {
                    mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                }
            }
        }
    }

    /**
     * Two fixed pages, introduction at 0 and directory at 1; only the visible fragment is moved to
     * the resumed state.
     */
    public class MFragmentAdapter extends FragmentStatePagerAdapter {

        public MFragmentAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // The introduction gets the course remark when detail is loaded, otherwise an
                // empty string.
                return CourseIntroductionFragment.newInstance(mCourseDetailBean != null ? "" + mCourseDetailBean.getRemark() : "");
            }
            return CourseDirectoryFragment.newInstance(id);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Asynchronous fetch of the course; a non-null result is stored and runs init, while a failure
     * only shows the server message and leaves the pager without an adapter.
     */
    public void getCourseDetail() {
        courseModel.getCourseById(id, new MCallback<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean result) {
                if (result != null) {
                    mCourseDetailBean = result;
                    init();
                }
            }

            @Override
            public void onFailed(int status, String message) {
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Does nothing until both the course detail and a selected item exist; it then posts JSON with
     * the course id, item id, seconds and completed flag, and ignores the reply.
     */
    public void reportCourseProgress(int studySecond, boolean isEnd) {
        if (mCourseDetailBean != null && contentBean != null) {
            JsonObject report = new JsonObject();
            report.addProperty("onlineCourseId", mCourseDetailBean.getId());
            report.addProperty("videoId", contentBean.getId());
            report.addProperty("studySecond", studySecond);
            report.addProperty("completed", isEnd);
            MLog.e(TAG, report.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), report.toString());
            courseModel.videoStudyProgressReport(body, new MCallback<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onFailed(int status, String message) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whatever stream was paused when the activity left the screen.
        if (mVodPlayer != null) {
            if (!mVodPlayer.isPlaying()) {
                mVodPlayer.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVodPlayer != null) {
            // Pauses only a playing stream, so onResume can resume it later.
            if (mVodPlayer.isPlaying()) {
                mVodPlayer.pause();
                isStartReport = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream and releases the video view once the activity is gone.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (binding.txCloudVideoView != null) {
            binding.txCloudVideoView.onDestroy();
        }
    }

    /**
     * Sets the player's cache to a folder named by directory under the external cache dir, holding
     * at most 10 items; without a context or external cache dir only the item limit is applied.
     */
    public void setConfig(String directory, Context context) {
        if (mVodPlayer == null) return;
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // mp4 缓存到手机
        if (context != null) {
            if (context.getExternalCacheDir() != null) {
                String sdcardPath = context.getExternalCacheDir().getPath();
                if (sdcardPath != null) {
                    mPlayConfig.setCacheFolderPath(sdcardPath + "/" + directory);
                    MFileUtils.createDir(directory, context);
                    // 设置自定义视频缓存目录
                }
            }
        }

        mPlayConfig.setMaxCacheItems(10);
        mVodPlayer.setConfig(mPlayConfig);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait instead of closing the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Clears the flags first, then hides the navigation and status bars; the sticky immersive flag
     * lets a swipe show the bars for a moment before they hide again.
     */
    public static void hideBottomNav(Activity context) {
        View decorView = context.getWindow().getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Resets the decor view to the default visible system bars.
     */
    public static void showBottomNav(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}

/*
 * Previews a recorded video whose path comes in the launch intent, and lets the user either
 * discard it or return it as a result. onCreate reads the path, injects dependencies and attaches
 * the presenter. Each resume builds a fresh ExoPlayer that starts from the position saved at the
 * last pause. Each pause saves that position and releases the player. Posting wraps the path in a
 * File and returns it to the caller with RESULT_OK.
 */
package com.nordetro.module.home.post.videoplayback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.utils.UtilsModule;

import java.io.File;

import javax.inject.Inject;

public class VideoPlaybackWithPostActivity extends BaseMvpActivity//
    implements VideoPlaybackView {

  private static final String ARG_MEDIA_URL = "arg_media_url";

  private static final int REQUEST_CODE_ADD_VIDEO = 2005;

  @BindView(R.id.video_player)
  PlayerView feedVideo;

  @BindView(R.id.close_camera)
  ImageView cancelButton;

  @BindView(R.id.post_video)
  Button postVideo;

  @BindView(R.id.animate_progress_bar)
  SeekBar seekBar;

  @BindView(R.id.exo_repeat_toggle)
  ImageButton exo_repeat_toggle;

  private String mediaUrl;

  private ExoPlayer player;

  /**
   * C.TIME_UNSET makes the first playback start at the default position. After a pause it holds
   * the last content position in milliseconds; for example, 4200 makes the next resume continue at
   * 4.2 s.
   */
  private long contentPosition = C.TIME_UNSET;

  @Inject
  VideoPlaybackPresenter mPresenter;

  /**
   * Using this keeps the extra key matched to what restoreFromIntent reads. A missing extra leaves
   * mediaUrl null, and the screen closes on resume.
   */
  public static Intent createIntent(final Context context, final String mediaUrl) {
    final Intent intent = new Intent(context, VideoPlaybackWithPostActivity.class);
    intent.putExtra(ARG_MEDIA_URL, mediaUrl);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs before injection and before onResume, which needs mediaUrl to decide whether to play.
    restoreFromIntent(getIntent());

    DaggerVideoPlaybackComponent.builder()
        .utilsModule(new UtilsModule(this))
        .videoPlaybackModule(new VideoPlaybackModule(this))
        .build()
        .inject(this);

    // Needs mPresenter from the inject call above; calling attachView before injection would throw
    // NullPointerException.
    mPresenter.attachView(this);
  }

  @Override
  protected String getScreenName() {
    return "Create - Video - Preview";
  }

  @Override
  protected String getToolbarTitle() {
    return null;
  }

  @Override
  public int getLayout() {
    return R.layout.activity_video_player_with_post_option;
  }

  //// LIVE Preview frames Methods
  private void setUpVideo() {
    player = new ExoPlayer.Builder(this).build();

    feedVideo.setPlayer(player);

    setUpVideoData();
  }

  private void setUpVideoData() {
    MediaItem mediaItem = new MediaItem.Builder()
        .setUri(mediaUrl)
        .build();

    // The second argument is the start position, so a rebuilt player seeks back to where the
    // previous one stopped.
    player.setMediaItem(mediaItem, contentPosition);
    player.prepare();
    player.play();
  }

  @Override
  public void onPause() {
    pauseLivePreview();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeLivePreview();
  }

  /**
   * A null or empty path shows an error toast through the injected mAppUtils and closes the screen
   * instead of building a player.
   */
  private void resumeLivePreview() {
    if (!TextUtils.isEmpty(mediaUrl)) {
      setUpVideo();
    } else {
      mAppUtils.showToast(getString(R.string.error_in_video_recording_please_try_again));
      finish();
    }
  }

  private void pauseLivePreview() {
    if (player != null) {
      player.setPlayWhenReady(false);
      // The position must be read before release, because this player is discarded and a new one
      // is built on the next resume.
      contentPosition = player.getContentPosition();
      player.release();
      player = null;
    }

    if (feedVideo != null && feedVideo.getPlayer() != null) {
      feedVideo.getPlayer().release();
    }
  }

  //// BUTTON ON CLICK
  @OnClick({ R.id.close_camera, R.id.post_video })
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.close_camera:
        finish();
        break;
      case R.id.post_video:
        // mediaUrl is treated as a local file path here. The File goes into the result under a
        // fully qualified key that the calling screen reads.
        final File videoFile = new File(mediaUrl);
        final Intent intent = new Intent();
        intent.putExtra("com.nordetro.module.home.post.create.VIDEO_FILE",videoFile);
        setResult(RESULT_OK,intent);
        finish();
        break;
    }
  }

  private void restoreFromIntent(Intent intent) {
    mediaUrl = intent.getStringExtra(ARG_MEDIA_URL);
  }

  @Override
  protected void onDestroy() {
    // After a normal onPause the player field is already null, so the first branch inside is
    // skipped before the progress indicator is hidden and the presenter detached.
    pauseLivePreview();
    hideProgress();
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for REQUEST_CODE_ADD_VIDEO is forwarded: this screen then reports
    // RESULT_OK to its own caller, without data, and closes.
    if (requestCode == REQUEST_CODE_ADD_VIDEO) {
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }
}

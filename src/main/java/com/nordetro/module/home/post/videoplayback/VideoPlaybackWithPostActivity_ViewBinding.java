/*
 * Binds the layout views of VideoPlaybackWithPostActivity to its fields and routes clicks on the
 * close and post views to its onClick. The constructor looks up each view by id under the source
 * view and fails if one is missing or of the wrong type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind reverses all of this, and can run only once.
 */
package com.nordetro.module.home.post.videoplayback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.media3.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class VideoPlaybackWithPostActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private VideoPlaybackWithPostActivity target;

  private View view7f0a0188;

  private View view7f0a0565;

  public VideoPlaybackWithPostActivity_ViewBinding(VideoPlaybackWithPostActivity target) {
    // Searches from the window's decor view, so it must run after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlaybackWithPostActivity_ViewBinding(final VideoPlaybackWithPostActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.feedVideo = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'feedVideo'", PlayerView.class);
    View view;
    // The description string goes into the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.close_camera, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.close_camera, "field 'cancelButton'", ImageView.class);
    view7f0a0188 = view;
    // The debouncing listener drops extra clicks that arrive before its reset runs on the main
    // thread, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_video, "field 'postVideo' and method 'onClick'");
    target.postVideo = Utils.castView(view, R.id.post_video, "field 'postVideo'", Button.class);
    view7f0a0565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.animate_progress_bar, "field 'seekBar'", SeekBar.class);
    target.exo_repeat_toggle = Utils.findRequiredViewAsType(source, R.id.exo_repeat_toggle, "field 'exo_repeat_toggle'", ImageButton.class);
  }

  @Override
  public void unbind() {
    VideoPlaybackWithPostActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.feedVideo = null;
    target.cancelButton = null;
    target.postVideo = null;
    target.seekBar = null;
    target.exo_repeat_toggle = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a0565.setOnClickListener(null);
    view7f0a0565 = null;

    super.unbind();
  }
}

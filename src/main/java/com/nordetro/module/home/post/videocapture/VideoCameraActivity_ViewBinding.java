/*
 * Binds the capture activity's views, click handlers and string resources from a root view, and
 * clears them in unbind. The constructor looks up each required view, casts it to the field's type
 * and keeps clickable views so their listeners can be removed later. Clicks from the record,
 * flash, flip and close views reach the activity's onClick through debouncing listeners. String
 * fields are read once from the source view's resources.
 */
package com.nordetro.module.home.post.videocapture;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class VideoCameraActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private VideoCameraActivity target;

  private View videoView;

  private View flashIconView;

  private View flipCameraView;

  private View closeCameraView;

  public VideoCameraActivity_ViewBinding(VideoCameraActivity target) {
    // This form binds against the window's decor view, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCameraActivity_ViewBinding(final VideoCameraActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type makes the lookup throw. The quoted description only serves
    // to name the field in that error.
    target.texture = Utils.findRequiredViewAsType(source, R.id.texture, "field 'texture'", AutoFitTextureView.class);
    View view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", ImageView.class);
    videoView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_icon, "field 'flashIcon' and method 'onClick'");
    target.flashIcon = Utils.castView(view, R.id.flash_icon, "field 'flashIcon'", ImageView.class);
    flashIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.animate_progress_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.flip_camera, "field 'flipCamera' and method 'onClick'");
    target.flipCamera = Utils.castView(view, R.id.flip_camera, "field 'flipCamera'", ImageView.class);
    flipCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view has no field, so it is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close_camera, "method 'onClick'");
    closeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are resolved once from the source view's context, following that context's locale at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRequestCameraPermissions = res.getString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality);
    target.mRequestSettings = res.getString(R.string.you_have_rejected_the_necessary_permission_for_the_application);
    target.mGrantPermissions = res.getString(R.string.grant_permission);
    target.mCancel = res.getString(android.R.string.cancel);
    target.mGoToSettings = res.getString(R.string.go_to_settings);
  }

  @Override
  public void unbind() {
    VideoCameraActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texture = null;
    target.video = null;
    target.flashIcon = null;
    target.timerTv = null;
    target.seekBar = null;
    target.flipCamera = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity.
    videoView.setOnClickListener(null);
    videoView = null;
    flashIconView.setOnClickListener(null);
    flashIconView = null;
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    closeCameraView.setOnClickListener(null);
    closeCameraView = null;

    // The base binding clears its own bindings last.
    super.unbind();
  }
}

package com.nordetro.common.glide;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point of the app's Glide API (what Glide's annotation processor makes for
 * {@link GlideAppModule}), with the one entry the code uses: requests tied to a view.
 */
public final class GlideApp {

  /**
   * No instances; the class only exposes static entry points such as with(view).
   */
  private GlideApp() {
  }

  /** Requests bound to the lifecycle of the view's fragment or activity. */
  @NonNull
  public static RequestManager with(@NonNull View view) {
    return Glide.with(view);
  }
}

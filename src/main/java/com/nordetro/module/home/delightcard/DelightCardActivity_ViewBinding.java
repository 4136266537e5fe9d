/*
 * Connects DelightCardActivity's annotated fields and click handlers to its layout. The
 * constructor finds each required view in the source view, which defaults to the window's decor
 * view, casts it to the field's type and assigns it. It also attaches debouncing click listeners
 * that forward to onUserImageClicked, onThankedClicked and onCloseClicked. unbind reverses all of
 * this and can succeed only once per binding.
 */
package com.nordetro.module.home.delightcard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class DelightCardActivity_ViewBinding extends BaseMvpActivity_ViewBinding {

  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private DelightCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View userImageClickView;

  private View thankButtonClickView;

  private View closeDelightClickView;

  public DelightCardActivity_ViewBinding(DelightCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelightCardActivity_ViewBinding(final DelightCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type makes binding fail, and the
    // quoted description names the field or method involved.
    target.confettiView = Utils.findRequiredViewAsType(source, R.id.confetti_animation_container, "field 'confettiView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onUserImageClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", AppCompatImageView.class);
    userImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageClicked();
      }
    });
    target.thankYouTitle = Utils.findRequiredViewAsType(source, R.id.thank_you_title, "field 'thankYouTitle'", TextView.class);
    target.thankYouMessage = Utils.findRequiredViewAsType(source, R.id.thank_you_message, "field 'thankYouMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thank_button, "field 'thankButton' and method 'onThankedClicked'");
    target.thankButton = Utils.castView(view, R.id.thank_button, "field 'thankButton'", TextView.class);
    thankButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThankedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_delight, "method 'onCloseClicked'");
    closeDelightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DelightCardActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confettiView = null;
    target.userImage = null;
    target.thankYouTitle = null;
    target.thankYouMessage = null;
    target.thankButton = null;

    userImageClickView.setOnClickListener(null);
    userImageClickView = null;
    thankButtonClickView.setOnClickListener(null);
    thankButtonClickView = null;
    closeDelightClickView.setOnClickListener(null);
    closeDelightClickView = null;

    // The base class's bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}

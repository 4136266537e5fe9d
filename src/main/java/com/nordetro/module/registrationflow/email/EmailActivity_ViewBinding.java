/*
 * Binds the views of an email registration screen into fields of an EmailActivity and sends clicks
 * on four buttons to its onViewClicked method, using ButterKnife lookups against a source view.
 * The constructor finds each view by id, casts it and assigns it to the activity. For each
 * clickable view it also keeps the view in a field of this binding, so its listener can be removed
 * later. unbind reverses this: it clears every activity field and listener, then lets the base
 * binding release its own state, and it may run only once per binding.
 */
package com.nordetro.module.registrationflow.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class EmailActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is nulled by unbind, which is how a second unbind is
   * detected.
   */
  private EmailActivity target;

  /**
   * Views that own listeners are kept here rather than read back from the activity, because unbind
   * nulls the activity fields before it detaches the listeners.
   */
  private View nextButtonView;

  private View nextButtonOldPositionView;

  private View facebookButtonView;

  private View googleButtonView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's content are
   * found.
   */
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    // The base binding binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // any of these views fails at bind time rather than later.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailEditText'", TextInputEditText.class);
    target.ssoViews = Utils.findRequiredViewAsType(source, R.id.sso_views, "field 'ssoViews'", Group.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // A debounced listener drops a rapid second tap, so one gesture does not run onViewClicked
    // twice; all four buttons share onViewClicked, which receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.legalDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.legal_disclaimer, "field 'legalDisclaimerTextView'", TextView.class);
    target.nonSsoViews = Utils.findRequiredViewAsType(source, R.id.non_sso_views, "field 'nonSsoViews'", Group.class);
    target.legalDisclaimerTextViewOldPosition = Utils.findRequiredViewAsType(source, R.id.legal_disclaimer_old_position, "field 'legalDisclaimerTextViewOldPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button_old_position, "field 'nextButtonOldPosition' and method 'onViewClicked'");
    target.nextButtonOldPosition = Utils.castView(view, R.id.next_button_old_position, "field 'nextButtonOldPosition'", Button.class);
    nextButtonOldPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'facebookButton' and method 'onViewClicked'");
    target.facebookButton = Utils.castView(view, R.id.facebook_button, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_button, "field 'googleButton' and method 'onViewClicked'");
    target.googleButton = Utils.castView(view, R.id.google_button, "field 'googleButton'", Button.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.skipButton = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.ssoViews = null;
    target.nextButton = null;
    target.legalDisclaimerTextView = null;
    target.nonSsoViews = null;
    target.legalDisclaimerTextViewOldPosition = null;
    target.nextButtonOldPosition = null;
    target.facebookButton = null;
    target.googleButton = null;

    // Detaching the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer keep the activity reachable.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    nextButtonOldPositionView.setOnClickListener(null);
    nextButtonOldPositionView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;

    // Runs last, reversing the constructor's order of super binding first, then this class's
    // fields.
    super.unbind();
  }
}

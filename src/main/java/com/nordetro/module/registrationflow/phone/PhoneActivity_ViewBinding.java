/*
 * Binds PhoneActivity's layout views to its fields and routes clicks on the next button and the
 * partner card to onViewClicked; unbind reverses all of this. The base class binds its own fields
 * first in the constructor and is released last in unbind. A required view that is missing from
 * the layout, or has the wrong type, makes binding fail at construction rather than on first use.
 */
package com.nordetro.module.registrationflow.phone;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class PhoneActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PhoneActivity target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor; nextButtonView
   * serves the same purpose.
   */
  private View partnerOptInContainerView;

  private View nextButtonView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // With only the activity given, the window's decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneEditText'", MaskedEditText.class);
    target.legalDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.legal_disclaimer, "field 'legalDisclaimerTextView'", TextView.class);
    // Fetched untyped first so the same view can be cast into the field and also given the click
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.partner_opt_in_container, "field 'partnerOptInContainer' and method 'onViewClicked'");
    target.partnerOptInContainer = Utils.castView(view, R.id.partner_opt_in_container, "field 'partnerOptInContainer'", MaterialCardView.class);
    partnerOptInContainerView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an accepted one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partnerOptInImage = Utils.findRequiredViewAsType(source, R.id.partner_opt_in_image, "field 'partnerOptInImage'", ImageView.class);
    target.partnerOptInTitle = Utils.findRequiredViewAsType(source, R.id.partner_opt_in_title, "field 'partnerOptInTitle'", TextView.class);
    target.partnerOptInCheckbox = Utils.findRequiredViewAsType(source, R.id.partner_opt_in_checkbox, "field 'partnerOptInCheckbox'", CheckBox.class);
    target.partnerOptInDescription = Utils.findRequiredViewAsType(source, R.id.partner_opt_in_description, "field 'partnerOptInDescription'", TextView.class);
    target.marketingOptInDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.marketing_opt_in_description, "field 'marketingOptInDescriptionTextView'", TextView.class);
    target.marketingOptInCheckbox = Utils.findRequiredViewAsType(source, R.id.marketing_opt_in_checkbox, "field 'marketingOptInCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.skipButton = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.phoneInputLayout = null;
    target.countryCodePicker = null;
    target.phoneEditText = null;
    target.legalDisclaimerTextView = null;
    target.partnerOptInContainer = null;
    target.partnerOptInImage = null;
    target.partnerOptInTitle = null;
    target.partnerOptInCheckbox = null;
    target.partnerOptInDescription = null;
    target.marketingOptInDescriptionTextView = null;
    target.marketingOptInCheckbox = null;
    target.nextButton = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    partnerOptInContainerView.setOnClickListener(null);
    partnerOptInContainerView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base class releases its bindings last, reversing the constructor order.
    super.unbind();
  }
}

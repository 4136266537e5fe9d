package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.nordetro.R;

/**
 * Data binding base for the onboarding step that asks for a phone number with a partner opt-in;
 * the Impl subclass binds the step's texts.
 */
public abstract class OnboardingPhonePartnerOptInActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaskedEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setPhonePartnerOptIn is called. The Impl then shows null title and subtitle, which
   * clears their text.
   */
  @Bindable
  protected OnboardingStep.PhonePartnerOptIn mPhonePartnerOptIn;

  /**
   * Arguments are ordered by field name, not by position on screen. The Impl casts its binding
   * slots to match this order, so both must change together.
   */
  protected OnboardingPhonePartnerOptInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton,
      CountryCodePicker countryCodePicker,
      MaterialButton nextButton,
      MaskedEditText phoneInput,
      TextInputLayout phoneInputLayout,
      MaterialButton skipButton,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countryCodePicker = countryCodePicker;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setPhonePartnerOptIn(@Nullable OnboardingStep.PhonePartnerOptIn PhonePartnerOptIn);

  @Nullable
  public OnboardingStep.PhonePartnerOptIn getPhonePartnerOptIn() {
    return mPhonePartnerOptIn;
  }

  /**
   * Follows LayoutInflater: root gives the layout params, and attachToRoot true also adds the view
   * to root.
   */
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component; the others pass DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPhonePartnerOptInActivityBinding>inflateInternal(inflater, R.layout.onboarding_phone_partner_opt_in_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until it is
   * attached.
   */
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPhonePartnerOptInActivityBinding>inflateInternal(inflater, R.layout.onboarding_phone_partner_opt_in_activity, null, false, component);
  }

  /**
   * Only a view from onboarding_phone_partner_opt_in_activity can be bound; the mapper rejects any
   * other layout's tag.
   */
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPhonePartnerOptInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingPhonePartnerOptInActivityBinding)bind(component, view, R.layout.onboarding_phone_partner_opt_in_activity);
  }
}

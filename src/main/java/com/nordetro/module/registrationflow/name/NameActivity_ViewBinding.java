package com.nordetro.module.registrationflow.name;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

/**
 * Binds NameActivity's views and its next-button click. unbind undoes both, and a second unbind
 * throws.
 */
public class NameActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private NameActivity target;

  private View nextButtonView;

  public NameActivity_ViewBinding(NameActivity target) {
    // The decor view is the root, so every view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NameActivity_ViewBinding(final NameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or has another view type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.first_name_input, "field 'firstNameEditText'", TextInputEditText.class);
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_input, "field 'lastNameEditText'", TextInputEditText.class);
    target.fullNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.full_name_input_layout, "field 'fullNameTextInputLayout'", TextInputLayout.class);
    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.full_name_input, "field 'fullNameEditText'", TextInputEditText.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    // Kept only so unbind can remove the click listener.
    nextButtonView = view;
    // The debouncing listener drops repeat clicks fired straight after one another, so a fast
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.firstNameTextInputLayout = null;
    target.firstNameEditText = null;
    target.lastNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.fullNameTextInputLayout = null;
    target.fullNameEditText = null;
    target.backButton = null;
    target.skipButton = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}

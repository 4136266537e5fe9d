package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.ChoiceChipsGroup;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

/**
 * The binding class for the layout file {@code layout/choice_chips_group.xml}.
 */
public abstract class ChoiceChipsGroupBinding extends ViewDataBinding {

	/**
	 * The included button row keeps its own binding; this binding passes it the model, handlers
	 * and lifecycle owner and runs its pending bindings after its own.
	 */
	@NonNull
	public final ButtonRowBinding choiceChipsGroupButtons;

	@NonNull
	public final ConstraintLayout choiceChipsGroupContainer;

	@NonNull
	public final ViewPager2 choiceChipsGroupViewPager;

	@Bindable
	protected ChoiceChipsGroup mModel;

	@Bindable
	protected StringProcessor mStringProcessor;

	@Bindable
	protected ActionHandler mEventHandler;

	@Bindable
	protected TemplateItemStateProvider mTemplateItemStateProvider;

	/**
	 * localFieldCount is the number of observed local fields; the implementation passes 1, for the
	 * included button row binding.
	 */
	protected ChoiceChipsGroupBinding(Object bindingComponent, View root, int localFieldCount, ButtonRowBinding choiceChipsGroupButtons, ConstraintLayout choiceChipsGroupContainer, ViewPager2 choiceChipsGroupViewPager) {
		super(bindingComponent, root, localFieldCount);
		this.choiceChipsGroupButtons = choiceChipsGroupButtons;
		this.choiceChipsGroupContainer = choiceChipsGroupContainer;
		this.choiceChipsGroupViewPager = choiceChipsGroupViewPager;
	}

	/**
	 * Null until setModel is called; the implementation then hides the container with View.GONE.
	 */
	@Nullable
	public ChoiceChipsGroup getModel() {
		return mModel;
	}

	/**
	 * Implementations must flag the model dirty and request a rebind so that the buttons,
	 * visibility, content description and click listener are recomputed.
	 */
	public abstract void setModel(@Nullable ChoiceChipsGroup model);

	@Nullable
	public StringProcessor getStringProcessor() {
		return mStringProcessor;
	}

	public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

	@Nullable
	public ActionHandler getEventHandler() {
		return mEventHandler;
	}

	public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

	@Nullable
	public TemplateItemStateProvider getTemplateItemStateProvider() {
		return mTemplateItemStateProvider;
	}

	public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider templateItemStateProvider);

	/**
	 * Inflate and create new {@code ChoiceChipsGroupBinding} from {@link LayoutInflater}, using the
	 * default binding component of {@link DataBindingUtil}.
	 * <p>
	 * This {@code inflate} variant should be used when there is no parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 * @throws NullPointerException if parameter is {@code null}.
	 */
	@NonNull
	public static ChoiceChipsGroupBinding inflate(@NonNull LayoutInflater inflater) {
		// Resolving the default component here is what lets the deprecated component overload be
		// dropped later without touching callers.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate and create new {@code ChoiceChipsGroupBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is no parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 * @deprecated use {@link #inflate(LayoutInflater)} without passing a component.
	 */
	@Deprecated
	@NonNull
	public static ChoiceChipsGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent with attachToRoot false inflates a detached view, so layout params from a
		// parent are not applied until it is added somewhere.
		return (ChoiceChipsGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_chips_group, null, false, component);
	}

	/**
	 * Inflate and create new {@code ChoiceChipsGroupBinding} from {@link LayoutInflater}, using the
	 * default binding component of {@link DataBindingUtil}.
	 * <p>
	 * This {@code inflate} variant should be used when there is a parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param root The parent {@link ViewGroup} to which the root view should be attached.
	 * @param attachToRoot Determines if the root view should be attached to {@code root}.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 */
	@NonNull
	public static ChoiceChipsGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the inflated root is added to root, so the caller must not add it
		// again.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate and create new {@code ChoiceChipsGroupBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is a parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param root The parent {@link ViewGroup} to which the root view should be attached.
	 * @param attachToRoot Determines if the root view should be attached to {@code root}.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} without passing a
	 * component.
	 */
	@Deprecated
	@NonNull
	public static ChoiceChipsGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ChoiceChipsGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_chips_group, root, attachToRoot, component);
	}

	/**
	 * Bind a {@link View} to create new {@code ChoiceChipsGroupBinding}, using the default binding
	 * component of {@link DataBindingUtil}.
	 *
	 * @param view The root view of the inflated layout.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 */
	@NonNull
	public static ChoiceChipsGroupBinding bind(@NonNull View view) {
		// The view must be the root of layout/choice_chips_group; binding any other layout fails
		// inside the library lookup.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind a {@link View} to create new {@code ChoiceChipsGroupBinding}.
	 *
	 * @param view The root view of the inflated layout.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code ChoiceChipsGroupBinding}.
	 * @deprecated use {@link #bind(View)} without passing a component.
	 */
	@Deprecated
	@NonNull
	public static ChoiceChipsGroupBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which generated implementation to create for this view.
		return (ChoiceChipsGroupBinding)bind(component, view, R.layout.choice_chips_group);
	}
}

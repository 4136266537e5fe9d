package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.CommentRow;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

/**
 * The binding class for the layout file {@code layout/comment_row.xml}.
 */
public abstract class CommentRowBinding extends ViewDataBinding {

	@NonNull
	public final TextView commentRowBody;

	/**
	 * Each included layout has its own binding; the implementation is expected to forward the
	 * model parts and run their pending bindings.
	 */
	@NonNull
	public final ButtonBinding commentRowButton;

	@NonNull
	public final ConstraintLayout commentRowContainer;

	@NonNull
	public final EntityImageBinding commentRowEntityImage;

	@NonNull
	public final SubtitleBinding commentRowSubtitle;

	@NonNull
	public final TitleBinding commentRowTitle;

	@Bindable
	protected StringProcessor mStringProcessor;

	@Bindable
	protected TemplateItemStateProvider mTemplateItemStateProvider;

	/**
	 * Set only through setModel so the change is flagged and a rebind requested; writing the field
	 * directly leaves stale views.
	 */
	@Bindable
	protected CommentRow mModel;

	@Bindable
	protected ActionHandler mEventHandler;

	/**
	 * localFieldCount is the number of observed local fields the implementation supplies, one per
	 * included binding it tracks.
	 */
	protected CommentRowBinding(Object bindingComponent, View root, int localFieldCount, TextView commentRowBody, ButtonBinding commentRowButton, ConstraintLayout commentRowContainer, EntityImageBinding commentRowEntityImage, SubtitleBinding commentRowSubtitle, TitleBinding commentRowTitle) {
		super(bindingComponent, root, localFieldCount);
		this.commentRowBody = commentRowBody;
		this.commentRowButton = commentRowButton;
		this.commentRowContainer = commentRowContainer;
		this.commentRowEntityImage = commentRowEntityImage;
		this.commentRowSubtitle = commentRowSubtitle;
		this.commentRowTitle = commentRowTitle;
	}

	/**
	 * Null until setModel is called.
	 */
	@Nullable
	public CommentRow getModel() {
		return mModel;
	}

	/**
	 * Implementations must mark the model dirty and request a rebind so the text and included rows
	 * update.
	 */
	public abstract void setModel(@Nullable CommentRow model);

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
	 * Inflate and create new {@code CommentRowBinding} from {@link LayoutInflater}, using the
	 * default binding component of {@link DataBindingUtil}.
	 * <p>
	 * This {@code inflate} variant should be used when there is no parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @return A new instance of {@code CommentRowBinding}.
	 * @throws NullPointerException if parameter is {@code null}.
	 */
	@NonNull
	public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component so callers need not pass one; the component overload is
		// deprecated.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate and create new {@code CommentRowBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is no parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code CommentRowBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 * @deprecated use {@link #inflate(LayoutInflater)} without passing a component.
	 */
	@Deprecated
	@NonNull
	public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent with attachToRoot false returns a detached view, with no parent layout
		// params applied.
		return (CommentRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_row, null, false, component);
	}

	/**
	 * Inflate and create new {@code CommentRowBinding} from {@link LayoutInflater}, using the
	 * default binding component of {@link DataBindingUtil}.
	 * <p>
	 * This {@code inflate} variant should be used when there is a parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param root The parent {@link ViewGroup} to which the root view should be attached.
	 * @param attachToRoot Determines if the root view should be attached to {@code root}.
	 * @return A new instance of {@code CommentRowBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 */
	@NonNull
	public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the root is added to root, so the caller must not add it again.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate and create new {@code CommentRowBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is a parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param root The parent {@link ViewGroup} to which the root view should be attached.
	 * @param attachToRoot Determines if the root view should be attached to {@code root}.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code CommentRowBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} without passing a
	 * component.
	 */
	@Deprecated
	@NonNull
	public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (CommentRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_row, root, attachToRoot, component);
	}

	/**
	 * Bind a {@link View} to create new {@code CommentRowBinding}, using the default binding
	 * component of {@link DataBindingUtil}.
	 *
	 * @param view The root view of the inflated layout.
	 * @return A new instance of {@code CommentRowBinding}.
	 */
	@NonNull
	public static CommentRowBinding bind(@NonNull View view) {
		// The view must be the root of layout/comment_row.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Bind a {@link View} to create new {@code CommentRowBinding}.
	 *
	 * @param view The root view of the inflated layout.
	 * @param component The binding component used to resolve binding adapters.
	 * @return A new instance of {@code CommentRowBinding}.
	 * @deprecated use {@link #bind(View)} without passing a component.
	 */
	@Deprecated
	@NonNull
	public static CommentRowBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id lets the library pick the generated implementation for this view.
		return (CommentRowBinding)bind(component, view, R.layout.comment_row);
	}
}

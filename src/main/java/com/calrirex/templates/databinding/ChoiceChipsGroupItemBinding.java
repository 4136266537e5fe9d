package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrirex.templates.R;

/**
 * The binding class for the layout file {@code layout/choice_chips_group_item.xml}.
 */
@SuppressWarnings("unused")
public final class ChoiceChipsGroupItemBinding implements ViewBinding {
	/**
	 * The layout's root is itself the RecyclerView, so rootView and the public field are the same
	 * object.
	 */
	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView choiceChipsGroupRecyclerView;

	private ChoiceChipsGroupItemBinding(@NonNull RecyclerView rootView,
			@NonNull RecyclerView choiceChipsGroupRecyclerView) {
		this.rootView = rootView;
		this.choiceChipsGroupRecyclerView = choiceChipsGroupRecyclerView;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	/**
	 * Inflate and create new {@code ChoiceChipsGroupItemBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is no parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @return A new instance of {@code ChoiceChipsGroupItemBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}.
	 */
	@NonNull
	public static ChoiceChipsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate and create new {@code ChoiceChipsGroupItemBinding} from {@link LayoutInflater}.
	 * <p>
	 * This {@code inflate} variant should be used when there is a parent {@link ViewGroup}.
	 *
	 * @param inflater The {@link LayoutInflater} instance that should be used.
	 * @param root The parent {@link ViewGroup} to which the root view should be attached.
	 * @param attachToRoot Determines if the root view should be attached to {@code root}.
	 * @return A new instance of {@code ChoiceChipsGroupItemBinding}.
	 * @throws NullPointerException if {@code inflater} is {@code null}, or if {@code attachToRoot}
	 * is {@code true} and {@code root} is {@code null}.
	 */
	@NonNull
	public static ChoiceChipsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Always inflates with attachToRoot false and then adds manually, so a null root with
		// attachToRoot true throws NullPointerException from addView.
		View rootView = inflater.inflate(R.layout.choice_chips_group_item, root, false);
		if (attachToRoot) {
			root.addView(rootView);
		}
		return bind(rootView);
	}

	/**
	 * Bind a {@link View} to create new {@code ChoiceChipsGroupItemBinding}.
	 *
	 * @param rootView The root view of the inflated layout.
	 * @return A new instance of {@code ChoiceChipsGroupItemBinding}.
	 * @throws NullPointerException if {@code rootView} is {@code null}.
	 */
	@NonNull
	public static ChoiceChipsGroupItemBinding bind(@NonNull View rootView) {
		// Explicit check so a null view fails with a named message rather than at the cast.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast throws ClassCastException if the view is not the root of this layout, whose
		// root is a RecyclerView.
		RecyclerView choiceChipsGroupRecyclerView = (RecyclerView) rootView;

		return new ChoiceChipsGroupItemBinding((RecyclerView) rootView, choiceChipsGroupRecyclerView);
	}
}

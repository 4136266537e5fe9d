/*
 * Binds a ChoiceChipsGroup model and its helpers to the inflated layout. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the outputs that depend on them. The included button row is a child
 * binding: variables, invalidation and the lifecycle owner are passed down to it, and its
 * whole-object changes come back through onFieldChange.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.Button;
import com.calrirex.network.features.templates.ButtonRow;
import com.calrirex.network.features.templates.ChoiceChipsGroup;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt;

import java.util.List;

/**
 * An implementation of {@link ChoiceChipsGroupBinding}.
 */
public class ChoiceChipsGroupBindingImpl extends ChoiceChipsGroupBinding {

	/**
	 * Root view 0 includes layout button_row, whose binding is placed at index 1 of the mapped
	 * bindings array.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// 3 is the number of mapped views: container at 0, included button row at 1, view pager at
		// 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0,
			new String[] {"button_row"},
				new int[] {1},
				new int[] {R.layout.button_row});
		sViewsWithIds = new SparseIntArray();
		// The view pager is mapped only by its id, to index 2, and no expression in
		// executeBindings updates it.
		sViewsWithIds.put(R.id.choice_chips_group_view_pager, 2);
	}

	/**
	 * Bits: 0x1 button row changed, 0x2 model, 0x4 string processor, 0x8 event handler, 0x10 state
	 * provider, 0x20 invalidate-all. Starting at -1 sets every bit, so nothing is treated as clean
	 * before the first pass.
	 */
	private long mDirtyFlags = -1L;

	public ChoiceChipsGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ChoiceChipsGroupBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings){
		// A localFieldCount of 1 reserves field id 0, which onFieldChange uses for the included
		// button row.
		super(bindingComponent, root, 1
			, (ButtonRowBinding) bindings[1]
			, (ConstraintLayout) bindings[0]
			, (ViewPager2) bindings[2]
			);
		// Registering the child binding makes its changes reach onFieldChange with localFieldId 0.
		setContainedBinding(this.choiceChipsGroupButtons);
		this.choiceChipsGroupContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs 0x20, and every mask in executeBindings contains
				// 0x20, so the next pass refreshes all outputs.
				mDirtyFlags = 0x20L;
		}
		choiceChipsGroupButtons.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work still pending in the child counts as pending for this binding too.
		if (choiceChipsGroupButtons.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Unknown variable ids leave the binding untouched and return false.
		boolean variableSet = true;
		if (BR.model == variableId) {
			setModel((ChoiceChipsGroup) variable);
		}
		else if (BR.stringProcessor == variableId) {
			setStringProcessor((StringProcessor) variable);
		}
		else if (BR.eventHandler == variableId) {
			setEventHandler((ActionHandler) variable);
		}
		else if (BR.templateItemStateProvider == variableId) {
			setTemplateItemStateProvider((TemplateItemStateProvider) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable ChoiceChipsGroup Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
		this.mStringProcessor = StringProcessor;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.stringProcessor);
		super.requestRebind();
	}

	public void setEventHandler(@Nullable ActionHandler EventHandler) {
		this.mEventHandler = EventHandler;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.eventHandler);
		super.requestRebind();
	}

	public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
		this.mTemplateItemStateProvider = TemplateItemStateProvider;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.templateItemStateProvider);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		choiceChipsGroupButtons.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0 :
				return onChangeChoiceChipsGroupButtons((ButtonRowBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeChoiceChipsGroupButtons(ButtonRowBinding ChoiceChipsGroupButtons, int fieldId) {
		// Only a whole-object change (BR._all) marks the binding dirty; any other property id
		// returns false and triggers no rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are read and cleared in one locked step, so a setter that runs after this
			// sets a fresh bit for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean modelNotNull = false;
		boolean modelShouldShow = false;
		String modelContentDescription = null;
		StringProcessor stringProcessor = mStringProcessor;
		ButtonRow modelSpace = null;
		ChoiceChipsGroup model = mModel;
		ActionHandler eventHandler = mEventHandler;
		List<Button> modelButtons = null;
		TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;

		// 0x22 is the model bit 0x2 plus invalidate-all 0x20.
		if ((dirtyFlags & 0x22L) != 0) {

				// read model != null
				modelNotNull = (model) != (null);
			if ((dirtyFlags & 0x22L) != 0) {
				if (modelNotNull) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}


			if (modelNotNull) {

				if (model != null) {
					// read model.contentDescription
					modelContentDescription = model.getContentDescription();
					// read model.buttons
					modelButtons = model.getButtons();
				}
			}
			// read model != null ? View.VISIBLE : View.GONE
			modelShouldShow = modelNotNull ? true : false;
		}
			// This also runs when the model is null, in which case toButtonRow receives a null
			// list.
			if ((dirtyFlags & 0x22L) != 0) {

					// read model.buttons.toButtonRow(R.dimen.space_medium, "left")
					modelSpace = ButtonRowModelAdaptersKt.toButtonRow(modelButtons, R.dimen.space_medium, "left");
			}
		if ((dirtyFlags & 0x22L) != 0) {

			this.choiceChipsGroupButtons.setModel(modelSpace);
			// Example: setModel(null) sets bit 0x2, so this block runs with modelShouldShow false
			// and hides the container with GONE.
			this.choiceChipsGroupContainer.setVisibility(modelShouldShow ? View.VISIBLE : View.GONE);
			if (getBuildSdkInt() >= 4) {
				this.choiceChipsGroupContainer.setContentDescription(modelContentDescription);
			}
		}
		// Each later block checks its own bit together with 0x20. For example, 0x28 covers the
		// event handler and invalidate-all.
		if ((dirtyFlags & 0x28L) != 0) {

			this.choiceChipsGroupButtons.setEventHandler(eventHandler);
		}
		if ((dirtyFlags & 0x24L) != 0) {

			this.choiceChipsGroupButtons.setStringProcessor(stringProcessor);
		}
		if ((dirtyFlags & 0x30L) != 0) {

			this.choiceChipsGroupButtons.setTemplateItemStateProvider(templateItemStateProvider);
		}
		// 0x2a is model 0x2, event handler 0x8 and invalidate 0x20, so a change to either input
		// reinstalls the click listener.
		if ((dirtyFlags & 0x2aL) != 0) {

			TemplateClickListenerSetterKt.setTemplateClickListener(this.choiceChipsGroupContainer, eventHandler, model);
		}
		// Runs the child's pending bindings after this pass has set its variables, so it binds
		// with the new values.
		executeBindingsOn(choiceChipsGroupButtons);
	}
}

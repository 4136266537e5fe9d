/*
 * Wraps a data-binding inflation in a RecyclerView.ViewHolder, so an adapter can build item views
 * from any layout ID and feed them values by binding-variable ID. Every createViewHolder overload
 * funnels into the seven-argument one and fills unused slots with ID 0 and a null value.
 * assignVariableIfDefined treats 0 as the marker to skip, and the same helper serves bind when a
 * holder is reused. getBinding exposes the generic ViewDataBinding for anything the two value
 * slots cannot cover.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed for the holder's whole life; its root is the itemView handed to super.
     */
    @NonNull
    private final ViewDataBinding binding;

    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId)
    {
        // Zero IDs make both assignments no-ops, so the plain layout is inflated with no
        // variables set.
        return createViewHolder(parent, layoutId, 0, null, 0, null);
    }

    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId,
                                               final LifecycleOwner lifecycleOwner)
    {
        return createViewHolder(parent, layoutId, 0, null, 0, null, lifecycleOwner);
    }

    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId,
                                               int valueBindingId, Object valueToBind) {
        return createViewHolder(parent, layoutId, valueBindingId, valueToBind, 0, null);
    }

    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId,
                                               int valueBindingId, Object valueToBind,
                                               final LifecycleOwner lifecycleOwner) {

        return createViewHolder(parent, layoutId, valueBindingId, valueToBind, 0, null, lifecycleOwner);
    }

    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId,
                                               int valueBindingId1, Object valueToBind1,
                                               int valueBindingId2, Object valueToBind2)
    {
        return createViewHolder(parent, layoutId, valueBindingId1, valueToBind1, valueBindingId2, valueToBind2, null);
    }

    /**
     * Steps run in a fixed order: inflate, set the lifecycle owner, assign the first variable,
     * assign the second. If both slots carry the same ID, the second value overwrites the first.
     */
    public static DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent, int layoutId,
                                               int valueBindingId1, Object valueToBind1,
                                               int valueBindingId2, Object valueToBind2,
                                               final LifecycleOwner lifecycleOwner) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds item views to the list itself. parent
        // is still passed so the root's layout params fit the list.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);

        // With no owner the binding is left without one, so LiveData values used in the layout are
        // not observed.
        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
        }

        assignVariableIfDefined(binding, valueBindingId1, valueToBind1);
        assignVariableIfDefined(binding, valueBindingId2, valueToBind2);
        return new DataBindingViewHolder(binding);
    }

    private static void assignVariableIfDefined(ViewDataBinding binding, int valueBindingId, Object valueToBind) {
        // A null value is set like any other, so bind with null clears a variable left over from
        // an earlier item on a recycled holder.
        if (0 != valueBindingId) {
            // The boolean result of setVariable is dropped, so a non-zero ID that the layout does
            // not declare is ignored without error.
            binding.setVariable(valueBindingId, valueToBind);
        }
    }

    /**
     * Public so a caller can wrap a binding it inflated itself, bypassing the factory methods.
     */
    public DataBindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Rebinding on reuse goes through the same skip rule, an ID of 0.
     */
    public void bind(int valueBindingId, Object valueToBind) {
        assignVariableIfDefined(binding, valueBindingId, valueToBind);
    }

    /**
     * Slots are applied first, then second, as at creation. Passing 0 for either one skips it.
     */
    public void bind(int valueBindingId1, Object valueToBind1, int valueBindingId2, Object valueToBind2) {
        assignVariableIfDefined(binding, valueBindingId1, valueToBind1);
        assignVariableIfDefined(binding, valueBindingId2, valueToBind2);
    }

    /**
     * Callers cast the result to the layout's generated binding class to reach its views.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }
}

/*
 * Base bottom sheet dialog for menus. The superclass inflates the menu sheet layout, binding wraps
 * that view through the delegate, and onViewCreated then calls setUpViews, whose default dismisses
 * the dialog when the close button is tapped. Subclasses that override setUpViews call super to
 * keep it.
 */
package com.nordetro.features.menu.ui.fragments

import android.os.Bundle
import android.view.View
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.OptionMenuBottomSheetDialogFragmentBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener

/**
 * Base class for all menu dialog fragments.
 * */
abstract class OptionMenuBottomSheetDialogFragment
    : BaseBottomSheetDialogFragment(R.layout.option_menu_bottom_sheet_dialog_fragment) {

    protected val binding: OptionMenuBottomSheetDialogFragmentBinding
            by FragmentViewBindingDelegate(this, OptionMenuBottomSheetDialogFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so binding can reach its children.
        setUpViews()
    }

    protected open fun setUpViews() {
        binding.closeButton.setAnalyticsAwareOnClickListener {
            dismiss()
        }
    }
}

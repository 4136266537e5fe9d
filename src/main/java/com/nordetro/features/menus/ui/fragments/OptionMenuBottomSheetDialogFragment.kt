/*
 * Base for bottom sheets that show an option menu in a shared layout with a close button.
 * Subclasses fill the sheet in setUpViews, which runs only after the view exists so that the
 * binding can be used.
 */
package com.nordetro.features.menus.ui.fragments

import android.os.Bundle
import android.view.View
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.OptionMenuBottomSheetDialogFragmentBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener

abstract class OptionMenuBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.option_menu_bottom_sheet_dialog_fragment) {

    protected val binding: OptionMenuBottomSheetDialogFragmentBinding by FragmentViewBindingDelegate(
        this,
        OptionMenuBottomSheetDialogFragmentBinding::bind
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Overrides should call super, or the close button will no longer dismiss the sheet.
     */
    protected open fun setUpViews() {
        binding.closeButton.setAnalyticsAwareOnClickListener {
            dismiss()
        }
    }
}

/*
 * Menu fragment whose share and copy buttons launch action deep links for the read section, and
 * whose close button hides the enclosing bottom sheet. Clicks arrive through the binding's
 * eventHandler, go first to the analytics default in SectionMenuActionHandler, then branch on the
 * tapped button.
 */
package com.nordetro.features.books.ui.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.databinding.BooksSectionMenuFragmentBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createActionDeeplink

class SectionMenuFragment : BaseFragment(R.layout.books_section_menu_fragment),
    SectionMenuActionHandler {
    private val binding by FragmentViewBindingDelegate(this, BooksSectionMenuFragmentBinding::bind)

    override val screenName: String = "Book Section Menu"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eventHandler = this
    }

    override fun onClick(view: View) {
        super<SectionMenuActionHandler>.onClick(view)
        if (view == binding.shareButton) {
            // Share uses request code 5 and copy uses 4 below; nothing in this class reads the
            // result.
            DeepLinkIntentBuilder.createFrom(requireActivity())
                .withLink(createActionDeeplink("share-read-section"))
                .startForResult(5)
        } else if (view == binding.copyButton) {
            DeepLinkIntentBuilder.createFrom(requireActivity())
                .withLink(createActionDeeplink("copy-read-section"))
                .startForResult(4)
        } else if (view == binding.closeButton) {
            // Takes the close button's grandparent as the sheet view; BottomSheetBehavior.from
            // throws IllegalArgumentException unless that view's layout params carry a
            // BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(view.parent.parent as View)
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    companion object {
        val TAG: String = SectionMenuFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): SectionMenuFragment = SectionMenuFragment()
    }
}

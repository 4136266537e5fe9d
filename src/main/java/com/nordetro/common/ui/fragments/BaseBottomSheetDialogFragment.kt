/*
 * Base for bottom sheet dialogs. It builds a BottomSheetDialog whose window attach fills fields
 * with the container, coordinator, sheet frame and PrayBottomSheetBehavior before handing control
 * to a subclass hook. Window detach calls its hook first and then clears the fields. The
 * behavior's state and slide callbacks go to overridable methods, and the show listener calls
 * onShow. The fields are set only between attach and detach.
 */
package com.nordetro.common.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat.ID_NULL
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nordetro.R
import com.nordetro.common.ui.behaviors.PrayBottomSheetBehavior
import com.nordetro.features.analytics.ui.fragments.AnalyticsAwareBottomSheetDialogFragment
import timber.log.Timber

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes contentLayoutId: Int = ID_NULL
) : AnalyticsAwareBottomSheetDialogFragment(contentLayoutId) {

    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow. They are null outside that
     * span, or when a view id is missing from the dialog layout.
     */
    protected var bottomSheetContainer: FrameLayout? = null
    protected var bottomSheetCoordinator: CoordinatorLayout? = null
    protected var bottomSheet: FrameLayout? = null
    protected var bottomSheetBehavior: PrayBottomSheetBehavior<FrameLayout>? = null

    @CallSuper
    protected open fun onShow(dialog: BottomSheetDialog) = Unit

    protected open fun onAttachedToWindow(dialog: BottomSheetDialog) = Unit

    protected open fun onDetachedFromWindow(dialog: BottomSheetDialog) = Unit

    protected open fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) = Unit

    protected open fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return createBottomSheetDialog().apply {
            // Makes dismiss() slide the sheet away before the dialog closes.
            dismissWithAnimation = true
            setOnShowListener {dialog -> onShow(dialog as BottomSheetDialog) }
        }
    }

    private fun createBottomSheetDialog(): BottomSheetDialog {
            return object : BottomSheetDialog(requireContext(), theme) {

                @CallSuper
                override fun onAttachedToWindow() {
                    super.onAttachedToWindow()
                    Timber.d("onAttachedToWindow(): window = $window")
                    bottomSheetContainer = findViewById(R.id.container)
                    bottomSheetCoordinator = findViewById(R.id.coordinator)
                    bottomSheet = findViewById(R.id.design_bottom_sheet)
                    // from() throws unless the sheet frame carries a PrayBottomSheetBehavior.
                    bottomSheetBehavior = bottomSheet?.let { PrayBottomSheetBehavior.from(it) }

                    bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
                    // All fields and the callback are in place before the subclass hook runs.
                    onAttachedToWindow(this)
                }

                @CallSuper
                override fun onDetachedFromWindow() {
                    // The subclass hook runs while the fields are still set. They are cleared
                    // before the window detaches.
                    onDetachedFromWindow(this)
                    bottomSheetContainer = null
                    bottomSheetCoordinator = null
                    bottomSheet = null
                    bottomSheetBehavior = null
                    super.onDetachedFromWindow()
                }
            }
    }

    @StyleRes
    override fun getTheme(): Int {
        // createBottomSheetDialog passes theme to the BottomSheetDialog constructor, so this style
        // is what the dialog uses.
        return R.style.ThemeOverlay_App_Widget_BottomSheetDialog
    }

    /**
     * A single instance is kept for the fragment's life. It only forwards to the overridable
     * methods above.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            this@BaseBottomSheetDialogFragment.onBottomSheetStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this@BaseBottomSheetDialogFragment.onBottomSheetSlide(bottomSheet, slideOffset)
        }
    }
}

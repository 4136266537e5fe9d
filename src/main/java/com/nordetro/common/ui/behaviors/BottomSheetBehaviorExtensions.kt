/*
 * Turns bottom sheet state constants into readable names, either from a behavior's current state
 * or from a raw Int.
 */
package com.nordetro.common.ui.behaviors

import com.google.android.material.bottomsheet.BottomSheetBehavior

val BottomSheetBehavior<*>.stateName: String
    get() = state.stateName

val Int.stateName: String
    get() {
        // Any Int matching none of the six listed constants yields STATE_UNKNOWN rather than
        // failing.
        return when (this) {
            BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
            BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
            BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
            BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
            BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
            BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
            else -> "STATE_UNKNOWN"
        }
    }

/*
 * Callback receiving a clicked row's view, adapter position and bound item.
 */
package com.nordetro.common.ui.adapters

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, position: Int, item: T)
}

/*
 * A dialog uses this pair of callbacks to report which of its two buttons was tapped.
 */
package com.nordetro.interfaces

interface OnDialogButtonClickListener {

    fun onPositiveButtonClicked()

    fun onNegativeButtonClicked()
}

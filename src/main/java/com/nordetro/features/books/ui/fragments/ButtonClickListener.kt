/*
 * Callbacks the text-size sheet fires after each increase, decrease or close tap.
 */
package com.nordetro.features.books.ui.fragments

interface ButtonClickListener {
    fun onIncreaseButtonClick()
    fun onDecreaseButtonClick()
    fun onCloseButtonClick()
}

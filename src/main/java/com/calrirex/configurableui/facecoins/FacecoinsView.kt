/*
 * Shows up to three image URLs as circular images in a horizontal row, plus an optional coloured
 * label. The companion adapters let layout XML drive the view, and they forward to the instance
 * methods. Each setter hides its views first and then shows only what it fills, so a later call
 * with less data clears what an earlier call showed.
 */
package com.calrirex.configurableui.facecoins

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.calrirex.configurableui.databinding.FacecoinsBinding
import com.calrirex.configurableui.loadAsCircle

class FacecoinsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent with attachToParent true puts the inflated views directly inside
     * this LinearLayout.
     */
    private val binding = FacecoinsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = HORIZONTAL
    }

    fun setImages(imageUrlList: List<String>?) {
        // All three slots are hidden before filling, so a list shorter than the previous one
        // leaves no stale images. For example, a list of two shows slots 1 and 2 and hides slot 3,
        // and entries past the third are ignored.
        binding.facecoinsImage1.isVisible = false
        binding.facecoinsImage2.isVisible = false
        binding.facecoinsImage3.isVisible = false

        if (imageUrlList.isNullOrEmpty()) return

        binding.facecoinsImage1.loadAsCircle(imageUrlList[0])
        binding.facecoinsImage1.isVisible = true
        if (imageUrlList.size > 1) {
            binding.facecoinsImage2.loadAsCircle(imageUrlList[1])
            binding.facecoinsImage2.isVisible = true
        }
        if (imageUrlList.size > 2) {
            binding.facecoinsImage3.loadAsCircle(imageUrlList[2])
            binding.facecoinsImage3.isVisible = true
        }
    }

    fun setText(text: String?, textColor: Int) {
        // A null or empty text hides the label and leaves its colour unchanged.
        if (text.isNullOrEmpty()) {
            binding.facecoinsText.isVisible = false
            return
        }

        binding.facecoinsText.text = text
        binding.facecoinsText.setTextColor(textColor)
        binding.facecoinsText.isVisible = true
    }

    companion object {

        @JvmStatic
        @BindingAdapter("imageUrls")
        fun setImages(facecoinsView: FacecoinsView, imageUrlList: List<String>?) {
            facecoinsView.setImages(imageUrlList)
        }

        /**
         * Data-binding adapter to set the label's text and color.
         */
        @JvmStatic
        @BindingAdapter(value = ["text", "textColor"], requireAll = false)
        fun setText(facecoinsView: FacecoinsView, text: String?, textColor: Int) {
            // With requireAll = false either attribute may be missing, and the missing one arrives
            // as null or 0. A colour of 0 keeps the label's current colour.
            val color = if (textColor == 0) facecoinsView.binding.facecoinsText.currentTextColor else textColor
            facecoinsView.setText(text, color)
        }
    }
}

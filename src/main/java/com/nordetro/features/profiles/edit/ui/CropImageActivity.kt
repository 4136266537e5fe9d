/*
 * Runs an image-cropping screen built on the cropper library's activity, replacing its layout with
 * a data-bound one that has save and cancel buttons. Callers start it through the nested contract,
 * which puts the source Uri and crop options into an extra bundle. The activity reads the Uri back
 * from that bundle to load the image. The contract turns the returned intent into a crop result or
 * a cancelled result. One lazily created binding is shared by the content-view override, the click
 * handlers and image loading.
 */
package com.nordetro.features.profiles.edit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.nordetro.R
import com.nordetro.databinding.CropImageActivityPrayBinding

import kotlin.jvm.JvmStatic

class CropImageActivity : com.canhub.cropper.CropImageActivity() {
    /**
     * Created on first access; NONE skips locking, so it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CropImageActivityPrayBinding.inflate(layoutInflater).apply {
            // Data-binding layouts need a lifecycle owner to observe live data.
            (this as? ViewDataBinding)?.lifecycleOwner = this@CropImageActivity
        }
    }

    /**
     * Reads the source Uri stored by CropImageContract.createIntent, and yields null if the bundle
     * is absent or the entry is not a Uri.
     */
    private val startImageUri: Uri?
        get() = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)
            ?.getParcelable<Parcelable>(CropImage.CROP_IMAGE_EXTRA_SOURCE) as? Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            saveButton.setOnClickListener { cropImage() }
            cancelButton.setOnClickListener { onBackPressed() }
            cropImageView.setImageUriAsync(startImageUri)
        }
        // Hands this layout's view to the base class so its cropping logic uses it instead of a
        // view of its own.
        setCropImageView(binding.cropImageView)
    }

    override fun setContentView(view: View) {
        // Ignores the view the base class passes and installs the binding's root, so the custom
        // layout replaces the default one.
        super.setContentView(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.crop_image_menu_crop).isVisible = false // hides the crop item from the options menu.
        // Returning true keeps the menu shown with its remaining items.
        return true
    }

    override fun onPickImageResult(resultUri: Uri?) {
        super.onPickImageResult(resultUri)
        // A null Uri means no image was picked, so the current image stays.
        if (resultUri != null) {
            binding.cropImageView.setImageUriAsync(resultUri)
        }
    }

    class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {
        override fun createIntent(context: Context, input: CropImageContractOptions) =
            CropImageActivity.createIntent(context).apply {
                putExtra(
                    CropImage.CROP_IMAGE_EXTRA_BUNDLE,
                    bundleOf(
                        CropImage.CROP_IMAGE_EXTRA_SOURCE to input.uri,
                        CropImage.CROP_IMAGE_EXTRA_OPTIONS to input.cropImageOptions
                    )
                )
            }

        override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
            val result = intent?.getParcelableExtra<Parcelable>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                as? CropImage.ActivityResult
            // A RESULT_CANCELED code gives CancelledResult even when a result extra is present,
            // and so does a missing or wrongly typed extra.
            return if (result == null || resultCode == Activity.RESULT_CANCELED) CropImage.CancelledResult else result
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent().setClass(context, CropImageActivity::class.java)
        }
    }
}

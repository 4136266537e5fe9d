package com.nordetro.features.donations.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.donations.DonationPayment
import com.nordetro.common.ui.adapters.BasePagingAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.DonationPaymentLiteItemBinding

/**
 * Paging adapter that shows each DonationPayment with the lite item layout; rows are diffed by id,
 * then by equality.
 */
class DonationHistoryLitePagingAdapter : BasePagingAdapter<

        // Model
        DonationPayment,

        // Binding
        DonationPaymentLiteItemBinding,

        // ViewHolder
        DonationHistoryLitePagingAdapter.ViewHolder>(diffCallback = DIFF_CALLBACK) {


    /**
     * Inflating with attachToRoot false is needed because RecyclerView attaches the row itself,
     * and attaching it early would make it fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Inflate the item binding
        val binding = DonationPaymentLiteItemBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )

        // Pass it to the view holder
        return ViewHolder(binding)

    }

    /**
     * Inner, so the holder can pass on the adapter's lifecycleOwner; a nested class would have no
     * access to it.
     */
    inner class ViewHolder(
        binding: DonationPaymentLiteItemBinding

        // The ViewHolder gets the adapter's lifecycle owner
    ) : BaseViewHolder<DonationPayment, DonationPaymentLiteItemBinding>(
        binding = binding,
        lifecycleOwner = lifecycleOwner
    ) {

        override fun onBind(item: DonationPayment) {

            // The layout binds every field from this model, so a recycled row shows nothing left
            // over from its previous item.
            binding.model = item

        }

    }


    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DonationPayment>() {

            /**
             * Items are the same if the object IDs are the same.
             */
            override fun areItemsTheSame(
                oldItem: DonationPayment,
                newItem: DonationPayment
            ): Boolean {

                // Matching by id lets an edited payment update its row in place instead of being
                // removed and inserted again.
                return oldItem.id == newItem.id

            }

            /**
             * Contents are the same if the objects are equal.
             */
            override fun areContentsTheSame(
                oldItem: DonationPayment,
                newItem: DonationPayment
            ): Boolean {

                // This relies on DonationPayment equality; without value equality, every refresh
                // rebinds every row.
                return oldItem == newItem

            }

        }

    }

}

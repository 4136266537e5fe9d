/*
 * Lists saved cards, with an extra trailing add-card row when isFlowFromSettings is false. The
 * itemName list is changed in place by updateData and delete, and each change refreshes every row.
 * A card row shows the card's last four digits, and for the default card a visible badge and the
 * featured tint. Clicks and long presses on a card, and clicks on the footer, go to
 * PaymentAdapterListener.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.configurations.PrayTheme;
import com.calrirex.network.model.response.CardResponse;
import com.nordetro.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from the default type 0 that normal card rows get from the base class.
     */
    private static final int FOOTER_VIEW = 1;

    Context context;
    ArrayList<CardResponse.DataEntity> itemName;
    PaymentAdapterListener mListener;
    /**
     * Starts true, so until updateData is called no footer row exists.
     */
    private boolean isFlowFromSettings = true;

    public PaymentMethodsAdapter(Context context, ArrayList<CardResponse.DataEntity> itemName, PaymentAdapterListener mListener) {
        this.context = context;
        this.itemName = itemName;
        this.mListener = mListener;
    }

    /**
     * items must be a different list from itemName, because itemName is cleared before the copy.
     */
    public void updateData(List<CardResponse.DataEntity> items, boolean isFlowFromSettings) {
        this.isFlowFromSettings = isFlowFromSettings;
        itemName.clear();
        itemName.addAll(items);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        itemName.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;
        if (viewType == FOOTER_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_card, parent, false);
            return new FooterViewHolder(view);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof FooterViewHolder) {
                setUpFooterItem((FooterViewHolder) holder);
            } else {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Reads the holder's current adapter position rather than the bind argument. Any
                // exception while binding is caught below and printed, so the row is left as it
                // was.
                setUpNormalItem(itemViewHolder, itemViewHolder.getAdapterPosition());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpFooterItem(FooterViewHolder holderItem) {
        holderItem.addCardContainer.setOnClickListener(v -> mListener.onCreateCardClicked());
    }

    public void setUpNormalItem(ItemViewHolder itemViewHolder, int position) {
        CardResponse.DataEntity cardObject = itemName.get(position);
        setCardLabel(itemViewHolder, cardObject);
        setUpDefaultCheck(itemViewHolder, cardObject);
        setUpClickListener(itemViewHolder, position);
    }

    private void setUpClickListener(ItemViewHolder itemViewHolder, int position) {
        // The position is fixed when the row is bound. Both delete and updateData rebind every
        // row, so the captured index follows the new list.
        itemViewHolder.cardContainer.setOnClickListener(v -> mListener.onCardClicked(itemName.get(position)));
        itemViewHolder.cardContainer.setOnLongClickListener(v -> {
            mListener.onCardLongClicked(itemName.get(position), position);
            // Returning true consumes the long press, so the normal click does not also fire on
            // release.
            return true;
        });
    }

    private void setUpDefaultCheck(ItemViewHolder itemViewHolder, CardResponse.DataEntity cardObject) {
        // The default card gets a visible badge and the featured tint. Every other card hides the
        // badge and uses the primary text tint, which also resets recycled rows.
        if (cardObject.isDefaultX())
            setDefaultCard(itemViewHolder, PrayTheme.INSTANCE.getColors().getTextFeatured(), VISIBLE);
        else
            setDefaultCard(itemViewHolder, PrayTheme.INSTANCE.getColors().getTextPrimary(), GONE);
    }

    private void setCardLabel(ItemViewHolder itemViewHolder, CardResponse.DataEntity cardObject) {
        itemViewHolder.cardTextLabel.setText(context.getString(R.string.visa_ending_in, cardObject.getLast4()));
    }

    @SuppressLint("NewApi")
    private void setDefaultCard(ItemViewHolder itemViewHolder, int colorWhite, int visible) {
        itemViewHolder.defaultTextLabel.setVisibility(visible);
        itemViewHolder.cardIcon.setImageTintList(ColorStateList.valueOf(colorWhite));
    }

    @Override
    public int getItemCount() {
        // Outside the settings flow, one slot is added for the footer. For example, 3 cards give 4
        // rows.
        if (isFlowFromSettings) {
            return itemName.size();
        } else {
            return itemName.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot right after the last card becomes the footer, and only when the footer is
        // counted. With 3 cards that is position 3.
        return (itemName.size() == position && !isFlowFromSettings) ? FOOTER_VIEW : super.getItemViewType(position);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_card_container)
        View addCardContainer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_icon)
        AppCompatImageView cardIcon;
        @BindView(R.id.card_text_label)
        TextView cardTextLabel;
        @BindView(R.id.default_text_label)
        TextView defaultTextLabel;
        @BindView(R.id.card_container)
        View cardContainer;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen hosting the list. onCardLongClicked also receives the row index so
     * the caller can pass it to delete.
     */
    interface PaymentAdapterListener {
        void onCardClicked(CardResponse.DataEntity obj);

        void onCardLongClicked(CardResponse.DataEntity obj, int position);

        void onCreateCardClicked();
    }
}

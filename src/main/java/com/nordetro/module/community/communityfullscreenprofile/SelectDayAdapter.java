package com.nordetro.module.community.communityfullscreenprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;

import java.util.ArrayList;

/**
 * Shows one text row per string in mDaysList. addedDays, context and the listener are kept but
 * never read here.
 */
public class SelectDayAdapter extends RecyclerView.Adapter<SelectDayAdapter.ItemViewHolder> {

    private ArrayList<String> mDaysList;

    private Context context;

    private ArrayList<String> addedDays = new ArrayList<>();

    private onDayClicked onDayClicked;

    /**
     * The type Item view holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The M llmain layout.
         */
        @BindView(R.id.ll_main)
        LinearLayout mLlMainLayout;

        /**
         * The M day.
         */
        @BindView(R.id.day_tv)
        TextView mDay;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * The interface On day clicked.
     */
    public interface onDayClicked {

    }

    /**
     * Instantiates a new Select day adapter.
     *
     * @param context      the context
     * @param mDaysList    the m days list
     * @param onDayClicked the on day clicked
     */
    public SelectDayAdapter(Context context, ArrayList<String> mDaysList, onDayClicked onDayClicked) {

        this.context = context;
        // Keeps the caller's list, not a copy. Changes to it show up only after a notify call.
        this.mDaysList = mDaysList;
        this.onDayClicked = onDayClicked;
    }

    /**
     * On create view holder item view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the item view holder
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day_list, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Only the text is set. mLlMainLayout is bound but left as it is.
        holder.mDay.setText(mDaysList.get(position));

    }

    @Override
    public int getItemCount() {
        return mDaysList.size();
    }
}

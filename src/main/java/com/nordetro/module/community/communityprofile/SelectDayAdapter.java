/*
 * RecyclerView adapter that lists day names, one string per row, inflated from item_day_list.
 * Tapping a row's main layout passes that row's day string to the onDayClicked callback. The
 * adapter shows the list reference it was given, so its size and contents come directly from the
 * caller's list.
 */
package com.nordetro.module.community.communityprofile;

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

public class SelectDayAdapter extends RecyclerView.Adapter<SelectDayAdapter.ItemViewHolder> {

    private ArrayList<String> mDaysList;
    private onDayClicked onDayClicked;

    public SelectDayAdapter(Context context, ArrayList<String> dayList, onDayClicked dayClicked) {
        // The list is stored by reference, not copied. Changes made by the owner show up after a
        // notify call.
        mDaysList = dayList;
        onDayClicked = dayClicked;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_day_list, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.mDay.setText(mDaysList.get(position));
        // The bound position is captured for the tap, and the callback is null-checked when the
        // tap happens, so a null callback just ignores taps.
        holder.mLlMainLayout.setOnClickListener(view -> {
            if (onDayClicked != null)
                onDayClicked.OnDayClick(mDaysList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return mDaysList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_tv)
        TextView mDay;
        @BindView(R.id.ll_main)
        LinearLayout mLlMainLayout;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onDayClicked {
        void OnDayClick(String day);
    }

}

/*
 * Keeps the state for one section header, titled communities or contacts by type, with a button
 * whose label toggles between select all and clear all. The label and the button's visibility are
 * LiveData observed by the bound layout. allButtonMode records which label is showing, so
 * toggleAllMode knows which way to flip.
 */
package com.nordetro.module.home.shared.contact;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.nordetro.R;

public class HeaderViewModel {

    public static final int SELECT_ALL = 0;
    public static final int CLEAR_ALL = 1;

    public static final int TYPE_COMMUNITY = 0;
    public static final int TYPE_CONTACT = 1;

    private String selectAll;
    private String clearAll;
    public MutableLiveData<String> allText = new MutableLiveData<>();
    public MutableLiveData<Integer> selectAllVisibility = new MutableLiveData<>();

    /**
     * Starts at SELECT_ALL to match the label posted in the constructor.
     */
    public int allButtonMode = SELECT_ALL;
    public int type;

    public String name;

    /**
     * The constructor uses postValue, so the initial label and visibility reach observers
     * asynchronously on the main thread.
     */
    public HeaderViewModel(Context context, int type) {
        this.type = type;
        setupName(context);
        setupAllText(context);
        selectAllVisibility.postValue(View.VISIBLE);
    }

    public interface OnHeaderAllClickedListener {
        void onHeaderAllClicked(HeaderViewModel headerViewModel);
    }

    public void toggleAllMode() {
        // Any mode other than the two constants leaves the label unchanged.
        switch (allButtonMode) {
            case SELECT_ALL:
                setClearAll();
                break;
            case CLEAR_ALL:
                setSelectAll();
                break;
        }
    }

    public void setSelectAllVisibility(boolean visible){
        if(visible)
            selectAllVisibility.postValue(View.VISIBLE);
        else
            selectAllVisibility.postValue(View.GONE);
    }

    private void setClearAll() {
        allText.setValue(clearAll);
        allButtonMode = CLEAR_ALL;
    }

    private void setSelectAll() {
        allText.setValue(selectAll);
        allButtonMode = SELECT_ALL;
    }

    /**
     * A type other than the two constants leaves name null.
     */
    private void setupName(Context context) {
        switch (type) {
            case TYPE_COMMUNITY:
                name = context.getString(R.string.communities);
                break;
            case TYPE_CONTACT:
                name = context.getString(R.string.contacts);
                break;
        }
    }

    private void setupAllText(Context context) {
        selectAll = context.getString(R.string.select_all);
        clearAll = context.getString(R.string.clear_all);
        allText.postValue(selectAll);
    }
}

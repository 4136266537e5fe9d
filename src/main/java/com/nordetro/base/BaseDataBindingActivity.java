package com.nordetro.base;

/**
 * Base of the legacy MVP screens that set their content through data binding themselves: no
 * layout or ButterKnife binding from {@link BaseMvpActivity}.
 */
public abstract class BaseDataBindingActivity extends BaseMvpActivity {

    @Override
    public int getLayout() {
        // 0 makes BaseMvpActivity skip setContentView and the ButterKnife binding.
        return 0;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
}

/*
 * Stand-in for zhy FlowLayout (com.zhy.view.flowlayout, not served by any registry): a
 * FlowLayout whose children are the views of its TagAdapter. setAdapter and onChanged (re)build
 * them from the adapter's current items.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        onChanged();
    }

    public void onChanged() {
        removeAllViews();
        if (mTagAdapter != null) addViews(mTagAdapter);
    }

    private <T> void addViews(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}

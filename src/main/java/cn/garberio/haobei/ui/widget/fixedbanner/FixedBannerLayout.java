/*
 * Wraps a horizontal RecyclerView with a PagerSnapHelper and lays a dot row over its bottom edge.
 * setAdapter moves a data observer from the old adapter to the new one. The observer, the scroll
 * listener and the setters all lead to updateIndicator, which rebuilds the dots from the adapter's
 * count and current. current is the only page state: a swipe sets it when it settles on a snapped
 * item, and a full data change or a new adapter resets it to 0.
 */
package cn.garberio.haobei.ui.widget.fixedbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner that pages through its adapter's items one at a time by swiping, with an optional row
 * of dots at the bottom marking the page shown. It does not turn pages by itself.
 */
public class FixedBannerLayout extends FrameLayout {

    /**
     * Receives the index of the tapped banner item.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayout indicator;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int itemSpace = 0;
    private boolean showIndicator = false;
    /**
     * The adapter index of the page shown; it decides which dot is drawn solid.
     */
    private int current = 0;

    /**
     * Keeps the dots in step with the adapter's item count. Inserts and removals keep current as
     * it is, and only a full change resets it to 0. Item changes and moves leave the count
     * unchanged, so they are not handled.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            current = 0;
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public FixedBannerLayout(Context context) {
        this(context, null);
    }

    public FixedBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Half the space on each side of an item gives itemSpace between two neighbours.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With itemSpace 16, each item gets 8 px on the left and 8 on the right, so
                // neighbours sit 16 apart and the outer edges 8 in. An odd value such as 15 gives
                // 7 + 7 = 14, because of integer division.
                outRect.left = itemSpace / 2;
                outRect.right = itemSpace / 2;
            }
        });
        // Makes each swipe settle on a single item, centred in the list.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only a settled scroll updates current, so the dots do not change during a drag.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snap = snapHelper.findSnapView(rv.getLayoutManager());
                if (snap == null) return;
                // If the snapped view has no adapter position, -1 is stored and no dot is drawn
                // solid.
                current = rv.getChildAdapterPosition(snap);
                updateIndicator();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        // The row stays hidden until updateIndicator finds showIndicator on and more than one
        // item.
        indicator.setVisibility(GONE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // Unregistering first stops an old adapter from still redrawing these dots.
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        current = 0;
        updateIndicator();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
    }

    /**
     * @param itemSpace pixels between two banner items
     */
    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        // Item offsets are asked for again on the next layout, so the new space takes effect.
        recyclerView.invalidateItemDecorations();
    }

    private void updateIndicator() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // An empty adapter or a single page shows no dots; for example, a count of 1 gives GONE.
        indicator.setVisibility(showIndicator && count > 1 ? VISIBLE : GONE);
        // The dots are rebuilt from scratch on each call, even while the row is hidden, so changes
        // in count need no bookkeeping.
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // 0x80FFFFFF is white at half alpha, used for the pages not shown.
            shape.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            dot.setBackground(shape);
            // Each dot is 6 dp wide with 3 dp on each side, so the dots are 12 dp apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, which becomes 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/* Stand-in for the ConvenientBanner library (com.bigkoo), which no registry serves: a pager whose pages are
   inflated from the creator's layout and filled by its holders, with indicator dots and timed turning. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private final ViewPager2 pager;
    private final LinearLayout dots;
    private CBViewHolderCreator creator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = datas.size();
            if (n > 1) {
                // After the last page this stub jumps back to the first without animation, whereas
                // the library, which loops by default, keeps scrolling forward.
                int next = (pager.getCurrentItem() + 1) % n;
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, 3000);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(-1, -1));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), parent, false);
                v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                Holder h = creator.createHolder(v);
                h.initView(v);
                return h;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.updateUI(datas.get(position));
            }

            @Override
            public int getItemCount() {
                return creator == null ? 0 : datas.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        creator = holderCreator;
        // This stub copies the list, so later changes to the caller's list show only after another
        // setPages. The library keeps the given list, and its notifyDataSetChanged shows the
        // changes.
        datas = data == null ? new ArrayList<>() : new ArrayList<>(data);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showDots();
        return this;
    }

    /** Two drawables: the dot for other pages, then the dot for the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        showDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.START
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        dots.requestLayout();
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    private void showDots() {
        dots.removeAllViews();
        if (indicatorIds == null) return;
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 0, 5, 0);
            dots.addView(dot);
        }
    }

    public void startTurning() {
        removeCallbacks(turn);
        postDelayed(turn, 3000);
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }
}

/* Stand-in for the MagicIndicator library (net.lucode.hackware), which no registry serves:
   a rounded line at the bottom under the current title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titles = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth, lineHeight, roundRadius;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** The first colour is used. */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float edge(int i, boolean left) {
        View v = titles.get(Math.min(i, titles.size() - 1));
        float centre = (v.getLeft() + v.getRight()) / 2f;
        // Any mode other than MODE_EXACTLY uses the title's full width, so MODE_WRAP_CONTENT acts
        // like MODE_MATCH_EDGE in this stub, unlike MagicIndicator, which fits the line to the
        // title's text.
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : v.getWidth() / 2f;
        return left ? centre - half : centre + half;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) return;
        float l = edge(position, true) + (edge(position + 1, true) - edge(position, true)) * offset;
        float r = edge(position, false) + (edge(position + 1, false) - edge(position, false)) * offset;
        float r2 = Math.min(roundRadius, lineHeight / 2);
        canvas.drawRoundRect(l, getHeight() - lineHeight, r, getHeight(), r2, r2, paint);
    }
}

/*
 * Draws one dot per page of the bound ViewPager and acts as that pager's OnPageChangeListener to
 * keep the filled dot on the current page. setViewPager binds the pager and reads its current
 * item. onPageSelected and setCurrentItem update mCurrentPage and redraw, and all three page
 * events are forwarded to mListener. The page count is read live from the adapter in onMeasure and
 * onDraw, so notifyDataSetChanged only has to re-measure and redraw.
 */
package com.norbelor.arl.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the bound ViewPager's adapter, centred. The current page's dot
 * is filled, the others are outlined. Page events are passed on to the listener given to
 * setOnPageChangeListener, because setViewPager takes the pager's own listener slot.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * 4dp in pixels, for example 8 px on a screen of density 2.
     */
    private final float mRadius;
    private final Paint mPaintFill;
    private final Paint mPaintStroke;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;

        mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.DKGRAY);

        mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(density);
        mPaintStroke.setColor(Color.DKGRAY);
    }

    private int getPageCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager, no adapter or an empty adapter, there is nothing to draw.
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Dot centres are three radii apart.
        float step = 3 * mRadius;
        float rowWidth = (count - 1) * step;
        // left is the first dot's centre, which places the row in the middle of the padded width.
        // With a width of 200, no padding, 4 pages and a radius of 8, rowWidth is 72, left is 64
        // and the centres fall at 64, 88, 112 and 136.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float y = getPaddingTop() + mRadius + 1;
        for (int i = 0; i < count; i++) {
            float x = left + i * step;
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mPaintFill : mPaintStroke);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The desired width is the span of the dot centres plus one diameter, plus 2 px. A radius
        // of 8 and 4 pages give 64 + 24 + 2 = 90 before padding, which holds the 72 px span and
        // the 16 px of the end dots. resolveSize then fits this to the parent's limits.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius + 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The previous pager loses this indicator as its listener, so its page changes no
            // longer move these dots.
            mViewPager.setOnPageChangeListener(null);
        }
        mViewPager = view;
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        // requestLayout is needed because the new adapter's page count changes the measured width.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs a pager already bound through setViewPager.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selected page moves the filled dot; scroll events are forwarded without a redraw.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}

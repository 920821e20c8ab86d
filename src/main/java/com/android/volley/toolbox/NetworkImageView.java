/*
 * ImageView that checks on every layout pass whether it can show an image. a(boolean) gives up
 * while the view has no size, unless both dimensions are wrap_content. When e is empty, it shows
 * the default image through a(). setDefaultImageResId stores that default resource id in f.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.a.a.b.a_2;

public class NetworkImageView extends ImageView {
    public int f;
    public String e;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultImageResId(int defaultImage) {
        this.f = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
    }

    //加载图片
    public void a(final boolean isInLayoutPass) {
        //宽
        int width = getWidth();
        int height = getHeight();
        boolean isFullyWrapContent = true;
        //填充方式
        getScaleType();
        boolean wrapWidth = false, wrapHeight = false;
        //控件的大小
        if (getLayoutParams() != null) {
            // Layout params can be null before the view has a parent, and then both wrap flags
            // stay false.
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        isFullyWrapContent = wrapWidth && wrapHeight;

        // Example: width 0 and height 0 with MATCH_PARENT params returns here, while with both
        // dimensions WRAP_CONTENT the method goes on even at size 0.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }
        //默认图片
        if (TextUtils.isEmpty(e)) {
            // TextUtils.isEmpty counts both null and "" as empty, so an unset e falls back to the
            // default image and stops here.
            a();
            return;
        }
        //加载图片结果监听
        new a_2() {};
        throw null;
    }

    //加载默认图片
    public final void a() {
        // A resource id of 0 means no default was set, so the bitmap is cleared instead of loading
        // a resource.
        if (f != 0) {
            setImageResource(f);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called after super.onLayout so that getWidth and getHeight already reflect the new
        // bounds.
        a(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Requests a redraw so the new drawable state is shown.
        invalidate();
    }
}

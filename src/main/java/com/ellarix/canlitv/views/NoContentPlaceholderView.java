/*
 * A linear layout that fills itself with the no-content placeholder layout and shows its picture
 * tinted gray; each of the four constructors, whatever attributes it receives, ends by calling
 * init.
 */
package com.ellarix.canlitv.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.settings.ColorUtils;

public class NoContentPlaceholderView extends LinearLayout {
    public NoContentPlaceholderView(Context context) {
        super(context);
        init();
    }

    public NoContentPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoContentPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument super constructor exists only from API 21, so this one must not be used
     * below that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoContentPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    // Inflates the layout and tints the placeholder picture gray.
    private void init() {
        View view = inflate(getContext(), R.layout.view_no_content_placeholder, this);
        ImageView picture = (ImageView) view.findViewById(R.id.picture);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the gray.
        picture.getDrawable().setColorFilter(ColorUtils.getColorSafe(getContext(), R.color.gray),
                PorterDuff.Mode.SRC_IN);
    }
}

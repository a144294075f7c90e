package com.vellavia.ideacloud.Common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.vellavia.ideacloud.Database.ICIdeaNoticeType;
import com.vellavia.ideacloud.Database.Idea;
import com.vellavia.ideacloud.R;

/**
 * Small helpers shared by the screens.
 */
public class ICTool {
    private static final ICTool INSTANCE = new ICTool();

    public static ICTool getInstance() {
        return INSTANCE;
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public int dip2px(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Colours the row by the idea's noticeType, as the tag buttons do; other types keep the shape's
     * colour. The view's background must be a GradientDrawable.
     */
    public void setRowBackground(Context context, View view, Idea idea) {
        final int type = idea.getNoticeType();
        final int color;
        if (type == ICIdeaNoticeType.Notice.getValue()) {
            color = R.color.colorBlue;
        } else if (type == ICIdeaNoticeType.Important.getValue()) {
            color = R.color.colorRed;
        } else if (type == ICIdeaNoticeType.Like.getValue()) {
            color = R.color.colorYellow;
        } else if (type == ICIdeaNoticeType.Idea.getValue()) {
            color = R.color.colorGreen;
        } else {
            return;
        }
        ((GradientDrawable) view.getBackground().mutate()).setColor(context.getResources().getColor(color));
    }
}

/*
 * Stand-in for SmartRefreshLayout (not served on the reachable registries): only what the app
 * calls. The defaults set here apply to each layout created afterwards.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    private static DefaultRefreshInitializer sRefreshInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private boolean mEnableAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        super(context);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
        if (sHeaderCreator != null) {
            addView(sHeaderCreator.createRefreshHeader(context, this), 0);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /**
     * The flag is only stored here; in the library it makes the layout load more when the content
     * is scrolled to its end.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public interface DefaultRefreshInitializer {
        void initialize(Context context, SmartRefreshLayout layout);
    }

    public interface DefaultRefreshHeaderCreator {
        View createRefreshHeader(Context context, SmartRefreshLayout layout);
    }
}

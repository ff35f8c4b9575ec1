/*
 * Stand-in for SmartRefreshLayout's classic header (not served on the reachable registries): the
 * line of text shown above the content while it is pulled.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉可以刷新");
    }
}

/*
 * Stand-in for the Mintegral (MTG) ad SDK, an ad service not rebuilt here.
 * What every ad shows here: one solid block with the word AD, which reports a click.
 */
package com.mintegral.msdk.out;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class AdPlaceholder {

    static TextView view(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(onClick);
        return view;
    }

    /* A full-screen ad: shown in a dialog that closes the ad when it is dismissed. */
    static void show(Context context, View.OnClickListener onClick, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view(context, onClick));
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}

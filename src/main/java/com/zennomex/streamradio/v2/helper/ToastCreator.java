/*
 * Shows a toast whose view is a plain TextView with the icon resource drawn left of the text;
 * passing 0 draws no icon. Tests read the message by casting that view back to TextView.
 */
package com.zennomex.streamradio.v2.helper;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class ToastCreator {

    private Context context;

    public ToastCreator(Context context) {
        this.context = context;
    }

    public void show(int icon, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        view.setBackgroundColor(0xFFE0E0E0);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.show();
    }
}

/*
 * Boots MainActivity under Robolectric and prints the text of every TextView in its window,
 * walking the view tree depth-first in child order. It asserts nothing; the cells of a station row
 * are tab-separated and each row ends with a newline, while other text views print one per line.
 */
package com.zennomex.streamradio.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.streamradio.v2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        print(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
    }

    private void print(View view) {
        if (view instanceof TextView)
            System.out.print(((TextView) view).getText() + (view.getParent() instanceof RadioListElement ? "\t" : "\n"));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
        if (view instanceof RadioListElement)
            System.out.println();
    }
}

/*
 * Builds the main activity after running the androidx startup provider, idles the main looper,
 * then walks the decor view depth-first to the first RecyclerView. Each adapter position is bound
 * into a fresh holder and printed with its number and the texts of all TextViews inside it, and
 * the decor view is finally drawn into an ARGB bitmap that is written out as a PNG.
 */
package com.objectiveapps.communicate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app for a person (mvn -Pshow test): prints what the catalogue lists and saves
 * target/screen.png. Not a test: surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
    @Test
    public void show() throws Exception {
        // The authority has to match the one the manifest gives InitializationProvider, so the
        // app's initializers run before the activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.objectiveapps.communicate.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted main-thread work, such as filling the adapter, finish before the views are
        // read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = find(root);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound directly rather than taken from the layout, so
            // positions that are off screen are printed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder line = new StringBuilder(String.valueOf(i + 1));
            texts(holder.itemView, line);
            System.out.println(line);
        }
        // Uses the decor view's laid-out size; Bitmap.createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null when
     * the tree has none.
     */
    static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends " | " and the text for each TextView, buttons included, in depth-first order, so the
     * texts appear in the order the views nest.
     */
    static void texts(View view, StringBuilder line) {
        if (view instanceof TextView) line.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), line);
        }
    }
}

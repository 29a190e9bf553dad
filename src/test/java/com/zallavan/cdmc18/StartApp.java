/*
 * Launches SlidingActivity as the app starts and reports what appears, for a person to read rather
 * than for assertions. It waits until the Singleton holds teams, advances the main looper one more
 * second, then prints every shown non-empty text, the team count and the class of the activity
 * started next. NATIVE graphics mode lets the decor view be drawn into an ARGB_8888 bitmap, which
 * is saved as a PNG.
 */
package com.zallavan.cdmc18;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn test -Dtest=StartApp): launches SlidingActivity against the web service stand-in,
 * prints the texts that show and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalWebService.start();
        final SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        // Waits for a non-empty team list rather than for a fixed delay.
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getEquipe().size() > 0;
            }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View screen = activity.getWindow().getDecorView();
        System.out.println("Écran affiché :");
        print(screen);
        System.out.println("Équipes chargées : " + Singleton.getInstance().getEquipe().size());
        // getNextStartedActivity returns null when nothing was started, and then this line throws
        // NullPointerException.
        System.out.println("Écran ouvert ensuite : " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The bitmap matches the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target folder must
        // already exist there.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Image : target/start.png");
    }

    private static void print(View view) {
        // Skips a hidden view together with its whole subtree, since isShown is false when the
        // view or any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks depth first with children in order, so the texts print in the order of the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Renders Main's opening screen into one bitmap and prints its texts, once Home has loaded. It
 * waits until the prayer time, ad title and ad image are filled and at least two dialogs have been
 * shown. Then it draws the decor view, dims it, and centers each dialog still showing on top. Each
 * view tree is walked by print, which lists visible, non-empty texts.
 */
package com.quaberel.mysg;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start, not a test: `mvn -q test -Dtest=StartApp` starts the stub server, launches
 * Main against it, lets its requests finish, saves the screen to target/screen.png and prints the
 * texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        // start resets the crash list and snackbar queue and answers the stub's root URL, which is
        // printed here.
        System.out.println("Stub server: " + StubBackend.start());
        // the host's clock starts at 1970; the date on Home is today's
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // setup() takes Main through its lifecycle, so the decor view is laid out and has a size
        // before it is drawn.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Home's requests: content, ads, their images and prayer times, and the licence check
        StubBackend.waitFor(() -> !((TextView) main.findViewById(R.id.fajrTime)).getText().toString().isEmpty()
                && !((TextView) main.findViewById(R.id.adTitle)).getText().toString().isEmpty()
                && ((ImageView) main.findViewById(R.id.adImage)).getDrawable() != null
                && StubBackend.dialogMessages().size() >= 2);

        View screen = main.getWindow().getDecorView();
        // At xhdpi one dp is 2 px, so the w360dp-h640dp qualifier gives a 720 by 1280 pixel
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== Screen texts");
        print(screen);
        // Dialogs are drawn in the order they were shown, and dismissed ones are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            // Each dialog first adds a black layer at alpha 80 of 255, so two showing dialogs
            // darken the screen twice.
            canvas.drawColor(Color.argb(80, 0, 0, 0));
            canvas.save();
            // Centers the dialog: a 600 px wide window on the 720 px screen starts at x = 60; save
            // and restore undo the shift before the next dialog.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            System.out.println("== Dialog");
            print(window);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and a TextView that is also a ViewGroup still has its children
        // walked below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Runs the app end to end with Robolectric's native graphics, outside the game harness. Each
 * activity is started through launch, which reads the manifest entry for the intent's component
 * and switches the qualifiers to landscape when the entry asks for it. The click's result is read
 * back as the next started activity from the shadow and then launched in turn. The game view is
 * found by a depth-first walk of the window's view tree, and the surface callbacks are fired by
 * hand around a single draw. pageUp reports which page's static flag is set at that moment.
 */
package com.galrolin.motupatlu.fruit.plaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts the app with Robolectric as its Android host: the manifest's launcher activity comes up,
 * its free-trial button is clicked, the activity that the click asks for starts, its game view is
 * handed its surface, and a frame of the page that is up goes to target/screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity buy = launch(launch);
        System.out.println("Launcher activity: " + buy.getClass().getSimpleName());
        Button trial = null;
        // Only the direct children of R.id.main are searched, so a button nested deeper is not
        // found; if several buttons contain the text, the last one wins.
        ViewGroup main = buy.findViewById(R.id.main);
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof Button) {
                Button button = (Button) main.getChildAt(i);
                System.out.println("Button: " + button.getText());
                if (button.getText().toString().contains("Free Trial"))
                    trial = button;
            }
        }
        if (trial == null)
            throw new AssertionError("no free-trial button: the trials are used up");
        trial.performClick();

        // The shadow only records the intent that the click asked for; launch is what actually
        // builds and resumes that activity.
        Intent next = shadowOf(buy).getNextStartedActivity();
        Activity game = launch(next);
        System.out.println("Started: " + game.getClass().getSimpleName());

        ApplicationView view = findGameView(game.getWindow().getDecorView());
        // Robolectric does not create the surface itself, so each registered callback is told
        // about it here before anything is drawn.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);

        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The draw holds the holder's monitor, so it cannot interleave with other code that
        // synchronizes on the same holder.
        synchronized (holder) {
            view.onDraw(new Canvas(screen));
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + ", page up: " + pageUp()
                + ", drawn to target/screen.png");

        // Pairs every surfaceCreated above with a surfaceDestroyed sent to the same callbacks.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceDestroyed(holder);
    }

    /** Starts the activity that the intent names, on a screen turned the way the manifest asks. */
    private static Activity launch(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0);
        // Only a fixed landscape orientation changes the qualifiers, and "+land" adds to the ones
        // already set. Setting them before the activity is built means it starts in that
        // configuration.
        if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            RuntimeEnvironment.setQualifiers("+land");
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity; setup runs the activity through create, start and resume.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Searches depth-first in child order and returns the first ApplicationView found, or null
     * when the tree holds none.
     */
    private static ApplicationView findGameView(View view) {
        if (view instanceof ApplicationView)
            return (ApplicationView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ApplicationView found = findGameView(group.getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * The order of the checks decides which name wins when several flags are set at once: exit
     * first, game last, and "none" when no flag is set.
     */
    private static String pageUp() {
        if (ApplicationView.isexitpage)
            return "exit";
        if (ApplicationView.isSettingPage)
            return "settings";
        if (ApplicationView.isOptionPage)
            return "options";
        if (ApplicationView.ishomepage)
            return "home";
        if (ApplicationView.isPageLevel)
            return "level select";
        return ApplicationView.isPlayingMode ? "game" : "none";
    }
}

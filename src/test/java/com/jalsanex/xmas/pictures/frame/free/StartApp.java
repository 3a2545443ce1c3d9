/*
 * Serves as a harness more than a check. It can copy the pictures of the given folder into the
 * app's files, then finds every launcher activity declared for this package. Each one is started
 * and its queued background work run to completion. The window is then drawn into a PNG under
 * target/ and the app's own views in the tree are printed.
 */
package com.jalsanex.xmas.pictures.frame.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=StartApp -Dpictures=DIR. The pictures of
 * DIR go into the gallery's folder, and each launcher screen is started, saved as a PNG under
 * target/ and described.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // A plain Activity is enough to reach the app's files folder and package manager.
        Activity app = Robolectric.setupActivity(Activity.class);
        String pictures = System.getProperty("pictures");
        // With the property unset or empty, nothing is copied and the screens start with whatever
        // the folder holds.
        if (pictures != null && !pictures.isEmpty()) {
            File folder = new File(app.getFilesDir(), "Christmas Photos");
            folder.mkdirs();
            for (File picture : new File(pictures).listFiles()) {
                // Only regular files are copied; subfolders are skipped.
                if (picture.isFile()) {
                    Files.copy(picture.toPath(), new File(folder, picture.getName()).toPath());
                }
            }
        }
        // Installing the paused executor before any screen starts makes AsyncTask work queue up
        // until runAll, so each screen's loading finishes before the shot.
        PausedExecutorService loader = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loader);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            loader.runAll();
            // Idling the main looper after runAll delivers the results the tasks posted back, so
            // the drawn views include them.
            shadowOf(Looper.getMainLooper()).idle();
            // The decor view holds the whole window, so the shot covers everything setup laid out.
            View root = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File png = new File("target", screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(screen.getSimpleName() + ": " + png.getAbsolutePath());
            describe(root);
        }
    }

    private static void describe(View view) {
        // Views without an id fail the > 0 test, and views whose id lacks the app's 0x7f package
        // byte are skipped. Both are still walked below when they are groups.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            String held = "";
            if (view instanceof GridView) {
                GridView grid = (GridView) view;
                // A grid is summed up by its adapter's count instead of its drawn cells.
                held = grid.getAdapter() == null ? " no cells" : " " + grid.getAdapter().getCount() + " cells";
            } else if (view instanceof ImageView) {
                ImageView image = (ImageView) view;
                held = image.getDrawable() == null ? " empty" : " image " + image.getDrawable().getIntrinsicWidth()
                        + "x" + image.getDrawable().getIntrinsicHeight();
            }
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + held);
        }
        // Grid children are left out, since their number is already printed as a count.
        if (view instanceof ViewGroup && !(view instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

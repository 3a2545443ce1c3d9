/*
 * Robolectric tests of the gallery grid, plus two helpers that ImageDetailTest also uses: picture
 * writes a solid-colour PNG into the gallery's folder, and loaded starts MyGallery and runs its
 * loading to the end. The loading runs as an AsyncTask, so a paused executor is installed before
 * the activity is built; the work then waits until runAll, and its result reaches the screen only
 * when the main looper is idled. Between those steps a test can still see the progress dialog.
 */
package com.jalsanex.xmas.pictures.frame.free.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;


import com.jalsanex.xmas.pictures.frame.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
    /** Writes a real PNG into the folder that the gallery reads when storage is not mounted. */
    static File picture(String name, int width, int height, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getFilesDir(), "Christmas Photos");
        // mkdirs returns false when the folder already exists; the result is ignored, so several
        // pictures can go into one folder.
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so pixels read back as exactly the
            // colour given.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the gallery with the given intent and lets its loading finish. */
    static MyGallery loaded(Intent intent) {
        PausedExecutorService executor = new PausedExecutorService();
        // This has to come before buildActivity, because setup already starts the task; installed
        // afterwards, it would leave the task on the default executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MyGallery gallery = Robolectric.buildActivity(MyGallery.class, intent).setup().get();
        executor.runAll();
        // runAll runs the background work; the result handler is posted to the main looper and
        // runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void showsOneThumbnailCellPerPicture() throws Exception {
        picture("a.png", 600, 300, Color.RED);
        picture("b.png", 125, 61, Color.BLUE);
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MyGallery gallery = Robolectric.buildActivity(MyGallery.class).setup().get();

        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading ...", shadowOf(loading).getMessage().toString());

        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        GridView grid = gallery.findViewById(R.id.gridView);
        // Expected sizes: 600x300 becomes 100x50 and 125x61 becomes 20x10, each side divided by 6
        // with the fraction dropped (125/6 = 20.8, 61/6 = 10.2).
        assertEquals(3, grid.getNumColumns());
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            Bitmap thumbnail = ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap();
            // Cell order isn't assumed; the red top-left pixel tells which picture a cell shows.
            boolean first = thumbnail.getPixel(0, 0) == Color.RED;
            assertEquals(first ? 100 : 20, thumbnail.getWidth());
            assertEquals(first ? 50 : 10, thumbnail.getHeight());
            // Each cell is as tall as a third of the screen width, one share of the three columns.
            assertEquals(gallery.getResources().getDisplayMetrics().widthPixels / 3, cell.getLayoutParams().height);
        }
    }

    @Test
    public void fileThatIsNoPictureGetsAnEmptyCell() throws Exception {
        File notes = new File(picture("a.png", 60, 60, Color.RED).getParentFile(), "notes.txt");
        // A text file beside the picture still counts, so the grid gets two cells.
        Files.write(notes.toPath(), "not a picture".getBytes());
        GridView grid = loaded(null).findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        int empty = 0;
        for (int i = 0; i < 2; i++) {
            ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            // A file that doesn't decode still gets a BitmapDrawable, but with a null bitmap;
            // counting them avoids relying on the order of the cells.
            empty += ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap() == null ? 1 : 0;
        }
        assertEquals(1, empty);
    }

    @Test
    public void emptyOrMissingFolderLeavesGridWithoutAdapter() {
        // The first load runs before this test creates the folder, the second with the folder
        // present but empty; neither sets an adapter.
        assertNull(((GridView) loaded(null).findViewById(R.id.gridView)).getAdapter());
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Christmas Photos").mkdirs();
        assertNull(((GridView) loaded(null).findViewById(R.id.gridView)).getAdapter());
    }

    @Test
    public void tappingCellOpensThatPicture() throws Exception {
        picture("only.png", 60, 40, Color.GREEN);
        MyGallery gallery = loaded(null);
        GridView grid = gallery.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        assertTrue(gallery.isFinishing());
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageDetail.class.getName(), next.getComponent().getClassName());
        // The extra carries the bare file name, the same form ImageDetailTest passes.
        assertEquals("only.png", next.getStringExtra("ImgUrl"));
        ImageDetail detail = Robolectric.buildActivity(ImageDetail.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.mainImageView)).getDrawable()).getBitmap();
        // The detail view shows the picture at full size, 60 wide, not as a thumbnail; (30, 20) is
        // the centre of the 60x40 picture.
        assertEquals(60, shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(30, 20));
    }
}

/*
 * Robolectric tests of the picture detail screen: each test writes one real PNG with
 * MyGalleryTest.picture, opens ImageDetail with the file's bare name under the "ImgUrl" extra,
 * then clicks a button and inspects what the activity starts. The chooser and askDelete helpers do
 * the click and check the wrapper (chooser title, dialog message), so each test checks only the
 * payload. The picture field ties open to the later checks on the file, and the delete test passes
 * the gallery intent it gets on to MyGalleryTest.loaded.
 */
package com.jalsanex.xmas.pictures.frame.free.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.GridView;

import com.jalsanex.xmas.pictures.frame.free.R;
import com.jalsanex.xmas.pictures.frame.free.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {
    /**
     * Set by each call to open; tests compare the mail attachment against it and check whether it
     * still exists after a delete.
     */
    private File picture;

    private ImageDetail open(String name) throws Exception {
        picture = MyGalleryTest.picture(name, 30, 20, Color.RED);
        // Only the file name goes in the intent, so the activity has to find the file in the same
        // folder that picture writes to.
        Intent intent = new Intent().putExtra("ImgUrl", name);
        return Robolectric.buildActivity(ImageDetail.class, intent).setup().get();
    }

    /** Clicks a button and returns the inner intent of the chooser it starts, checking its title. */
    private static Intent chooser(ImageDetail detail, int button, String title) {
        detail.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so each click's
        // intent can be read only once.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(title, started.getStringExtra(Intent.EXTRA_TITLE));
        Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        return inner;
    }

    @Test
    public void shareSendsTheStoreLinkAsText() throws Exception {
        Intent share = chooser(open("s.png"), R.id.shareButton, "Share this app via");
        assertEquals("text/plain", share.getType());
        assertEquals("Christmas Picture Frames App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end is checked, so any lead-in text before the store link passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.storeUrl));
    }

    @Test
    public void mailAttachesThePictureWithALinkedText() throws Exception {
        Intent mail = chooser(open("m.png"), R.id.mailButton, "Send mail client :");
        // Types compare as exact strings here, case included.
        assertEquals("image/JPEG", mail.getType());
        assertEquals(Uri.fromFile(picture), mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("Christmas Picture", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The cast needs the text extra to keep its spans; a plain String here would throw.
        Spanned text = (Spanned) mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Exactly one link, and the next assertions require both its URL and its visible text to
        // be the store link.
        assertEquals(1, links.length);
        assertEquals(AppConstants.storeUrl, links[0].getURL());
        assertEquals(AppConstants.storeUrl,
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }

    private static AlertDialog askDelete(ImageDetail detail) {
        detail.findViewById(R.id.delButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The message must match exactly, spacing and question mark included.
        assertEquals("Are You sure to want to deleted ?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndReloadsTheGallery() throws Exception {
        ImageDetail detail = open("d.png");
        askDelete(detail).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the dialog's click posted before the file and the
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picture.exists());
        assertFalse(detail.isFinishing());

        // The same activity can ask again after a cancel, and a fresh dialog is fetched for the
        // confirm.
        askDelete(detail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertTrue(detail.isFinishing());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyGallery.class.getName(), next.getComponent().getClassName());

        // d.png was the only picture, so after the delete the gallery finds an empty folder and
        // sets no adapter.
        assertNull(((GridView) MyGalleryTest.loaded(next).findViewById(R.id.gridView)).getAdapter());
    }

    @Test
    public void failedDeleteShowsErrorAndStays() throws Exception {
        ImageDetail detail = open("f.png");
        AlertDialog dialog = askDelete(detail);
        // Removing the file while the dialog is open makes the confirmed delete fail; the
        // assertion also proves the file existed.
        assertTrue(picture.delete());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void backStartsAFreshGallery() throws Exception {
        ImageDetail detail = open("b.png");
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(MyGallery.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the save and share buttons. Both write the rendered picture to external storage, save
 * also registers it in MediaStore and shows a toast, and share offers the file through a chooser.
 * When the storage permission is missing, save first asks for it, and the outcome follows the
 * answer given through EditorLauncher.answer.
 */
package com.dalteria.yourname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Saving and sharing the picture, behind the storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static EditorActivity started(boolean granted) {
        if (granted) {
            // The permission is granted before the activity starts, so the activity already holds
            // it when the button is clicked.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        return EditorLauncher.start("Ab", "c", 1);
    }

    private static File[] saved() {
        // This returns null when the Candle folder does not exist, which the deny tests rely on to
        // mean nothing was saved; an existing but empty folder would give an empty array instead.
        return new File(Environment.getExternalStorageDirectory(), "Candle").listFiles();
    }

    private static void assertSaved(EditorActivity activity) {
        File[] files = saved();
        assertEquals(1, files.length);
        File file = files[0];
        // The file name must be "Img_" followed by exactly ten digits and ".jpg", and the name is
        // used as the assertion message when it does not match.
        assertTrue(file.getName(), file.getName().matches("Img_\\d{10}\\.jpg"));
        assertTrue(file.length() > 0);

        List<InsertStatement> rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, rows.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.get(0).getUri());
        ContentValues row = rows.get(0).getContentValues();
        // The display name is the file name without ".jpg", and DATA holds the absolute path of
        // the saved file.
        assertEquals(file.getName().replace(".jpg", ""), row.get(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals(file.getAbsolutePath(), row.get(MediaStore.Images.Media.DATA));

        // This reads the text of the latest toast's custom view, not the toast's plain text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastId);
        assertEquals(activity.getString(R.string.SavedImage), text.getText().toString());
    }

    @Test
    public void saveWritesThePictureRegistersItAndSaysSo() {
        EditorActivity activity = started(true);

        EditorLauncher.tap(activity, "butSaveId");

        assertSaved(activity);
    }

    @Test
    public void shareWritesThePictureAndOffersIt() {
        EditorActivity activity = started(true);

        EditorLauncher.tap(activity, "butShareId");

        // Share writes Candle.jpg at the top of external storage, not into the Candle folder that
        // save uses.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Candle.jpg").length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is compared with this literal file URI, so any change to the share path must
        // change it too.
        assertEquals(Uri.parse("file:///sdcard/Candle.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveAsksForStorageAndAllowThenSaves() {
        EditorActivity activity = started(false);

        EditorLauncher.tap(activity, "butSaveId");
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
        // The request asks only for the write permission, with request code 1.
        assertEquals(1, request.requestCode);
        // Nothing is written while the request is still open.
        assertNull(saved());

        // After Allow, the outcome must be exactly the same as the already-granted save.
        EditorLauncher.answer(activity, request, true);
        assertSaved(activity);
    }

    @Test
    public void denySavesNothing() {
        EditorActivity activity = started(false);

        EditorLauncher.tap(activity, "butSaveId");
        EditorLauncher.answer(activity, shadowOf(activity).getLastRequestedPermission(), false);

        assertNull(saved());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // A denial shows no toast at all, and writes neither a file nor a MediaStore row.
        assertNull(ShadowToast.getLatestToast());
    }
}

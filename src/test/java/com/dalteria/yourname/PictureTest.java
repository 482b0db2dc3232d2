/*
 * Checks how the two names become rows of letter images. A name maps to one drawable per letter in
 * the style chosen by count, an empty or missing second name hides its row, and a style out of
 * range adds nothing. Each test starts the activity through EditorLauncher and reads back the
 * resource id each ImageView was created from.
 */
package com.dalteria.yourname;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two names as rows of letter images. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    private static List<Integer> images(LinearLayout row) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            // This assumes every child of the row is an ImageView whose drawable was created from
            // a resource.
            ids.add(shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return ids;
    }

    @Test
    public void namesShowAsRowsOfLetterImagesInTheChosenStyle() {
        EditorActivity activity = EditorLauncher.start("Ab", "c", 3);

        assertEquals(asList(R.drawable.a5, R.drawable.b5), images(activity.linImgs));
        assertEquals(asList(R.drawable.c5), images(activity.linImgs2));
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Each letter image is half the display width less 20 pixels, so a 320-pixel-wide display
        // gives (320 - 20) / 2 = 150.
        assertEquals((displayWidth - 20) / 2, activity.linImgs2.getChildAt(0).getWidth());
    }

    @Test
    public void emptyOrMissingSecondNameHidesItsRow() {
        // An empty extra and a missing extra must behave alike.
        for (String name2 : new String[]{"", null}) {
            EditorActivity activity = EditorLauncher.start("Ab", name2, 1);

            assertEquals(View.GONE, activity.linImgs2.getVisibility());
            assertEquals(asList(R.drawable.a0, R.drawable.b0), images(activity.linImgs));
        }
    }

    @Test
    public void caseGivesOneImageAndOtherCharactersNone() {
        EditorActivity activity = EditorLauncher.start("aA-1", "Z z", 2);

        // Upper and lower case give the same image, while '-', '1' and the space add no image at
        // all.
        assertEquals(asList(R.drawable.a1, R.drawable.a1), images(activity.linImgs));
        assertEquals(asList(R.drawable.z1, R.drawable.z1), images(activity.linImgs2));
    }

    @Test
    public void styleOutsideOneToSixAddsNoImage() {
        EditorActivity activity = EditorLauncher.start("Ab", "c", 7);

        // Style 7 adds no images to either row, even though both names contain letters.
        assertEquals(0, activity.linImgs.getChildCount() + activity.linImgs2.getChildCount());
    }
}

package com.dalteria.yourname;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part for EditorActivity under Robolectric. Run it with
 * mvn -q test -Dtest=EditorLauncher -Dname=Sara -Dname2=Omar -Dcount=3
 * It writes the screen to target/run/screen.png and prints that path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLauncher {

    /** Starts EditorActivity with the extras a caller gives; a null count is left out. */
    static EditorActivity start(String name, String name2, Integer count) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("com.dalteria.yourname", EditorActivity.class.getName())
                .putExtra("name", name)
                .putExtra("name2", name2);
        if (count != null) {
            intent.putExtra("count", count);
        }
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String count = System.getProperty("count");
        EditorActivity activity = start(System.getProperty("name"), System.getProperty("name2", ""),
                count == null ? null : Integer.valueOf(count));

        File screen = new File("target/run/screen.png");
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            activity.screenShot(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getAbsolutePath());
    }
}

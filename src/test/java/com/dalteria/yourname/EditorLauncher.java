/*
 * Plays the host's part for EditorActivity under Robolectric, and serves both as a helper for the
 * other tests and as a runnable test in its own right. start builds and resumes the activity from
 * intent extras, and tap, answer and setOnline each act as the system would and then idle the main
 * looper, so posted work has finished before anyone reads the result. run chains these helpers
 * from system properties in a fixed order: start, then the optional network change, then a
 * screenshot, then taps that are each followed by a permission answer, and finally a report of
 * files, MediaStore rows, toasts and started activities.
 */
package com.dalteria.yourname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: does the host's part for EditorActivity under Robolectric. Run it with
 * mvn -q test -Dtest=EditorLauncher -Dname=Sara -Dname2=Omar -Dcount=3 [-Donline=false]
 *     [-Dtap=butSaveId,butShareId,showAdsId] [-Dallow=false]
 * It sends the network's state when one is given and prints the ad views' visibility, writes the screen
 * to target/run/screen.png and prints that path, taps the named views that are shown, in order, answers
 * each permission request they leave open, then prints what the taps did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLauncher {

    /** Starts EditorActivity with the extras a caller gives; a null name2 or count is left out. */
    static EditorActivity start(String name, String name2, Integer count) {
        // The intent is an explicit launcher-style intent, and name is always put, even when it is
        // null.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("com.dalteria.yourname", EditorActivity.class.getName())
                .putExtra("name", name);
        // A null name2 or count leaves the extra absent rather than empty, which is what
        // PictureTest uses to cover a missing second name.
        if (name2 != null) {
            intent.putExtra("name2", name2);
        }
        if (count != null) {
            intent.putExtra("count", count);
        }
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views exist and are laid out before callers look them up.
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    private static View view(EditorActivity activity, String idName) {
        // An unknown id name makes getIdentifier return 0, which matches no view, so this returns
        // null and the caller's use of the view then throws a NullPointerException.
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Taps the view with that id name, as a finger would, and lets the main looper run. */
    static void tap(EditorActivity activity, String idName) {
        view(activity, idName).performClick();
        // performClick runs the listener right away, and idling the looper then runs whatever the
        // listener posted, so the caller's assertions see the finished work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the open permission request as the system dialog would: Allow grants it, Deny doesn't,
     * and the dialog's result goes back to the activity.
     */
    static void answer(EditorActivity activity, PermissionsRequest request, boolean allow) {
        // There is one result per requested permission, and every one of them is set to the same
        // answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // The grant is recorded in the shadow application as well, so a permission check made
            // after the result comes back sees the same answer the dialog gave.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Robolectric records the permission dialog as a started activity. receiveResult matches
        // that intent to find the request code, and the two extras carry the names and results the
        // activity's permission callback reads.
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the CONNECTIVITY_ACTION broadcast that the system sends as the network comes or goes. */
    static void setOnline(EditorActivity activity, boolean online) {
        // The arguments are the detailed state, the type (Wi-Fi), subtype 0, availability equal to
        // online, and the coarse state.
        NetworkInfo network = ShadowNetworkInfo.newInstance(online ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, online, online ? State.CONNECTED : State.DISCONNECTED);
        // The broadcast goes to the receivers the activity registered, and idling the looper runs
        // their onReceive before this method returns.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String visibility(EditorActivity activity, int id) {
        int visibility = activity.findViewById(id).getVisibility();
        // Any value other than VISIBLE or GONE is printed as INVISIBLE.
        return visibility == View.VISIBLE ? "VISIBLE" : visibility == View.GONE ? "GONE" : "INVISIBLE";
    }

    @Test
    public void run() throws Exception {
        // This routes Log output to stdout, including the stub InterstitialAd's log lines.
        ShadowLog.stream = System.out;
        String count = System.getProperty("count");
        // A missing count property leaves the extra out, and a value that is not a number throws
        // NumberFormatException here.
        EditorActivity activity = start(System.getProperty("name"), System.getProperty("name2"),
                count == null ? null : Integer.valueOf(count));

        // Without an online property no broadcast is sent. Any value other than "true", in any
        // case, parses as false.
        String online = System.getProperty("online");
        if (online != null) {
            setOnline(activity, Boolean.parseBoolean(online));
            System.out.println("endLayout1Id " + visibility(activity, R.id.endLayout1Id)
                    + ", showAdsId " + visibility(activity, R.id.showAdsId));
        }

        // The path is relative to the working directory, which is the project directory when the
        // run is started through Maven.
        File run = new File("target/run");
        run.mkdirs();
        File screen = new File(run, "screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            // The quality of 100 has no effect, because PNG is lossless.
            activity.screenShot(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getAbsolutePath());

        // When allow is absent, every permission request is answered with Allow.
        boolean allow = Boolean.parseBoolean(System.getProperty("allow", "true"));
        // Splitting the default "" gives one empty entry, and ",," gives empty entries between the
        // commas. Spaces are not trimmed, so in "a, b" the second name is " b", which resolves to
        // no view.
        for (String idName : System.getProperty("tap", "").split(",")) {
            if (idName.isEmpty()) {
                continue;
            }
            // isShown is false when the view or any of its ancestors is not visible, for example
            // the ad button while offline, so such taps are reported and skipped instead of being
            // forced.
            if (!view(activity, idName).isShown()) {
                System.out.println(idName + " is not shown: not tapped");
                continue;
            }
            // Requests are compared by reference: a new request object after the tap means the tap
            // asked for permissions, while the same object, or null both times, means it did not.
            PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
            tap(activity, idName);
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != before) {
                // Only the latest request is answered, so if one tap made two requests, the
                // earlier one stays unanswered.
                System.out.println("permission request " + Arrays.toString(request.requestedPermissions)
                        + (allow ? ": Allow" : ": Deny"));
                answer(activity, request, allow);
            }
        }

        // The walk runs after all taps, so it shows everything written and copies each .jpg next
        // to the screenshot.
        printFiles(Environment.getExternalStorageDirectory(), run);
        for (InsertStatement row : shadowOf(activity.getContentResolver()).getInsertStatements()) {
            ContentValues values = row.getContentValues();
            System.out.println("MediaStore row: " + values.get(MediaStore.Images.Media.DISPLAY_NAME)
                    + " " + values.get(MediaStore.Images.Media.DATA));
        }
        // This expects every toast to carry a custom view that contains toastId; a toast without a
        // custom view would make getView return null here.
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            System.out.println("toast: " + ((TextView) toast.getView().findViewById(R.id.toastId)).getText());
        }
        // Draining empties the shadow's queue, and pushing onto the deque reverses the order in
        // which getNextStartedActivity handed the intents out.
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.push(next);
        }
        for (Intent intent : started) {
            // Only chooser-style intents carry EXTRA_INTENT. For the others this is null, and just
            // the action is printed.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("activity started: " + intent.getAction() + (inner == null ? "" : " of "
                    + inner.getAction() + " " + inner.getType() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
    }

    /** Prints every file under dir with its size, and copies the pictures into run. */
    private static void printFiles(File dir, File run) throws Exception {
        // listFiles gives null when the directory is missing or is not a directory, as happens
        // when nothing was saved.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                printFiles(file, run);
            } else {
                System.out.println("file: " + file + " " + file.length() + " bytes");
                if (file.getName().endsWith(".jpg")) {
                    // The copy is flat, so same-named pictures from different folders overwrite
                    // each other and the one visited last wins.
                    Files.copy(file.toPath(), new File(run, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

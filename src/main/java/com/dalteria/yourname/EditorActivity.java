/*
 * Turns one or two lines of text from the launching intent into rows of letter images, then lets
 * the user save or share a snapshot of the result as a JPEG, with banner and interstitial ads
 * alongside. onCreate reads the text and a style number, sizes the images from the screen width
 * and the longer line, and fills the two rows through CreateImg and CreateImg2. Save and share
 * first set pendingAction and pass through isStoragePermissionGranted, which runs SaveImages or
 * ShareImages at once or defers them to onRequestPermissionsResult after the permission prompt.
 * Both actions capture OutputImg with screenShot, and prepareAd shows the interstitial when one
 * has loaded. A connectivity receiver, registered in onCreate and removed in onDestroy, shows or
 * hides the ad views as the network comes and goes.
 */
package com.dalteria.yourname;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * State lives in fields shared by onCreate, the click handlers, the permission callback, the ad
 * listener and the connectivity receiver. All of these callbacks run on the main thread, so the
 * fields are read and written without any locking between them.
 */
public class EditorActivity extends AppCompatActivity {

    /**
     * Pending storage action: 0 means none, 1 save, 2 share. The save click and shareImage set it
     * before the permission check, and both isStoragePermissionGranted and
     * onRequestPermissionsResult dispatch on it. Nothing here sets it back to 0, so a later grant
     * result runs whichever action was chosen last.
     */
    int pendingAction = 0;
    LinearLayout adLayout;
    /**
     * Most recently created letter ImageView. CreateImg and CreateImg2 overwrite it on every call,
     * and the row layouts keep the earlier views alive.
     */
    ImageView img;
    /**
     * Per-letter image width in pixels, shared by both rows. It is set once in onCreate before any
     * image is created, and CreateImg and CreateImg2 use it as both the maximum and the minimum
     * width.
     */
    int width;
    /**
     * Characters of Name and Name2, indexed by the letter loops in onCreate. Every read of chars2
     * sits inside a check that Name2 is not empty.
     */
    char[] chars, chars2;
    /**
     * Drawable set selector taken from the count extra; it defaults to 1 when the extra is absent.
     */
    int style;
    String Name, Name2;
    /**
     * OutputImg is the view captured by screenShot for both saving and sharing, so the saved image
     * holds whatever the layout places inside it. linImgs and linImgs2 receive the first and
     * second row of letter images.
     */
    LinearLayout OutputImg, linImgs, linImgs2;
    /**
     * Animated button that tries to show the interstitial when tapped. The connectivity receiver
     * switches its visibility together with adLayout.
     */
    ImageView showAds;
    AnimationDrawable anim;
    /**
     * Interstitial used for the whole life of the activity: loaded once in onCreate and reloaded
     * each time it is closed, so prepareAd can show it again on a later call.
     */
    private InterstitialAd interstitial;

    /**
     * Shows the ad views when the current network is connected and hides them otherwise. It uses
     * adLayout and showAds, which onCreate assigns only after registering it; broadcasts to a
     * receiver registered without a handler are delivered on the main thread, so the first call
     * cannot run until onCreate has returned.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
            // The network info extra is the one the visibility choice rests on; isConnected
            // reports whether that network can currently carry data.
            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkInfo otherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
            // GONE rather than INVISIBLE, so the banner area and the ad button give up their
            // layout space while the device is offline.
            if (currentNetworkInfo.isConnected()) {

                adLayout.setVisibility(View.VISIBLE);
                showAds.setVisibility(View.VISIBLE);

            } else {
                adLayout.setVisibility(View.GONE);
                showAds.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else in onCreate and unregistered in onDestroy. The two calls
        // must stay paired, since unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView or the framework throws, so this
        // call has to stay above the content view line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById call below depends on this layout having been set first.
        setContentView(R.layout.activity_editor);

        //declare
        style = getIntent().getIntExtra("count", 1);
        // The name extra is read outside any try block, so it is a precondition: it must be
        // present, because toCharArray on a null would throw and onCreate would not complete.
        Name = getIntent().getStringExtra("name");
        chars = Name.toCharArray();

        try {
            // If the "name2" extra is absent, toCharArray throws on null. The exception is
            // swallowed and Name2 is taken as empty, which hides the second row; chars2 stays null.
            Name2 = getIntent().getStringExtra("name2");
            chars2 = Name2.toCharArray();
        } catch (Exception e) {
            // An empty Name2 also settles the width choice below, since a length of 0 can never
            // exceed the length of Name.
            Name2 = "";
        }
        // Holds the banner. It and showAds must both be assigned before the connectivity receiver
        // first runs.
        adLayout = findViewById(R.id.endLayout1Id);

        OutputImg = findViewById(R.id.outputImgId);
        linImgs = findViewById(R.id.linImgId);
        linImgs2 = findViewById(R.id.lin2ImgId);

        //Get Display Width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Width of the default display in pixels. The letter images are sized from this value, not
        // from the measured width of the row containers.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // 20 pixels are taken off the screen width before it is divided among the characters.
        int wid = displaymetrics.widthPixels - 20;

        // With no second line the whole row is hidden, so it takes no space in the captured output
        // either.
        if (Name2.length() == 0) {
            linImgs2.setVisibility(View.GONE);
        }
        // The longer line sets the divisor so that every image in both rows gets one common width
        // that fits the screen. For example, a 1080-pixel screen gives wid 1060; with a first line
        // of 4 characters and a second of 2, width is 1060 / 4 = 265 pixels. Equal lengths take
        // the first branch with the same result. At least one line must be non-empty, since
        // integer division by zero throws. Spaces and other characters count toward the length
        // even though they add no image.
        if (Name.length() >= Name2.length()) {
            width = (wid / Name.length());
        } else {
            width = (wid / Name2.length());
        }


        //AdMob First Initialize
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //*****  ADs  *****

        //banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here. The connectivity receiver later only changes the
        // visibility of its container and does not request it again.
        mAdView.loadAd(adRequest);

        //interstitial ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first interstitial is requested right away so that one may be ready by the time the
        // user saves, shares or taps the ad button.
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once per load, so a fresh request is made each
                // time one is dismissed, which lets prepareAd show another later.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        //Image Save
        LinearLayout saveImage = findViewById(R.id.butSaveId);
        // Save flow: mark the pending action as save, run it now or after the permission prompt,
        // then try to show an interstitial.
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //set image save to 1
                pendingAction = 1;
                //make sure the permission is granted
                isStoragePermissionGranted();
                // Called whether or not the save has already happened. When a permission prompt
                // was raised, the save runs only later, from onRequestPermissionsResult.
                prepareAd();

            }
        });


        //Show Ads
        showAds = findViewById(R.id.showAdsId);
        // The drawable is set as the background and then read back. The cast below holds only if
        // animation_bg is an animation-list drawable; any other kind makes it throw
        // ClassCastException.
        showAds.setBackgroundResource(R.drawable.animation_bg);
        //get the background then cast it as animationDrawable
        anim = (AnimationDrawable) showAds.getBackground();
        // Starts the frame animation at creation; nothing in this activity stops it.
        anim.start();
        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the animated button only tries the interstitial; it sets no pending
                // action and saves or shares nothing.
                prepareAd();
            }
        });

        // Style picks one drawable set for both rows: 1 uses suffix 0, 2 uses 1, 3 uses 5, 4 uses
        // 6, 5 uses 3 and 6 uses 4. Any other value matches no branch and adds no images. Upper
        // and lower case map to the same image. Any other character adds nothing and leaves no
        // gap.
        if (style == 1) {
            // Walks the first line in order, so images are appended in the same order as the text.
            // j stays below Name.length(), which equals chars.length because chars came from Name.
            // Trace: text "Ab1c" in style 1 appends a0, b0 and c0 to linImgs, skips the digit, and
            // each image still gets the width computed for four characters.
            for (int j = 0; j < Name.length(); j++) {
                // The else-if chain stops at the first match, so each character adds at most one
                // image.
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a0);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b0);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c0);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d0);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e0);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f0);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g0);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h0);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i0);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j0);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k0);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l0);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m0);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n0);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o0);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p0);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q0);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r0);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s0);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t0);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u0);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v0);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w0);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x0);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y0);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z0);
                }
            }
            // The length check must stay around the second loop: when the catch above set Name2 to
            // empty, chars2 was never assigned, and reading it would throw.
            if (Name2.length() > 0) {
                // Builds the second row the same way, appending to linImgs2 through CreateImg2
                // with the same shared width as the first row.
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a0);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b0);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c0);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d0);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e0);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f0);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g0);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h0);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i0);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j0);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k0);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l0);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m0);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n0);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o0);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p0);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q0);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r0);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s0);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t0);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u0);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v0);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w0);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x0);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y0);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z0);
                    }
                }
            }
        } else if (style == 2) {
            // Same two-loop shape as the style 1 branch with only the drawable suffix changed, so
            // changing the image of one letter means editing every branch and both loops inside
            // each of them.
            for (int j = 0; j < Name.length(); j++) {
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a1);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b1);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c1);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d1);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e1);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f1);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g1);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h1);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i1);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j1);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k1);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l1);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m1);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n1);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o1);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p1);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q1);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r1);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s1);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t1);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u1);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v1);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w1);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x1);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y1);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z1);
                }
            }
            if (Name2.length() > 0) {
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a1);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b1);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c1);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d1);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e1);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f1);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g1);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h1);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i1);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j1);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k1);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l1);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m1);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n1);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o1);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p1);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q1);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r1);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s1);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t1);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u1);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v1);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w1);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x1);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y1);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z1);
                    }
                }
            }
        } else if (style == 3) {
            // Drawable IDs come from the generated R class, so a drawable missing from the
            // resources fails the build rather than the running app.
            for (int j = 0; j < Name.length(); j++) {
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a5);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b5);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c5);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d5);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e5);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f5);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g5);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h5);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i5);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j5);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k5);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l5);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m5);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n5);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o5);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p5);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q5);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r5);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s5);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t5);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u5);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v5);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w5);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x5);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y5);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z5);
                }
            }
            if (Name2.length() > 0) {
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a5);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b5);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c5);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d5);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e5);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f5);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g5);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h5);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i5);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j5);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k5);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l5);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m5);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n5);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o5);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p5);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q5);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r5);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s5);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t5);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u5);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v5);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w5);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x5);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y5);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z5);
                    }
                }
            }
        } else if (style == 4) {
            for (int j = 0; j < Name.length(); j++) {
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a6);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b6);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c6);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d6);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e6);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f6);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g6);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h6);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i6);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j6);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k6);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l6);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m6);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n6);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o6);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p6);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q6);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r6);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s6);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t6);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u6);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v6);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w6);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x6);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y6);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z6);
                }
            }
            if (Name2.length() > 0) {
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a6);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b6);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c6);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d6);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e6);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f6);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g6);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h6);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i6);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j6);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k6);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l6);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m6);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n6);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o6);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p6);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q6);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r6);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s6);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t6);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u6);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v6);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w6);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x6);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y6);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z6);
                    }
                }
            }
        } else if (style == 5) {
            for (int j = 0; j < Name.length(); j++) {
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a3);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b3);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c3);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d3);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e3);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f3);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g3);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h3);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i3);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j3);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k3);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l3);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m3);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n3);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o3);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p3);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q3);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r3);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s3);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t3);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u3);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v3);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w3);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x3);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y3);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z3);
                }
            }
            if (Name2.length() > 0) {
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a3);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b3);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c3);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d3);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e3);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f3);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g3);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h3);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i3);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j3);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k3);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l3);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m3);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n3);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o3);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p3);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q3);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r3);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s3);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t3);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u3);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v3);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w3);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x3);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y3);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z3);
                    }
                }
            }
        } else if (style == 6) {
            for (int j = 0; j < Name.length(); j++) {
                if (chars[j] == 'a' || chars[j] == 'A') {
                    CreateImg(R.drawable.a4);
                } else if (chars[j] == 'b' || chars[j] == 'B') {
                    CreateImg(R.drawable.b4);
                } else if (chars[j] == 'c' || chars[j] == 'C') {
                    CreateImg(R.drawable.c4);
                } else if (chars[j] == 'd' || chars[j] == 'D') {
                    CreateImg(R.drawable.d4);
                } else if (chars[j] == 'e' || chars[j] == 'E') {
                    CreateImg(R.drawable.e4);
                } else if (chars[j] == 'f' || chars[j] == 'F') {
                    CreateImg(R.drawable.f4);
                } else if (chars[j] == 'g' || chars[j] == 'G') {
                    CreateImg(R.drawable.g4);
                } else if (chars[j] == 'h' || chars[j] == 'H') {
                    CreateImg(R.drawable.h4);
                } else if (chars[j] == 'i' || chars[j] == 'I') {
                    CreateImg(R.drawable.i4);
                } else if (chars[j] == 'j' || chars[j] == 'J') {
                    CreateImg(R.drawable.j4);
                } else if (chars[j] == 'k' || chars[j] == 'K') {
                    CreateImg(R.drawable.k4);
                } else if (chars[j] == 'l' || chars[j] == 'L') {
                    CreateImg(R.drawable.l4);
                } else if (chars[j] == 'm' || chars[j] == 'M') {
                    CreateImg(R.drawable.m4);
                } else if (chars[j] == 'n' || chars[j] == 'N') {
                    CreateImg(R.drawable.n4);
                } else if (chars[j] == 'o' || chars[j] == 'O') {
                    CreateImg(R.drawable.o4);
                } else if (chars[j] == 'p' || chars[j] == 'P') {
                    CreateImg(R.drawable.p4);
                } else if (chars[j] == 'q' || chars[j] == 'Q') {
                    CreateImg(R.drawable.q4);
                } else if (chars[j] == 'r' || chars[j] == 'R') {
                    CreateImg(R.drawable.r4);
                } else if (chars[j] == 's' || chars[j] == 'S') {
                    CreateImg(R.drawable.s4);
                } else if (chars[j] == 't' || chars[j] == 'T') {
                    CreateImg(R.drawable.t4);
                } else if (chars[j] == 'u' || chars[j] == 'U') {
                    CreateImg(R.drawable.u4);
                } else if (chars[j] == 'v' || chars[j] == 'V') {
                    CreateImg(R.drawable.v4);
                } else if (chars[j] == 'w' || chars[j] == 'W') {
                    CreateImg(R.drawable.w4);
                } else if (chars[j] == 'x' || chars[j] == 'X') {
                    CreateImg(R.drawable.x4);
                } else if (chars[j] == 'y' || chars[j] == 'Y') {
                    CreateImg(R.drawable.y4);
                } else if (chars[j] == 'z' || chars[j] == 'Z') {
                    CreateImg(R.drawable.z4);
                }
            }
            if (Name2.length() > 0) {
                for (int q = 0; q < Name2.length(); q++) {
                    if (chars2[q] == 'a' || chars2[q] == 'A') {
                        CreateImg2(R.drawable.a4);
                    } else if (chars2[q] == 'b' || chars2[q] == 'B') {
                        CreateImg2(R.drawable.b4);
                    } else if (chars2[q] == 'c' || chars2[q] == 'C') {
                        CreateImg2(R.drawable.c4);
                    } else if (chars2[q] == 'd' || chars2[q] == 'D') {
                        CreateImg2(R.drawable.d4);
                    } else if (chars2[q] == 'e' || chars2[q] == 'E') {
                        CreateImg2(R.drawable.e4);
                    } else if (chars2[q] == 'f' || chars2[q] == 'F') {
                        CreateImg2(R.drawable.f4);
                    } else if (chars2[q] == 'g' || chars2[q] == 'G') {
                        CreateImg2(R.drawable.g4);
                    } else if (chars2[q] == 'h' || chars2[q] == 'H') {
                        CreateImg2(R.drawable.h4);
                    } else if (chars2[q] == 'i' || chars2[q] == 'I') {
                        CreateImg2(R.drawable.i4);
                    } else if (chars2[q] == 'j' || chars2[q] == 'J') {
                        CreateImg2(R.drawable.j4);
                    } else if (chars2[q] == 'k' || chars2[q] == 'K') {
                        CreateImg2(R.drawable.k4);
                    } else if (chars2[q] == 'l' || chars2[q] == 'L') {
                        CreateImg2(R.drawable.l4);
                    } else if (chars2[q] == 'm' || chars2[q] == 'M') {
                        CreateImg2(R.drawable.m4);
                    } else if (chars2[q] == 'n' || chars2[q] == 'N') {
                        CreateImg2(R.drawable.n4);
                    } else if (chars2[q] == 'o' || chars2[q] == 'O') {
                        CreateImg2(R.drawable.o4);
                    } else if (chars2[q] == 'p' || chars2[q] == 'P') {
                        CreateImg2(R.drawable.p4);
                    } else if (chars2[q] == 'q' || chars2[q] == 'Q') {
                        CreateImg2(R.drawable.q4);
                    } else if (chars2[q] == 'r' || chars2[q] == 'R') {
                        CreateImg2(R.drawable.r4);
                    } else if (chars2[q] == 's' || chars2[q] == 'S') {
                        CreateImg2(R.drawable.s4);
                    } else if (chars2[q] == 't' || chars2[q] == 'T') {
                        CreateImg2(R.drawable.t4);
                    } else if (chars2[q] == 'u' || chars2[q] == 'U') {
                        CreateImg2(R.drawable.u4);
                    } else if (chars2[q] == 'v' || chars2[q] == 'V') {
                        CreateImg2(R.drawable.v4);
                    } else if (chars2[q] == 'w' || chars2[q] == 'W') {
                        CreateImg2(R.drawable.w4);
                    } else if (chars2[q] == 'x' || chars2[q] == 'X') {
                        CreateImg2(R.drawable.x4);
                    } else if (chars2[q] == 'y' || chars2[q] == 'Y') {
                        CreateImg2(R.drawable.y4);
                    } else if (chars2[q] == 'z' || chars2[q] == 'Z') {
                        CreateImg2(R.drawable.z4);
                    }
                }
            }
        }
    }

    /**
     * Matches the registerReceiver call in onCreate, so the receiver does not keep referring to
     * this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    /**
     * Appends one letter image to the end of the first row. adjustViewBounds lets the view change
     * its height to keep the drawable's aspect ratio when setMaxWidth limits its width; for
     * example, a 530 by 600 drawable limited to a width of 265 is shown at about 265 by 300. The
     * matching minimum width keeps narrow drawables from taking less than width pixels.
     */
    public void CreateImg(int id) {
        // A new view per character, so a repeated letter gets its own view showing the same
        // drawable.
        img = new ImageView(this);
        img.setAdjustViewBounds(true);
        img.setMaxWidth(width);
        img.setMinimumWidth(width);
        img.setImageResource(id);
        // addView with no layout params gives the image the row's default LinearLayout params.
        linImgs.addView(img);

    }

    /**
     * Same as CreateImg except that the image goes to the second row, linImgs2.
     */
    public void CreateImg2(int id) {
        img = new ImageView(this);
        img.setAdjustViewBounds(true);
        img.setMaxWidth(width);
        img.setMinimumWidth(width);
        img.setImageResource(id);
        linImgs2.addView(img);

    }

    /**
     * Share entry point: records share as the pending action and runs the permission check, which
     * shares now or after the prompt.
     */
    public void shareImage(View view) {
        pendingAction = 2;
        isStoragePermissionGranted();
    }

    //Get imageName For this Function
    public String myId() {
        // Builds a ten-character string of random decimal digits for the saved file name, such as
        // "0384719265". String concatenation keeps leading zeros, so there are 10^10 possible
        // strings.
        String id = "";
        for (int i = 0; i < 10; i++) {
            // Math.random() is below 1.0, so the product is below 10 and the cast truncates it to
            // a digit from 0 to 9.
            int digit = (int) (Math.random() * 10);
            id = id + digit;
        }
        return id;
    }

    //create Screen Shot for share or save
    public Bitmap screenShot(View view) {
        // The bitmap matches the view's current laid-out size at 4 bytes per pixel; a 1060 by 600
        // view needs 1060 * 600 * 4 = 2,544,000 bytes. The view must already be laid out, since a
        // zero width or height makes createBitmap throw; both callers catch that exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children into the bitmap rather than onto the screen, so the
        // capture holds only that view as it is currently laid out.
        view.draw(canvas);

        return bitmap;
    }

    //check storage permission
    public boolean isStoragePermissionGranted() {
        // From API 23 the storage permission is granted at run time and must be checked here; on
        // older versions it comes with the install, so the pending action runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                //permission is granted
                if (pendingAction == 1) {
                    SaveImages();
                } else if (pendingAction == 2) {
                    ShareImages();
                }
                // Returns true when the action ran and false when a prompt was raised. The callers
                // here ignore the value and rely on onRequestPermissionsResult for the deferred
                // case.
                return true;
            } else {

                // Request code 1 goes with the prompt. onRequestPermissionsResult does not compare
                // it, so any permission result on this activity is treated as the answer to this
                // request.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {

            if (pendingAction == 1) {
                SaveImages();
            } else if (pendingAction == 2) {
                ShareImages();
            }

            return true;
        }
    }

    //check whether the permission was granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked, because the prompt asks for a single permission.
        // An empty array, as when the prompt is interrupted, and a denial both do nothing, and
        // pendingAction keeps its value.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == 1) {
                    SaveImages();
                } else if (pendingAction == 2) {
                    ShareImages();
                }
            }
        } catch (Exception e) {

        }
    }

    //this method used when Save Our Image
    public void SaveImages() {
        //Store the BMP
        try {
            // The screenshot is taken first, so the file reflects the rows exactly as displayed at
            // the moment of the tap.
            Bitmap bmImg = screenShot(OutputImg);
            // File names look like Img_0384719265.jpg; the random digits from myId make it
            // unlikely that two saves reuse a name.
            String imageName = "Img_" + myId();
            String appName = "Candle";
            // Images go to a folder with a fixed name at the root of primary external storage; the
            // folder is created on first use.
            String storagePath = Environment.getExternalStorageDirectory().toString();

            File folder = new File(storagePath + "/" + appName);
            if (!folder.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream below throws, and the catch at the end skips the toast.
                folder.mkdirs();
            }
            File imageFile = new File(folder.getAbsolutePath() + "/" + imageName + ".jpg");

            FileOutputStream out = new FileOutputStream(imageFile);
            // JPEG at quality 100. JPEG has no alpha channel, so any transparency in the ARGB
            // capture is lost in the file.
            bmImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is flushed and closed before the MediaStore values are built, so
            // imageFile.length() below reports the full written size.
            out.flush();
            out.close();

            ContentValues image = new ContentValues();

            image.put(MediaStore.Images.Media.TITLE, appName);
            image.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
            image.put(MediaStore.Images.Media.DESCRIPTION, "App Image");
            // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000.
            image.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.Media.ORIENTATION, 0);
            File parent = imageFile.getParentFile();
            String path = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // The bucket id is the hashCode of the lower-cased folder path and the bucket name is
            // the lower-cased folder name, so every image saved here gets the same bucket values.
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);

            image.put(MediaStore.Images.Media.SIZE, imageFile.length());
            // DATA holds the absolute path of the file just written, linking the new MediaStore
            // row to it.
            image.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());

            ContentResolver cr = getContentResolver();
            // Inserting the row registers the file with the media provider so gallery apps can
            // list it. The URI that insert returns is not kept.
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            // The toast is the last step of the try block, so it appears only when every step
            // above succeeded. Any exception is printed to the log and no message is shown.
            show_saved_Toast();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // To share Selected Image
    public void ShareImages() {
        try {
            // Shares the capture as a JPEG through an ACTION_SEND chooser, using the same
            // screenShot of OutputImg as the save path.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap bitmap = screenShot(OutputImg);
            // The capture is compressed into memory first, then written in one call to a file with
            // a fixed name at the storage root, so each share replaces the file from the previous
            // one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Candle.jpg");
            try {
                // createNewFile returns false when the file already exists. The FileOutputStream
                // opened next truncates the existing file either way.
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();

            } catch (IOException e) {
                // A write failure is only printed; the share intent below is still sent.
                e.printStackTrace();
            }
            // The stream extra is a fixed file URI string rather than one built from f.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Candle.jpg"));
            // createChooser asks the user to pick the target app on each share, with the given
            // string as the chooser title.
            startActivity(Intent.createChooser(share, "مشاركة الصورة"));
        } catch (Exception e) {
        }
        // Outside the try block, so the interstitial is tried whether or not sharing succeeded.
        prepareAd();
    }

    // method to show Done Save As Toast Text
    public void show_saved_Toast() {
        // Inflates the custom toast layout with no parent and puts the saved-image message string
        // into its text view.
        View layout = getLayoutInflater().inflate(R.layout.toast, null);
        TextView text = layout.findViewById(R.id.toastId);
        text.setText(R.string.SavedImage);

        // A toast with a custom view is shown for LENGTH_LONG, centred on screen with no offset.
        Toast toast = new Toast(EditorActivity.this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void prepareAd() {
        // Shows the interstitial only when one has finished loading. Otherwise nothing is shown
        // and only a debug line is logged, with no retry here. The onAdClosed listener set in
        // onCreate requests the next interstitial after each one is dismissed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

}

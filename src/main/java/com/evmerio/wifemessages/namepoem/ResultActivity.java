/*
 * Downloads a background picture from the URL passed in the Intent, paints the given name and a
 * poem onto it, and shows the result full screen with save and share buttons. The work runs in a
 * fixed order: onCreate calls loadImage, LoadImageTask fetches the bitmap off the main thread, and
 * onPostExecute installs it and calls treeObserver. Once bgimg is laid out, treeObserver copies
 * its drawing cache into the bitmap field and draws a MyCanvas onto it. MyCanvas takes one line
 * per letter of the name from DatabaseHelperNamePoem. Save writes bitmap to the shared pictures
 * store and share hands it to an ACTION_SEND chooser, so both need bitmap set first, while touch
 * gestures drag, pinch-scale and rotate the image view. The rest forwards lifecycle calls to the
 * ad helpers and builds consent-aware ad requests.
 */
package com.evmerio.wifemessages.namepoem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.evmerio.wifemessages.Ads_BannerAndNativeBanner;
import com.evmerio.wifemessages.Ads_Interstitial;
import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@SuppressWarnings("deprecation")
public class ResultActivity extends AppCompatActivity {

    /**
     * Both request codes are 111, so a result for a request sent by checkAndRequestPermissions
     * lands in the MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE case of
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 111;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    DatabaseHelperNamePoem dataBaseHelper;
    /**
     * All of these except message are filled from Intent extras in onCreate; message is
     * overwritten with each poem line as MyCanvas draws it.
     */
    String message, backgroundimgName, name, nameinlowercase, category, dbcategory, flurryimgname;
    ImageView bgimg;
    ImageView share, save;
    TextFitTextView textView, textFitTextView;
    Typeface tf, face, face2, nexa, face3;
    /**
     * marg is the fraction of the image height where the first baseline sits; it is set only when
     * category is "love" and otherwise keeps its earlier value.
     */
    double no, marg;
    /**
     * y is the running text baseline shared between treeObserver, which sets its start, and
     * MyCanvas.onDraw, which moves it down line by line; number is the random font pick in the
     * range 0 to 7.
     */
    int y, imgwidth, imgheight, width, height, number;
    /**
     * Static copy of the "margin" extra, assigned in treeObserver before drawing; onDraw compares
     * it with "margin35", "margin37" and "margin25" to choose the line spacing.
     */
    public static String txtmargin;
    String margin, textcolor;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Bundle extras;
    Random random;
    public AdView adView;
    /**
     * spSize is the text size in sp for every painted line, picked in treeObserver from screen
     * class and name length; scaleimageId comes from the "bgimagescale" extra.
     */
    int spSize, scaleimageId;
    String data = "";
    /**
     * Seven font asset paths, indexed by number when number is 0 to 6.
     */
    String[] fontarray = {"fonts/HappyMonkey-Regular.ttf", "fonts/Merienda-Regular.ttf",
            "fonts/Satisfy-Regular.ttf", "fonts/Artifika-Regular.ttf",
            "fonts/Merriweather-Regular.ttf", "fonts/AlegreyaSans-Regular.ttf", "fonts/GlassAntiqua-Regular.ttf"};
    private boolean isOutSide;
    private boolean isZoomAndRotate;
    int textHeight;
    DisplayMetrics displayMetrics;
    /**
     * Static flag that onBackPressed sets to true; this class never sets it back to false.
     */
    public static Boolean backpressed = false;
    LoadImageTask mLoadImageTask;
    URL url;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    public AdLoader adLoader;
    AdRequest adRequest;
    ConsentInformation consentInformation;
    Activity activity;
    int nooftimes_resultviewd = 0;
    Dialog dialogD;
    /**
     * The finished poem picture; it stays null until treeObserver renders it, and the save and
     * share buttons both read it.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        activity = this;
        // These preferences hold the consent flags that euConsent and Req_Admob read and write.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        face = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        face2 = Typeface.createFromAsset(getAssets(), "fonts/caveatbold.ttf");
        nexa = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf");
        LayoutInflater mInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.actionitem, null);
        // The custom title text gets 32 sp on extra-large screens, 30 sp on large ones and 20 sp
        // on all others.
        if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            ((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(32);
        } else {
            if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(30);
            } else {
                ((TextView) mCustomView.findViewById(R.id.textview1)).setTextSize(20);
            }
        }
        ((TextView) mCustomView.findViewById(R.id.textview1)).setText("Love Name Poem");
        ((TextView) mCustomView.findViewById(R.id.textview1)).setTypeface(nexa);

        // The custom title view is only shown because setDisplayShowCustomEnabled(true) follows;
        // the up arrow routes to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        random = new Random();
        int min = 0;
        int max = 8;
        // nextInt(8) returns 0 to 7; for example 3 selects fonts/Artifika-Regular.ttf, while 7
        // falls to the else branch.
        number = random.nextInt(max - min) + min;
        if (number <= 6) {
            tf = Typeface.createFromAsset(getAssets(), fontarray[number]);
        } else {
            // This is the same font as fontarray[6], so GlassAntiqua has two chances in eight of
            // being picked.
            tf = Typeface.createFromAsset(getAssets(), "fonts/GlassAntiqua-Regular.ttf");
        }
        textView = new TextFitTextView(this);
        // No measure pass has run yet, so getMeasuredWidth() is 0 and the width becomes 1 px.
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                textView.getMeasuredWidth() + 1, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Built with the application context; within this class it is only assigned here.
        textFitTextView = new TextFitTextView(getApplicationContext());
        bgimg = findViewById(R.id.bgimg);
        save = findViewById(R.id.savebtn);
        share = findViewById(R.id.sharebtn);


        RelativeLayout adsLayoutNativeANDBanner = findViewById(R.id.adslayoutq);
        FrameLayout frameLayFragment = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The helper loads the native and banner ads into these two containers; it is later driven
        // by onResume, onPause and onDestroy.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayoutNativeANDBanner, frameLayFragment);

        face3 = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        displayMetrics = new DisplayMetrics();

        // Screen size in pixels; the drawing code sizes itself from the measured image view
        // instead.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // The extras "bgimg", "name", "margin", "color", "category", "dbcategory" and
        // "bgimagescale" are all read without a default, so the launching Intent has to supply
        // them.
        extras = getIntent().getExtras();
        backgroundimgName = extras.getString("bgimg");
        name = extras.getString("name");
        margin = extras.getString("margin");
        textcolor = extras.getString("color");
        // Spaces are removed before lower-casing, so "Anna Maria" becomes "annamaria".
        nameinlowercase = name.replaceAll(" ", "");
        nameinlowercase = nameinlowercase.toLowerCase();

        category = extras.getString("category");
        dbcategory = extras.getString("dbcategory");
        flurryimgname = extras.getString("flurryimgname");
        scaleimageId = extras.getInt("bgimagescale");
        // On large and extra-large screens only background ids up to 13 are stretched with FIT_XY,
        // and higher ids keep the layout's scale type; on smaller screens every background is
        // stretched.
        if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            if (scaleimageId <= 13) {
                bgimg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } else {
            bgimg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        Log.e("imageview", "88bg88*****oncreatebgimage");
        Window window = ResultActivity.this.getWindow();
        // Fullscreen hides the status bar, so the drawn poem gets the whole screen height.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only starts the download; everything that depends on the image runs later from
        // LoadImageTask.onPostExecute.
        loadImage();


        // onPostExecute cannot run until onCreate has returned on the main thread, so the helper
        // is always in place before MyCanvas queries it.
        dataBaseHelper = new DatabaseHelperNamePoem(getApplicationContext());
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "save", "Name_Poem", false, false);
                // Before Android 10 (API 29) the write-storage permission is required and is
                // requested when missing; from Android 10 on the check is skipped and the image is
                // saved straight away.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Toast.makeText(v.getContext(), "Provide Storage Permission To Share Image ", Toast.LENGTH_LONG).show();
                    checkAndRequestPermissions();
                } else {

                    try {
                        // Any IOException from a failed MediaStore insert, a missing output stream
                        // or a failed compression is only printed to the log.
                        saveImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "share_image", "Name_Poem", false, false);
                // Same permission gate as the save button.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Toast.makeText(v.getContext(), "Provide Storage Permission To Share Image ", Toast.LENGTH_LONG).show();
                    checkAndRequestPermissions();
                } else {

                    try {
                        // insertImage returns the new content URI as a string, or null on failure;
                        // a null makes Uri.parse throw, which lands in the catch below and shows
                        // the settings toast.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null));
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("image/*");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // NEW_TASK lets the share target start in its own task.
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The shared text is the upper-case name, then the share string resource,
                        // then the app's store page address, each on its own line.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, name.toUpperCase() + " \n" + getResources().getString(R.string.share) + " \n" + "https://play.google.com/store/apps/details?id=com.evmerio.wifemessages");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        startActivity(sharingIntent);

                    } catch (Exception e) {
                        Log.d("Exception111", "Share=" + e);
                        Toast.makeText(getApplicationContext(), "Go to settings and allow storage permission for this app \"Name Poem Maker\"", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Returning true consumes every event, which is what makes the MOVE and POINTER events
        // reach viewTransformation after DOWN.
        bgimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                viewTransformation(view, event);
                return true;
            }
        });

    }

    /**
     * A running download is cancelled with interruption before a new one starts, so only the
     * newest task delivers a bitmap to onPostExecute.
     */
    public void loadImage() {
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute();
    }

    /**
     * Defers rendering until bgimg has been measured, because the poem layout is computed from the
     * view's measured width and height.
     */
    private void treeObserver() {
        ViewTreeObserver viewTreeObserver = bgimg.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so it runs once; setImageBitmap below triggers
                // another draw, and without the removal the poem would be rendered again onto the
                // already painted image.
                bgimg.getViewTreeObserver().removeOnPreDrawListener(this);
                imgwidth = bgimg.getMeasuredWidth();
                imgheight = bgimg.getMeasuredHeight();

                // Copies the margin extra into the static field that MyCanvas.onDraw reads; this
                // must happen before the draw further down.
                txtmargin = margin;
                // Extra-large and large screens start the text at 10% of the image height and
                // smaller screens at 13%.
                if (category.equals("love")) {
                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        marg = 0.10;
                    } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        marg = 0.10;
                    } else {
                        marg = 0.13;
                    }
                }
                textView.setText(name.toUpperCase());
                no = marg;
                // Example: an image 1600 px high on a small screen gives 1600 × 0.13 = 208 px for
                // the title baseline.
                y = (int) (imgheight * marg);
                // Shorter names get larger text; for example a 6-letter name on a large screen
                // gets 18 sp, and an 11-letter name on an extra-large screen gets 23 sp.
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (name.length() <= 5) {
                        spSize = 25;
                    } else if (name.length() <= 7) {
                        spSize = 25;
                    } else if (name.length() <= 10) {
                        spSize = 24;
                    } else {
                        spSize = 23;
                    }
                    // Index 4 is the Merriweather font, which is shrunk by one sp on extra-large
                    // and large screens only.
                    if (number == 4) {
                        spSize -= 1;
                    }
                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (name.length() <= 5) {
                        spSize = 18;
                    } else if (name.length() <= 7) {
                        spSize = 18;
                    } else if (name.length() <= 10) {
                        spSize = 17;
                    } else {
                        spSize = 16;
                    }
                    if (number == 4) {
                        spSize -= 1;
                    }
                } else {
                    if (name.length() <= 5) {
                        spSize = 17;
                    } else if (name.length() <= 7) {
                        spSize = 17;
                    } else if (name.length() <= 10) {
                        spSize = 15;
                    } else {
                        spSize = 14;
                    }
                }

                try {
                    Log.e("imageview", "88bg88*****Viewtreeobserver---bgimage");
                    // The view is never added to a layout; it is only used to run its onDraw
                    // against a canvas wrapping the bitmap.
                    MyCanvas myCanvasView = new MyCanvas(getApplicationContext());
                    Log.e("imgheight", "...." + imgheight + "," + imgwidth);
                    Log.e("drawing cache", "onPreDraw: "+bgimg.getDrawingCache());
                    // The drawing cache and a non-zero measured size are both needed to copy the
                    // pixels; without them there is nothing to draw on and the activity closes.
                    if (imgwidth > 0 && imgheight > 0 && bgimg.getDrawingCache() != null) {
                        // The copy covers exactly the measured area of bgimg, so the poem
                        // coordinates match what the user sees.
                        Bitmap originalBitmap = Bitmap.createBitmap(bgimg.getDrawingCache(), 0, 0, imgwidth, imgheight);
                        bitmap = Bitmap.createBitmap(originalBitmap);
                        Log.e("****Bitmap", bitmap.getWidth() + " " + bitmap.getHeight());

                        Canvas myCanvas = new Canvas(bitmap);
                        // draw() calls onDraw, which paints the name and poem directly into bitmap
                        // and moves y down as it goes.
                        myCanvasView.draw(myCanvas);
                        // Posting delays the image swap until after this pre-draw pass returns,
                        // instead of changing the view in the middle of it.
                        bgimg.post(new Runnable() {
                            @Override
                            public void run() {
                                bgimg.setImageBitmap(bitmap);
                            }
                        });

                        Log.e("y val", ">>>>>>" + y + "5");
                        Log.e("....", "" + bgimg.getLayoutParams().height);
                    } else {
                        finish();
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                return true;


            }
        });
    }

    /**
     * Gesture modes for viewTransformation: no gesture, one-finger drag, or two-finger zoom and
     * rotate.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * Finger positions captured when the second finger lands; when non-null, rotation is applied
     * during moves.
     */
    float[] lastEvent = null;
    float oldDist = 1f;
    float startRotation = 0f;
    float newRot = 0f;
    /**
     * Offset from the finger's raw screen position to the view's position, taken at ACTION_DOWN so
     * dragging keeps the same grab point.
     */
    private float xCoOrdinate, yCoOrdinate;
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();

    private void viewTransformation(View view, MotionEvent event) {
        // Masking strips the pointer index from the action so the POINTER_DOWN and POINTER_UP
        // cases match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 touched at raw x 250 gives an offset of −150; moving
                // the finger to 300 places the view at 150.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            // Records the starting finger distance and angle, which the zoom and rotation in
            // ACTION_MOVE are measured against.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px do not switch to zoom, which avoids a near-zero
                // divisor in the scale ratio.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation = rotation(event);
                break;
            // A touch outside the view stops the current gesture and blocks moves until the next
            // ACTION_DOWN clears isOutSide.
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
                break;
            // Lifting the last finger ends any gesture and sets isOutSide, so stray moves are
            // ignored until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
                if (mode == DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                }
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
                break;
            // Lifting one of two fingers drops back to no mode; the drag does not resume until a
            // fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        // A zero duration makes the animator jump the view to the finger position
                        // on every move event.
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    if (mode == ZOOM && event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // The new scale is the current scale times the ratio of the finger
                            // distance now to the distance at POINTER_DOWN; for example 300 px
                            // over 200 px at scale 1 gives 1.5.
                            float scale = (newDist / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            // Adds to the current rotation the difference between the present
                            // finger angle and the angle stored at POINTER_DOWN.
                            view.setRotation((float) (view.getRotation() + (newRot - startRotation)));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Straight-line distance between the first two pointers; for example (0,0) and (30,40) give
     * 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the centre between the first two pointers into point; for example (10,20) and (30,40)
     * give (20,30).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, −180 to 180; for example dx −30
     * and dy 30 give 135.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Paints the upper-case name, then one line per character of the name taken from the database,
     * then a closing line, all at x 49 px, advancing the activity's y field between lines.
     */
    public class MyCanvas extends View {
        public MyCanvas(Context context) {
            super(context);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Log.e("Category", "////////" + dbcategory);


            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A color value containing neither "white" nor "black" leaves the Paint's default
            // color, which is black.
            if (textcolor.contains("white")) {
                textPaint.setColor(Color.WHITE);
            } else if (textcolor.contains("black")) {
                textPaint.setColor(Color.BLACK);

            }
            // Converts sp to pixels with the font scale included; for example 17 sp at a scaled
            // density of 2.75 is 46.75 px.
            float px = spSize * getResources().getDisplayMetrics().scaledDensity;
            textPaint.setTextSize(px);
            // Typeface.create derives a bold style from the randomly chosen font tf.
            textPaint.setTypeface(Typeface.create(tf, Typeface.BOLD));
            Log.e("size", "----> " + spSize);
            Log.e("size_scaled", "----> " + px);

            canvas.drawText(name.toUpperCase(), 49, y, textPaint);
            // Non-"love" database categories get an extra 10 px gap under the title.
            if (!dbcategory.equals("love")) {
                y = y + 10;
            }

            // One poem line per letter of the name, followed by a closing line
            if (txtmargin.equals("margin35") || txtmargin.equals("margin37") || txtmargin.equals("margin25")) {
                // The "love" category and the other categories use slightly different spacing
                // fractions, but the loops are the same.
                if (dbcategory.equals("love")) {
                    // Names of up to five characters divide by a fixed 5 rather than by the
                    // length, so they keep the line spacing of a five-letter name.
                    if (name.length() <= 5) {
                        // IN CASE OF big SCREEN
                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            for (int i = 0; i < name.length(); i++) {
                                // The cast happens before the division, so with an image 1600 px
                                // high this is (int) 560.0 / 5 = 112 px per line.
                                y = y + (int) (imgheight * 0.35) / 5;
                                // Each character is lower-cased and looked up on its own, so a
                                // space in the name also gets its own line and lookup.
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                // After the last character one more line follows, the name with
                                // spaces removed plus the text from getLines for this category.
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.35) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                            // IN CASE OF large SCREEN
                        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.38) / 5;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.38) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.30) / 5;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    // On small screens the step before the closing line is
                                    // slightly smaller (0.28 of the height) than the other steps
                                    // (0.30).
                                    y = y + (int) (imgheight * 0.28) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        }

                    } else {
                        // Longer names share a fixed fraction of the height between their lines;
                        // for example 1600 × 0.48 = 768, divided by 8 characters gives 96, plus 2
                        // px per line on extra-large screens.
                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.48) / name.length() + 2;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.49) / name.length() + 2;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.4) / name.length();
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.4) / name.length();
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.3) / name.length();
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.3) / name.length();
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        }

                    }
                } else {
                    // Non-"love" categories in these margins use the same two branches (up to five
                    // characters, or longer) with their own fractions.
                    if (name.length() <= 5) {

                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.38) / 5;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.38) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.38) / 5;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.38) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.34) / 5;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.34) / 5;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        }

                    } else {
                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.48) / name.length() + 2;
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.49) / name.length() + 2;
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.4) / name.length();
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.4) / name.length();
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        } else {
                            for (int i = 0; i < name.length(); i++) {

                                y = y + (int) (imgheight * 0.35) / name.length();
                                message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                                canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                                if (i == name.length() - 1) {
                                    y = y + (int) (imgheight * 0.35) / name.length();
                                    canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                                }
                            }
                        }

                    }

                }

            } else {
                // Any other margin value always divides the fraction by the name length, whatever
                // the name's length or category.
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    for (int i = 0; i < name.length(); i++) {

                        y = y + (int) (imgheight * 0.48) / name.length() + 2;
                        message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                        canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                        if (i == name.length() - 1) {
                            y = y + (int) (imgheight * 0.49) / name.length() + 2;
                            canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                        }
                    }
                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    for (int i = 0; i < name.length(); i++) {

                        y = y + (int) (imgheight * 0.4) / name.length();
                        message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                        canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                        if (i == name.length() - 1) {
                            y = y + (int) (imgheight * 0.4) / name.length();
                            canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                        }
                    }
                } else {
                    for (int i = 0; i < name.length(); i++) {

                        y = y + (int) (imgheight * 0.39) / name.length();
                        message = dataBaseHelper.getMessage(name.toLowerCase().charAt(i), dbcategory);
                        canvas.drawText(name.toUpperCase().charAt(i) + "   " + message, 49, y, textPaint);
                        if (i == name.length() - 1) {
                            y = y + (int) (imgheight * 0.39) / name.length();
                            canvas.drawText(name.replaceAll(" ", "").toUpperCase() + ", " + dataBaseHelper.getLines(dbcategory), 49, y, textPaint);
                        }
                    }
                }
            }
        }
    }


    /**
     * True only when an active network exists and reports that it is connected; a missing network
     * gives false.
     */
    public Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**Requests the storage write permission at run time if it is not granted yet.
     */
    private boolean checkAndRequestPermissions() {
        // Only the write-storage permission is checked, but it is collected in a list so the
        // request call accepts an array.
        int WExtstorePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (WExtstorePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // A false return means the system dialog was shown; the tapped action does not continue,
        // so the user has to tap save or share again after granting.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Builds an anchored adaptive banner size that is as wide as the screen in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Decides whether a consent lookup is needed and then calls Req_Admob(i) on every path,
     * including a failed lookup.
     */
    public void euConsent(int i) {
        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // A stored consent flag from either key skips the lookup entirely.
        if (sharedPreferences.getBoolean("googleads_consent_np", false) == true ||
                sharedPreferences.getBoolean("googleads_consent", false) == true) {
            Req_Admob(i);
        } else {
            // Requests from outside the EEA go straight to building the ad request.
            if (consentInformation.isRequestLocationInEeaOrUnknown() == false) {
                Req_Admob(i);
            } else {
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" +
                                sharedPreferences.getBoolean("googleads_consent_np", false));

                        // An UNKNOWN status in the EEA is recorded as non-personalized, both in
                        // preferences and in the consent SDK, before the request is built.
                        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {

                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                editor.putBoolean("googleads_consent_np", true);
                                // commit() writes synchronously, so Req_Admob below already reads
                                // the new flag and adds the npa extra.
                                editor.commit();
                                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                Req_Admob(i);
                            } else {
                                Req_Admob(i);
                            }
                        } else {
                            Req_Admob(i);
                        }

                    }


                    @Override
                    public void onFailedToUpdateConsentInfo(String s) {
                        // A failed consent update still builds a request, using whatever flag is
                        // stored.
                        Req_Admob(i);
                    }
                });
            }

        }


    }

    /**
     * Loads through adLoader when one is set; adRequest comes from Req_Admob.
     */
    void Req_AdmobNative() {
        // Does nothing until adLoader has been set, and it depends on Req_Admob having built
        // adRequest first.
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }
    }

    void Req_Admob(int i) {

        // This local Bundle hides the field extras, so the Intent extras read in onCreate are left
        // untouched.
        Bundle extras = new Bundle();

        // Without the stored non-personalized flag a plain request is built.
        if (sharedPreferences.getBoolean("googleads_consent_np", false) == false) {

            adRequest = new AdRequest.Builder().build();      //adRequest initializing
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {

            // The "npa" value "1" passed through the AdMob adapter bundle asks for
            // non-personalized ads.
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();      //adRequest initializing
        }
        // Only argument 1 goes on to load native ads; any other value only prepares adRequest.
        if (i == 1) {
            Req_AdmobNative();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // The first grant result is read only when the array is non-empty, since a
                // cancelled request can deliver an empty one.
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
            }
            break;

            default:
                break;
        }
    }


    /**
     * Writes the bitmap as a full-quality JPEG into the shared pictures location, using MediaStore
     * on Android 10 and later and a plain file plus a media scan on earlier versions.
     */
    private void saveImage(Bitmap finalBitmap) throws IOException {

        Calendar timeinmillisecond = Calendar.getInstance();
        timeinmillisecond.getTime();

        // The file name is the current time in whole seconds since the epoch.
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();

        Map<String, String> map = new HashMap<>();
        String fileName = ts + ".jpeg";
        // Relative folder Pictures/ followed by the app name string, used as the MediaStore
        // relative path.
        String folder = Environment.DIRECTORY_PICTURES + "/" + getApplicationContext().getResources()
                .getString(R.string.app_name);
        Uri collection;
        ContentValues values = new ContentValues();

        collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The Audio column constants name the same shared MediaColumns keys that the images table
        // uses.
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, folder);

        ContentResolver contentResolver = getApplicationContext().getContentResolver();

        OutputStream outputStream = null;

        // RELATIVE_PATH only exists from Android 10, which is why the MediaStore route is limited
        // to that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Each failure on this route (no row inserted, no stream, compression refused)
            // surfaces as an IOException to the caller.
            if (uri == null) {
                throw new IOException("Failed .............");
            }
            try {
                outputStream = contentResolver.openOutputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (outputStream == null) {
                Log.e("Stream", "Stream is null");
                throw new IOException("Failed .............");
            }
            // Quality 100 is the highest JPEG quality; the stream is closed before throwing so it
            // is not left open.
            if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                Log.e("Stream", "reached false");
                outputStream.close();
                throw new IOException("Failed .............");
            }
            outputStream.close();
            Toast.makeText(this, getApplicationContext().getString(R.string.ImageSave), Toast.LENGTH_LONG).show();

        } else {
            // The public directory is resolved from folder, which already ends in the app name,
            // and the app name is appended again, giving Pictures/<app>/<app>.
            String imagesDir = Environment.getExternalStoragePublicDirectory(folder).getAbsolutePath() + "/" + getApplicationContext().getResources()
                    .getString(R.string.app_name);

            File file = new File(imagesDir);

            if (!file.exists()) {
                // mkdirs also creates any missing parent folders.
                file.mkdirs();
            }
            File file1 = new File(file, ts + " .jpg");

            String abs = file1.getAbsolutePath();

            try {

                FileOutputStream fos = new FileOutputStream(file1);
                // Here the boolean from compress is not checked, unlike the Android 10 branch.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The scan registers the new file with the media store so it appears in gallery
                // apps; completion is only logged.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file1.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("appname", "image is saved in gallery and gallery is refreshed.");
                            }
                        });
                Toast.makeText(this,getApplicationContext().getString(R.string.ImageSave), Toast.LENGTH_LONG).show();


            } catch (Exception e) {
                // Errors on this route are logged and not rethrown, so the success toast is simply
                // skipped.
                Log.e("Error", e.toString());
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar up arrow behaves like the back key, so it gets the same interstitial
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        backpressed = true;
        // The interstitial helper gets this activity before the default back handling finishes it.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Ad helpers are resumed and paused together with the activity.
        ads_bannerAndNativeBanner.adsOnResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);


    }

    @Override
    public void onPause() {

        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // The banner and native helper is released before the activity is destroyed.
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }

    ReviewInfo reviewInfo;
    ReviewManager manager;

    /**
     * Asks the Play review manager for a review flow; on success the ReviewInfo is stored in
     * reviewInfo, and this method launches nothing itself.
     */
    void RateAndReview1(Context context) {
        manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");

                } else {
                    // There was some problem, continue regardless of the result.
                    Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");

                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, downloads and decodes the background off the main thread,
     * then either closes the activity or hands the bitmap to treeObserver.
     */
    @SuppressLint("StaticFieldLeak")
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        Dialog dialog;

        @Override
        protected void onPreExecute() {
            // The dialog has no cancel listener here, and touches are blocked while it is shown.
            dialog = ProgressDialog.show(ResultActivity.this, getString(R.string.app_name), "Please Wait... Your Poem is Generating");
            Window window = ResultActivity.this.getWindow();
            // FLAG_NOT_TOUCHABLE stops the buttons and gestures from acting on a half-loaded
            // screen; onPostExecute clears it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            super.onPreExecute();
        }


        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // backgroundimgName holds the full image URL from the "bgimg" extra; a malformed
                // URL or any network error ends in the catch and returns null.
                url = new URL(backgroundimgName);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                // A stalled host gives up after 10 s, so the dialog and the untouchable window end.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                connection.connect();
                Log.e("http connection", "onCreate: " + connection.getConnectTimeout() + "," + connection.getReadTimeout());
                InputStream input = connection.getInputStream();
                // decodeStream returns null when the response is not a decodable image, which
                // takes the same error path as a failed download.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                connection.disconnect();
                return myBitmap;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Bitmap result) {

            // Dismissing the dialog and clearing the flag comes first so the window is usable
            // again on both outcomes.
            dialog.dismiss();
            ResultActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // A null bitmap, whether from an error or an undecodable response, shows a toast and
            // closes the screen.
            if (result == null) {
                runOnUiThread(new Runnable() {

                    public void run() {
                        Toast.makeText(getApplicationContext(), "Error Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                });
                finish();
            } else {
                bgimg.setImageBitmap(result);
                // The drawing cache has to be enabled and built here because treeObserver copies
                // its pixels into the poem bitmap.
                bgimg.setDrawingCacheEnabled(true);
                bgimg.buildDrawingCache();
                // The listener is added only after the new image is set, so the next pre-draw
                // measures the view with the downloaded background.
                treeObserver();
            }
        }
    }
}

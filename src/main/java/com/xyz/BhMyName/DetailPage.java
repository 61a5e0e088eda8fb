/*
 * Shows a swipeable gallery of bundled images and lets the user place one or two movable text
 * overlays on them, then save or share the combined picture. onCreate reads the Type and Position
 * extras and loads the matching Word list from DataManager. It builds one Glide-backed ImageView
 * per entry for the ViewPager, then wires every control. The shared flag strTextViewSelect ("1" or
 * "2") sends each change from the size bar, rotation bar, color palette and font dialog to txtSet
 * or txtSet1, and touching or tapping an overlay switches it. Save and share both turn the
 * relContain layout into a bitmap and write it to external storage. The interstitial ad is loaded
 * in onResume, dropped in onPause, and shown by onBackPressed before ContinueIntent returns to
 * Home.
 */
package com.xyz.BhMyName;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The anonymous listeners built in onCreate keep their state in this activity's instance fields.
 * So each listener reads the current selection, angle, size and text at the moment it fires, not
 * at the moment it was registered.
 */
public class DetailPage extends Activity {
    /**
     * Source of the image records; created with this activity as its context in onCreate.
     */
    DataManager dataManager;
    /**
     * Records for the chosen Type, in pager order: page n shows the image of item_data.get(n).
     */
    List<Word> item_data;
    /**
     * Page to open on, parsed from the Position extra. It keeps its default of 0 when the extra is
     * missing or not a number, so the pager then opens on the first page.
     */
    int intListPosition;
    ViewPager viewpager;
    /**
     * Adapter over the finished images list; this class hands it the list once and does not change
     * the list afterwards.
     */
    ImagePagerAdapter pageradapter;
    List<ImageView> images;
    /**
     * Written only by getBitmapFromAsset, which also returns it.
     */
    Bitmap bitmap;
    /**
     * Reused for every page while the pager list is built. After that loop it refers only to the
     * last page's view.
     */
    ImageView imageView;
    /**
     * The Type extra. The branches in onCreate handle "Single" and "Double", and ContinueIntent
     * passes it back to Home.
     */
    String strType;
    Button btnText, btnTextSize, btnTextStyle, btnColor, btnSave, btnShare,
            btnBack, btnAddText, btnSizeOk, btnRotateOk;
    Button btnColor1, btnColor2, btnColor3, btnColor4, btnColor5, btnColor6,
            btnColor7, btnColor8, btnColor9, btnColor10, btnColor11,
            btnColor12, btnColor13, btnColor14, btnColor15, btnColor16,
            btnColor17, btnColor18, btnColor19, btnColor20, btnColor21,
            btnColor22, btnColor23, btnColor24, btnColor25, btnColor26;
    /**
     * Rotation in degrees applied to the selected overlay, taken from sk1's progress. The start
     * value of 360 gives the same on-screen orientation as 0.
     */
    int angle = 360;
    /**
     * relSeekBar is opened by the size button and relSeekBar1 by the text button. relContain is
     * the area captured by save and share, and relColor is the color palette.
     */
    RelativeLayout relSeekBar, relSeekBar1, relContain, relColor;
    /**
     * sk drives text size and sk1 drives rotation, each for whichever overlay strTextViewSelect
     * names.
     */
    SeekBar sk, sk1;
    /**
     * Last text size chosen on the size bar, in scaled pixels.
     */
    int textSize = 0;
    /**
     * The two draggable overlay texts: txtSet shows what is typed in editText, and txtSet1 shows
     * what is typed in editText1.
     */
    TextView txtSet, txtSet1;
    /**
     * Offset between an overlay's position and the finger's raw screen position, taken at touch
     * down. Both overlays share these fields, which works because only one drag runs at a time.
     */
    float dX;
    float dY;
    EditText editText, editText1;
    /**
     * finalText and finalText1 hold the latest typed text and stay null until the first edit.
     * strTextViewSelect is "1" or "2" and picks which overlay the size, rotation, color and font
     * controls change.
     */
    String finalText, strTextViewSelect, finalText1;
    /**
     * Bitmap produced by the latest save; null when captureScreen could not draw the container.
     */
    Bitmap myBitmap;
    /**
     * Stream to the PNG file being written by save; it is closed once the bitmap is written.
     */
    OutputStream output;

    /**
     * Null when ads are off, when there was no connection at the last onResume, or after onPause.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Set true in onPause and false in onResume; while true, onBackPressed does nothing.
     */
    boolean interstitialCanceled;
    /**
     * Recreated on every CallNewInterstitial call to check connectivity before an ad is requested.
     */
    private ConnectionDetector cd;
    /**
     * Font picker layout, inflated again on each press of the text style button.
     */
    View fontLayout;

    /**
     * Runs once per instance. It binds views, loads the records and builds the pages before
     * registering any listener, so the views and data the listeners use are set by the time a user
     * can trigger them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        // ADJUST_PAN moves the window so the focused edit field stays visible without resizing the
        // layout, so the image container keeps its size while the keyboard is open.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RelativeLayout ad = (RelativeLayout)findViewById(R.id.ad);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner shows only when the ADS_VISIBILITY string resource is exactly "YES"; any
        // other value hides the banner area.
        if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES")){

            ad.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else{
            // The container stays in the layout but with zero height. This is set before the first
            // layout pass, so the pager takes the freed space.
            ad.getLayoutParams().height=0;

        }
        // Each DetailPage instance builds its own DataManager.
        dataManager = new DataManager(this);
        viewpager = (ViewPager) findViewById(R.id.pager);
        btnText = (Button) findViewById(R.id.btnText);
        btnColor = (Button) findViewById(R.id.btnColor);
        btnTextSize = (Button) findViewById(R.id.btnTextSize);
        btnTextStyle = (Button) findViewById(R.id.btnTextStyle);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnShare = (Button) findViewById(R.id.btnShare);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnAddText = (Button) findViewById(R.id.btnAddText);
        btnSizeOk = (Button) findViewById(R.id.btnSizeOk);
        btnRotateOk = (Button) findViewById(R.id.btnRotateOk);

        btnColor1 = (Button) findViewById(R.id.btnColor1);
        btnColor2 = (Button) findViewById(R.id.btnColor2);
        btnColor3 = (Button) findViewById(R.id.btnColor3);
        btnColor4 = (Button) findViewById(R.id.btnColor4);
        btnColor5 = (Button) findViewById(R.id.btnColor5);
        btnColor6 = (Button) findViewById(R.id.btnColor6);
        btnColor7 = (Button) findViewById(R.id.btnColor7);
        btnColor8 = (Button) findViewById(R.id.btnColor8);
        btnColor9 = (Button) findViewById(R.id.btnColor9);
        btnColor10 = (Button) findViewById(R.id.btnColor10);
        btnColor11 = (Button) findViewById(R.id.btnColor11);
        btnColor12 = (Button) findViewById(R.id.btnColor12);
        btnColor13 = (Button) findViewById(R.id.btnColor13);
        btnColor14 = (Button) findViewById(R.id.btnColor14);
        btnColor15 = (Button) findViewById(R.id.btnColor15);
        btnColor16 = (Button) findViewById(R.id.btnColor16);
        btnColor17 = (Button) findViewById(R.id.btnColor17);
        btnColor18 = (Button) findViewById(R.id.btnColor18);
        btnColor19 = (Button) findViewById(R.id.btnColor19);
        btnColor20 = (Button) findViewById(R.id.btnColor20);
        btnColor21 = (Button) findViewById(R.id.btnColor21);
        btnColor22 = (Button) findViewById(R.id.btnColor22);
        btnColor23 = (Button) findViewById(R.id.btnColor23);
        btnColor24 = (Button) findViewById(R.id.btnColor24);
        btnColor25 = (Button) findViewById(R.id.btnColor25);
        btnColor26 = (Button) findViewById(R.id.btnColor26);

        // These four panels are shown and hidden by the buttons below; only relContain is never
        // hidden.
        relSeekBar = (RelativeLayout) findViewById(R.id.relSeekBar);
        relSeekBar1 = (RelativeLayout) findViewById(R.id.relSeekBar1);
        relContain = (RelativeLayout) findViewById(R.id.relContain);
        relColor = (RelativeLayout) findViewById(R.id.relColor);

        sk = (SeekBar) findViewById(R.id.seekBar1);
        sk1 = (SeekBar) findViewById(R.id.seekBar2);
        txtSet = (TextView) findViewById(R.id.txtSet);
        txtSet1 = (TextView) findViewById(R.id.txtSet1);
        editText = (EditText) findViewById(R.id.editText);
        editText1 = (EditText) findViewById(R.id.editText1);

        // Starts with the first overlay selected, so size, rotation, color or font changes made
        // before any overlay is touched apply to txtSet.
        strTextViewSelect = "1";

        Intent i = getIntent();
        // Position arrives as a string extra and is parsed below. Type must be present because it
        // is compared with equals right after.
        String strPosition = i.getStringExtra("Position");
        strType = i.getStringExtra("Type");
        Log.d("strPosition", "" + strPosition);
        // Integer.parseInt throws NumberFormatException for both a null and a non-numeric string;
        // either way the failure is only printed, and intListPosition stays 0.
        try {
            intListPosition = Integer.parseInt(strPosition);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }
        // The Type extra must be "Single" or "Double"; these are the only two values that fill
        // item_data.
        if (strType.equals("Single")) {
            item_data = dataManager.getAllCategories();
            // Single mode offers only the first overlay, so the button that reveals editText1 is
            // hidden. Double mode shows it.
            btnAddText.setVisibility(View.GONE);
        } else if (strType.equals("Double")) {
            item_data = dataManager.getAllDoubleCategories();
            btnAddText.setVisibility(View.VISIBLE);
        }

        images = new ArrayList<ImageView>();

        for (int index = 0; index < item_data.size(); index++) {

            String imagePath = item_data.get(index).getImage();
            imageView = new ImageView(this);
            Glide.with(this).load(Uri.parse("file:///android_asset/" + imagePath)).into(imageView);
            images.add(imageView);

        }
        // The list is complete before the adapter gets it, so the pager sees every page on its
        // first layout.
        pageradapter = new ImagePagerAdapter(images);
        viewpager.setAdapter(pageradapter);
        // ViewPager clamps the position to the adapter's range. For example, Position 7 with 5
        // pages opens page 4, and a negative value opens page 0.
        viewpager.setCurrentItem(intListPosition);

        /* Back Button */
        btnBack.setOnClickListener(new View.OnClickListener() {

            // Starts Home without the Type extra, unlike ContinueIntent.
            // overridePendingTransition(0, 0) turns off the transition animation. This activity is
            // not finished here.
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DetailPage.this, Home.class);

                startActivity(i);
                overridePendingTransition(0, 0);
            }
        });
        // Closes the size panel only; the size already chosen stays on the overlay.
        btnSizeOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                relSeekBar.setVisibility(View.GONE);

            }
        });
        // Closes the rotation panel only; the rotation already set stays on the overlay.
        btnRotateOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                relSeekBar1.setVisibility(View.GONE);

            }
        });
        // The text, color and size buttons each open their own panel and hide the other two, so
        // these buttons leave at most one of relSeekBar, relSeekBar1 and relColor visible.
        btnText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                relSeekBar1.setVisibility(View.VISIBLE);
                relSeekBar.setVisibility(View.GONE);
                relColor.setVisibility(View.GONE);

            }
        });

        // SRC_IN keeps only the shape of the track and thumb drawables and paints them with the
        // given color, tinting the bar without changing its form.
        sk1.getProgressDrawable().setColorFilter(
                Color.parseColor("#7b1fa2"), PorterDuff.Mode.SRC_IN);
        sk1.getThumb().setColorFilter(Color.parseColor("#7b1fa2"),
                PorterDuff.Mode.SRC_IN);
        sk1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release below 5 snaps to 5. For example, releasing at 2 sets angle to 5, and
                // setProgress(5) fires onProgressChanged again, which rotates the selected overlay
                // to 5 degrees.
                if (angle < 5) {
                    angle = 5;
                    sk1.setProgress(angle);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is used directly as degrees, e.g. progress 90 turns the selected
                // overlay a quarter turn clockwise. With neither "1" nor "2" selected nothing
                // rotates, but angle is still stored.
                angle = progress;
                if (strTextViewSelect.equals("1")) {
                    txtSet.setRotation(angle);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setRotation(angle);
                }
            }
        });
        // Mirrors every edit of editText into txtSet as it happens. Only afterTextChanged is used,
        // after the Editable holds the final text.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in a field so the editor action below can set the same text again.
                finalText = s.toString();
                txtSet.setText(finalText);
            }
        });
        // Only IME_ACTION_SEARCH is handled. Other actions return false, so the system applies its
        // default behavior.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // If nothing was typed, finalText is still null here, and TextView shows null
                    // as empty text.
                    txtSet.setText(finalText);
                    txtSet.setVisibility(View.VISIBLE);
                    // The keyboard is hidden using the window token of whichever view has focus,
                    // which is normally editText at this point.
                    View view = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The edit field is removed from the layout once the text is committed. The
                    // overlay keeps the text, and the input field is not shown again by any
                    // control in this class.
                    editText.setVisibility(View.GONE);
                    handled = true;
                }
                // Returning true tells the system the action was consumed.
                return handled;
            }
        });
        btnAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the second edit field. txtSet1 shows its text live and becomes
                // visible when the search action is pressed in editText1.
                editText1.setVisibility(View.VISIBLE);
            }
        });
        // Same live mirroring as editText, but into txtSet1 through finalText1.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                finalText1 = s.toString();
                txtSet1.setText(finalText1);
            }
        });

        editText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Same commit steps as for editText, applied to txtSet1 and editText1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    txtSet1.setText(finalText1);
                    txtSet1.setVisibility(View.VISIBLE);
                    View view = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    editText1.setVisibility(View.GONE);
                    handled = true;
                }
                return handled;
            }
        });
        // Drags txtSet with the finger. Down records the offset, Move places the view at finger
        // plus offset, and any other action returns false.
        txtSet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The selection switches on every touch event, before the action is checked, so
                // even a plain tap selects this overlay.
                strTextViewSelect = "1";
                Log.d("TextView", "TextView1");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // For example, view X 100 and raw touch X 250 give dX = -150. Moving the
                        // finger to raw X 300 then puts the view at 150, so the view keeps its
                        // distance from the finger.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Duration 0 makes the animator jump straight to the new position, so the
                        // view follows the finger with no easing delay.
                        v.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    // Up, cancel and other actions return false, so the touch listener does not
                    // report them as consumed.
                    default:
                        return false;
                }
                return true;
            }
        });
        txtSet1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same drag logic for the second overlay; touching it makes it the target of the
                // other controls.
                strTextViewSelect = "2";
                Log.d("TextView", "TextView2");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Tapping an overlay also selects it, the same as the touch listener does.
        txtSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strTextViewSelect = "1";
            }
        });
        txtSet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strTextViewSelect = "2";
            }
        });
        // Opens the 26-swatch palette and closes both bars.
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relColor.setVisibility(View.VISIBLE);
                relSeekBar.setVisibility(View.GONE);
                relSeekBar1.setVisibility(View.GONE);
            }
        });
        // Each swatch applies one fixed color to the selected overlay and then closes the palette.
        // The palette closes even when the selection matches neither overlay.
        btnColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                // The selection is read when the swatch is tapped, not when the listener was
                // created, so the swatch follows the latest overlay touched.
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#ffffff"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#ffffff"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        // Color.parseColor reads "#rrggbb" with full alpha, so each swatch sets an opaque text
        // color.
        btnColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#000000"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#000000"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#fa6800"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#fa6800"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#f0a30a"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#f0a30a"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#f8de7e"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#f8de7e"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#6d8764"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#6d8764"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#76608a"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#76608a"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#808000"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#808000"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#ff0000"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#ff0000"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        // Same pattern as the other swatches; only the color string differs.
        btnColor10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#fe4400"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#fe4400"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#800000"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#800000"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#ff1493"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#ff1493"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#da70d5"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#da70d5"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#fa8072"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#fa8072"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#f472d0"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#f472d0"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#0000ff"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#0000ff"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#800080"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#800080"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#00bfff"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#00bfff"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#d2d2d2"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#d2d2d2"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#008080"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#008080"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#a7794e"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#a7794e"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#00ff00"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#00ff00"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#00a000"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#00a000"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#ffff00"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#ffff00"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        btnColor25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#e1457c"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#e1457c"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });
        // Last swatch. The 26 swatch listeners differ only in their color value.
        btnColor26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Button", "" + strTextViewSelect);
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextColor(Color.parseColor("#e3c800"));
                    Log.d("Button", "" + strTextViewSelect);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextColor(Color.parseColor("#e3c800"));
                    Log.d("Button", "" + strTextViewSelect);
                }
                relColor.setVisibility(View.GONE);
            }
        });

        // Opens the size panel and closes the rotation bar and palette.
        btnTextSize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                relSeekBar.setVisibility(View.VISIBLE);
                relSeekBar1.setVisibility(View.GONE);
                relColor.setVisibility(View.GONE);

            }
        });

        // Same SRC_IN tint as the rotation bar, so both bars look alike.
        sk.getProgressDrawable().setColorFilter(
                Color.parseColor("#7b1fa2"), PorterDuff.Mode.SRC_IN);
        sk.getThumb().setColorFilter(Color.parseColor("#7b1fa2"),
                PorterDuff.Mode.SRC_IN);
        sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release below 5 snaps to size 5. setProgress then fires onProgressChanged
                // again, which applies size 5 to the selected overlay.
                if (textSize < 5) {
                    textSize = 5;
                    sk.setProgress(textSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // TextView.setTextSize(float) reads the value as scaled pixels, e.g. progress 24
                // gives 24sp text on the selected overlay.
                textSize = progress;
                if (strTextViewSelect.equals("1")) {
                    txtSet.setTextSize(textSize);
                } else if (strTextViewSelect.equals("2")) {
                    txtSet1.setTextSize(textSize);
                }
            }
        });
        // Each press inflates a fresh font picker into rl_infodialog and makes it visible. Each
        // new picker builds its own buttons, typefaces and listeners.
        btnTextStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout rl_dialoguser = (RelativeLayout) findViewById(R.id.rl_infodialog);
                rl_dialoguser.setVisibility(View.VISIBLE);
                // Inflated with attachToRoot false, so the parent's layout params apply, and then
                // added by addView. This gives exactly one copy per press.
                fontLayout = getLayoutInflater().inflate(R.layout.fontxml,
                        rl_dialoguser, false);
                rl_dialoguser.addView(fontLayout);
                // The buttons are looked up in the new fontLayout, not in the activity, so each
                // lookup finds this picker's buttons.
                Button btnStyle1 = (Button) fontLayout
                        .findViewById(R.id.btnStyle1);
                Button btnStyle2 = (Button) fontLayout
                        .findViewById(R.id.btnStyle2);
                Button btnStyle3 = (Button) fontLayout
                        .findViewById(R.id.btnStyle3);
                Button btnStyle4 = (Button) fontLayout
                        .findViewById(R.id.btnStyle4);
                Button btnStyle5 = (Button) fontLayout
                        .findViewById(R.id.btnStyle5);
                Button btnStyle6 = (Button) fontLayout
                        .findViewById(R.id.btnStyle6);
                Button btnStyle7 = (Button) fontLayout
                        .findViewById(R.id.btnStyle7);
                Button btnStyle8 = (Button) fontLayout
                        .findViewById(R.id.btnStyle8);
                Button btnStyle9 = (Button) fontLayout
                        .findViewById(R.id.btnStyle9);
                Button btnStyle10 = (Button) fontLayout
                        .findViewById(R.id.btnStyle10);
                Button btnStyle11 = (Button) fontLayout
                        .findViewById(R.id.btnStyle11);
                Button btnStyle12 = (Button) fontLayout
                        .findViewById(R.id.btnStyle12);
                Button btnStyle13 = (Button) fontLayout
                        .findViewById(R.id.btnStyle13);
                Button btnStyle14 = (Button) fontLayout
                        .findViewById(R.id.btnStyle14);
                Button btnStyle15 = (Button) fontLayout
                        .findViewById(R.id.btnStyle15);
                Button btnStyle16 = (Button) fontLayout
                        .findViewById(R.id.btnStyle16);
                Button btnStyle17 = (Button) fontLayout
                        .findViewById(R.id.btnStyle17);
                Button btnStyle18 = (Button) fontLayout
                        .findViewById(R.id.btnStyle18);
                Button btnStyle19 = (Button) fontLayout
                        .findViewById(R.id.btnStyle19);
                Button btnOkFont = (Button) fontLayout
                        .findViewById(R.id.btnOkFont);
                // All 19 typefaces load from the assets folder on every press. They are final so
                // the anonymous listeners below can capture them.
                final Typeface tf1 = Typeface.createFromAsset(getAssets(),
                        "fonts/01_GreatVibes-Regular.ttf");
                final Typeface tf2 = Typeface.createFromAsset(getAssets(),
                        "fonts/01_xtrusion_1.ttf");
                final Typeface tf3 = Typeface.createFromAsset(getAssets(),
                        "fonts/02_Sealed With A Kiss.ttf");
                final Typeface tf4 = Typeface.createFromAsset(getAssets(),
                        "fonts/02_Yesteryear-Regular_1.ttf");
                final Typeface tf5 = Typeface.createFromAsset(getAssets(),
                        "fonts/03_Bolina.otf");
                final Typeface tf6 = Typeface.createFromAsset(getAssets(),
                        "fonts/03_RoscherkDL.ttf");
                final Typeface tf7 = Typeface.createFromAsset(getAssets(),
                        "fonts/04_Hickory Jack.ttf");
                final Typeface tf8 = Typeface.createFromAsset(getAssets(),
                        "fonts/04_ZapfinoExtraLT-One.otf");
                final Typeface tf9 = Typeface.createFromAsset(getAssets(),
                        "fonts/05_flxgirl.ttf");
                final Typeface tf10 = Typeface.createFromAsset(getAssets(),
                        "fonts/05_tt0007m_1.ttf");
                final Typeface tf11 = Typeface.createFromAsset(getAssets(),
                        "fonts/06_GreatVibes-Regular.ttf");
                final Typeface tf12 = Typeface.createFromAsset(getAssets(),
                        "fonts/06_SymphonieCAT_0.ttf");
                final Typeface tf13 = Typeface.createFromAsset(getAssets(),
                        "fonts/07_KaushanScript-Regular_1.ttf");
                final Typeface tf14 = Typeface.createFromAsset(getAssets(),
                        "fonts/07_Rechtman_Plain.ttf");
                final Typeface tf15 = Typeface.createFromAsset(getAssets(),
                        "fonts/08_Montserrat-Regular_1.ttf");
                final Typeface tf16 = Typeface.createFromAsset(getAssets(),
                        "fonts/08_RayMorganStyle.ttf");
                final Typeface tf17 = Typeface.createFromAsset(getAssets(),
                        "fonts/09_Pharmount_PersonalUseOnly_0.ttf");
                final Typeface tf18 = Typeface.createFromAsset(getAssets(),
                        "fonts/10_Friendsdavinci demo_1.ttf");
                final Typeface tf19 = Typeface.createFromAsset(getAssets(),
                        "fonts/10_HoboStd.otf");
                // Each button shows its label in its own font, so the user previews each style
                // before choosing.
                btnStyle1.setTypeface(tf1);
                btnStyle2.setTypeface(tf2);
                btnStyle3.setTypeface(tf3);
                btnStyle4.setTypeface(tf4);
                btnStyle5.setTypeface(tf5);
                btnStyle6.setTypeface(tf6);
                btnStyle7.setTypeface(tf7);
                btnStyle8.setTypeface(tf8);
                btnStyle9.setTypeface(tf9);
                btnStyle10.setTypeface(tf10);
                btnStyle11.setTypeface(tf11);
                btnStyle12.setTypeface(tf12);
                btnStyle13.setTypeface(tf13);
                btnStyle14.setTypeface(tf14);
                btnStyle15.setTypeface(tf15);
                btnStyle16.setTypeface(tf16);
                btnStyle17.setTypeface(tf17);
                btnStyle18.setTypeface(tf18);
                btnStyle19.setTypeface(tf19);

                // Each style button sets its typeface on the selected overlay and then closes the
                // picker. The picker is closed by removing the view with id rl_back, found through
                // the activity, from that view's parent.
                btnStyle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf1);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf1);
                        }
                        // The lookup goes through the activity, so it finds the first view with id
                        // rl_back anywhere in the content. rl_infodialog itself stays visible.
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf2);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf2);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf3);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf3);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf4);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf4);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf5);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf5);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf6);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf6);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf7);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf7);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf8);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf8);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf9);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf9);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf10);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf10);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf11);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf11);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf12);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf12);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf13);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf13);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf14);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf14);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf15);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf15);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf16);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf16);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle17.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf17);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf17);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                btnStyle18.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf18);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf18);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                // Last style button; the 19 style listeners differ only in the typeface they
                // apply.
                btnStyle19.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strTextViewSelect.equals("1")) {
                            txtSet.setTypeface(tf19);
                        } else if (strTextViewSelect.equals("2")) {
                            txtSet1.setTypeface(tf19);
                        }
                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
                // Closes the picker the same way as the style buttons but leaves the overlay's
                // font as it was.
                btnOkFont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        View myView = findViewById(R.id.rl_back);
                        ViewGroup parent = (ViewGroup) myView.getParent();
                        parent.removeView(myView);
                    }
                });
            }
        });

        // Shares the composed image. relContain's drawing cache is turned into a full-quality
        // JPEG, written to a file in the root of external storage, and offered through a share
        // chooser.
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                View view1 = findViewById(R.id.relContain);
                // Enabling the drawing cache lets getDrawingCache build a bitmap of the container
                // with its overlays. The cache stays enabled after this.
                view1.setDrawingCacheEnabled(true);
                Bitmap bitmap = view1.getDrawingCache();

                try {
                    // getDrawingCache can return null, for example for a view with zero size. In
                    // that case nothing is written or shared.
                    if (bitmap != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 100 is the maximum JPEG quality. The whole encoded image is held
                        // in memory before it is written.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                        File f = new File(Environment
                                .getExternalStorageDirectory()
                                + File.separator + "Whiese.jpg");
                        try {
                            // createNewFile returns false when the file already exists.
                            // FileOutputStream then truncates it, so each share overwrites the
                            // previous file.
                            f.createNewFile();
                            FileOutputStream fo = new FileOutputStream(f);
                            fo.write(bytes.toByteArray());
                            fo.close();
                        } catch (IOException e) {
                            // A failed write is logged and nothing is shared.
                            e.printStackTrace();
                            return;
                        }
                        // The chooser receives a file URI as the image stream, with MIME type
                        // image/jpeg set above.
                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                Uri.parse("file:///sdcard/Whiese.jpg"));
                        // createChooser lets the user pick the receiving app each time, with
                        // "Share Image" as the chooser title.
                        startActivity(Intent.createChooser(shareIntent,
                                "Share Image"));
                    }

                } catch (Exception e) {
                    // Any other failure during sharing, including one from starting the chooser,
                    // is only printed.
                    e.printStackTrace();
                }
            }
        });

        // Saves the composed image as a PNG under "My Name Pic Images" in external storage and
        // reports success with a toast.
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Posting to relContain runs the capture later on the UI thread, after events
                // already queued, so the container is measured and drawn with its current
                // overlays.
                relContain.post(new Runnable() {
                    public void run() {
                        // Returns null if relContain's measured size cannot make a bitmap, e.g.
                        // width 0. In that case nothing is written and no toast appears.
                        myBitmap = captureScreen(relContain);
                        try {

                            if (myBitmap != null) {

                                File filepath = Environment
                                        .getExternalStorageDirectory();
                                // Folder named "My Name Pic Images" directly under the external
                                // storage root.
                                File dir = new File(filepath.getAbsolutePath()
                                        + "/My Name Pic Images/");
                                // mkdirs returns false when the folder already exists; the result
                                // is ignored because only the folder's presence matters.
                                dir.mkdirs();
                                Random rand = new Random();
                                // nextInt(1000) gives 0..999, e.g. "427.png". If that file is
                                // already there, a suffix is added, e.g. "427_1.png".
                                int randno = rand.nextInt(1000);
                                String temp_random = String.valueOf(randno);
                                Log.d("temp_random", "" + temp_random);
                                File file = new File(dir, temp_random + ".png");
                                // The loop stops at the first name not yet present, so n counts up
                                // from 1 until a free suffix is found.
                                for (int n = 1; file.exists(); n++) {
                                    file = new File(dir, temp_random + "_" + n + ".png");
                                }
                                // A new stream is opened for each save and stored in the output
                                // field.
                                output = new FileOutputStream(file);

                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                myBitmap.compress(Bitmap.CompressFormat.PNG,
                                        100, output);
                                // The stream is flushed and closed before the toast, so the file
                                // is complete when success is reported.
                                output.flush();
                                output.close();
                                // Shown only after a bitmap was captured and written without an
                                // exception.
                                Toast.makeText(DetailPage.this,
                                        "Your image save in gallery successfully.",
                                        Toast.LENGTH_LONG).show();

                            }

                        } catch (IOException e) {

                            // File errors are printed, and the user gets no toast.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

    }

    /**
     * Draws a view into a new bitmap the size of its last measurement. It returns null for a null
     * view, and also when the bitmap cannot be created or drawn, since the exception is logged and
     * the variable stays null.
     */
    public static Bitmap captureScreen(View v) {
        Bitmap screenshot = null;
        if (v != null) {
            try {
                // ARGB_8888 uses 4 bytes per pixel, e.g. a 1080 by 1500 view needs 6,480,000
                // bytes. A zero width or height makes createBitmap throw, which the catch below
                // logs.
                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),
                        v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                // draw renders the view and its children onto the canvas at the view's own origin,
                // so the overlays appear in the same place as on screen.
                v.draw(canvas);
            } catch (Exception e) {
                // The error is logged under the tag ScreenShotActivity with the exception message.
                Log.d("ScreenShotActivity",
                        "Failed to capture screenshot because:" + e.getMessage());
            }

        }
        return screenshot;
    }

    /**
     * Decodes a bitmap from an asset path relative to the assets root, stores it in the bitmap
     * field and returns it.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();

        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If open failed, istr is null and BitmapFactory.decodeStream returns null. The field is
        // then set to null and null is returned.
        bitmap = BitmapFactory.decodeStream(istr);

        return bitmap;

    }

    /**
     * Back does not call super, so this activity is not finished here. With a loaded ad, the ad is
     * shown and its close callback calls ContinueIntent; otherwise ContinueIntent runs at once.
     * While interstitialCanceled is true, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (!interstitialCanceled) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                ContinueIntent();
            }
        }
    }

    /**
     * Starts Home and passes the current Type back, so Home can show the same kind of list.
     */
    private void ContinueIntent() {
        Intent i = new Intent(DetailPage.this, Home.class);
        i.putExtra("Type", strType);
        startActivity(i);
    }

    /**
     * Each resume clears the cancel flag and, when ads are enabled, starts loading a new
     * interstitial.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset here because onPause sets it; back stays inactive from a pause until this point.
        interstitialCanceled = false;
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            CallNewInterstitial();
        }
    }

    /**
     * Creates and starts loading a new interstitial only when ConnectionDetector reports a
     * connection. With no connection, mInterstitialAd stays as onPause left it, null, so back goes
     * straight to Home.
     */
    private void CallNewInterstitial() {
        cd = new ConnectionDetector(this);
        if (cd.isConnectingToInternet()) {
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id is set before requestNewInterstitial calls loadAd, as the
            // InterstitialAd API requires.
            mInterstitialAd
                    .setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
            requestNewInterstitial();
            // Closing a shown ad continues to Home through ContinueIntent, which ends the
            // navigation onBackPressed began.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ContinueIntent();
                }
            });
        }
    }

    /**
     * Sends a plain request with no targeting; isLoaded in onBackPressed becomes true once the ad
     * has arrived.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Drops the ad reference and blocks back until the next onResume, so an ad loaded before the
     * pause is never shown afterwards.
     */
    @Override
    public void onPause() {
        // Nulling the reference makes onBackPressed's null check fail until CallNewInterstitial
        // creates a new ad.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();
    }

}

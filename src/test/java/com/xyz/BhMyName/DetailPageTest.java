/*
 * Drives DetailPage through Robolectric with the "Type" and "Position" extras that Home sends. It
 * checks what the user sees: which list the pager shows, how typed labels appear, and how they
 * move, resize, rotate, change colour and change font. It also checks what Save and Share write to
 * external storage, and where Back leads with and without a connection. Each test resets Glide,
 * opens a new page, and idles the main looper wherever the page posts work such as layout or Glide
 * results. The ad classes come from the stubs, so the interstitial is loaded and closed at once.
 */
package com.xyz.BhMyName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {

    /**
     * This is the same Glide reset as in HomeTest, because the pager's images are also loaded
     * through Glide.
     */
    @Before
    public void newGlide() throws Exception {
        HomeTest.resetGlide();
    }

    /** DetailPage started the way Home starts it. */
    static ActivityController<DetailPage> controller(String type, String position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class)
                .putExtra("Type", type).putExtra("Position", position);
        return Robolectric.buildActivity(DetailPage.class, intent);
    }

    static DetailPage open(String type, String position) {
        // setup runs create, start and resume; idling then runs whatever the page posted, such as
        // layout and Glide results.
        DetailPage page = controller(type, position).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The user taps into the field, types and presses the keyboard's search action. */
    static void type(DetailPage page, EditText input, String text) {
        // Makes the field the focused view, as a tap would, before the text and the search action
        // arrive.
        shadowOf(page).setCurrentFocus(input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The chosen list in the pager, opening at "Position", each page loaded by Glide. */
    @Test
    public void pagerShowsTheChosenListAtPosition() throws InterruptedException {
        DetailPage page = open("Double", "1");
        // The "Double" list has 3 pictures. "1" opens on the second one, whose ImageView the
        // adapter has attached to the pager.
        assertEquals(3, page.pageradapter.getCount());
        assertEquals(1, page.viewpager.getCurrentItem());
        assertSame(page.viewpager, page.images.get(1).getParent());
        assertEquals(View.VISIBLE, page.btnAddText.getVisibility());
        // Waits until Glide has given the shown page a drawable.
        assertNotNull(HomeTest.awaitDrawable(page.images.get(1)));

        // A "Position" that is not a number is expected to open the first page, and only the
        // "Double" kind offers the add-text button.
        DetailPage single = open("Single", "x");
        assertEquals(0, single.viewpager.getCurrentItem());
        assertEquals(View.GONE, single.btnAddText.getVisibility());
    }

    /** Typing mirrors into the label; only the search action shows it. */
    @Test
    public void labelsFollowTheirInputsAndShowOnSearch() {
        DetailPage page = open("Double", "0");
        shadowOf(page).setCurrentFocus(page.editText);
        page.editText.setText("Ana");
        assertEquals("Ana", page.txtSet.getText().toString());
        // DONE only mirrors the text; the label stays hidden and the field stays shown until the
        // search action swaps them.
        page.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, page.txtSet.getVisibility());
        assertEquals(View.VISIBLE, page.editText.getVisibility());

        page.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, page.txtSet.getVisibility());
        assertEquals(View.GONE, page.editText.getVisibility());

        // The add button reveals the second field, whose label is then filled and shown in the
        // same way.
        page.btnAddText.performClick();
        assertEquals(View.VISIBLE, page.editText1.getVisibility());
        type(page, page.editText1, "Bo");
        assertEquals("Bo", page.txtSet1.getText().toString());
        assertEquals(View.VISIBLE, page.txtSet1.getVisibility());
        assertEquals(View.GONE, page.editText1.getVisibility());
    }

    /** A touch selects the label for styling; a move drags it by the finger's offset. */
    @Test
    public void touchSelectsAndDragsTheLabel() {
        DetailPage page = open("Double", "0");
        page.btnAddText.performClick();
        type(page, page.editText1, "Bo");
        // Idling lets the label be laid out before its position is read.
        shadowOf(Looper.getMainLooper()).idle();
        float x = page.txtSet1.getX();
        float y = page.txtSet1.getY();

        // A down at (10,10) and a move to (50,40) give an offset of 50−10=40 across and 40−10=30
        // down, so the label should shift by exactly that, within half a pixel. The down alone
        // selects label "2".
        page.txtSet1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("2", page.strTextViewSelect);
        page.txtSet1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(x + 40, page.txtSet1.getX(), 0.5);
        assertEquals(y + 30, page.txtSet1.getY(), 0.5);

        // A plain click on the first label selects "1".
        page.txtSet.performClick();
        assertEquals("1", page.strTextViewSelect);
    }

    /** The size bar sets the selected label's size in sp, at least 5 once released. */
    @Test
    public void sizeBarSizesTheSelectedLabel() {
        DetailPage page = open("Single", "0");
        page.btnTextSize.performClick();
        assertEquals(View.VISIBLE, page.relSeekBar.getVisibility());
        // The listener is taken from the shadow so the release can be sent by hand, because
        // setProgress alone only reports a change.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(page.sk).getOnSeekBarChangeListener();
        page.sk.setProgress(30);
        // getTextSize returns pixels, hence sp(30) rather than 30.
        assertEquals(sp(30), page.txtSet.getTextSize(), 0.01);
        page.sk.setProgress(2);
        // Progress 2 is below the minimum, so on release the size is expected to rise to 5 sp.
        listener.onStopTrackingTouch(page.sk);
        assertEquals(sp(5), page.txtSet.getTextSize(), 0.01);
        page.btnSizeOk.performClick();
        assertEquals(View.GONE, page.relSeekBar.getVisibility());
    }

    /** The rotation bar turns only the selected label, and a release keeps the angle. */
    @Test
    public void rotationBarTurnsOnlyTheSelectedLabel() {
        DetailPage page = open("Double", "0");
        page.btnText.performClick();
        assertEquals(View.VISIBLE, page.relSeekBar1.getVisibility());
        // The second label is selected first. After progress 90 and a release, only that label
        // turns to 90 degrees, and the first stays at 0.
        page.txtSet1.performClick();
        page.sk1.setProgress(90);
        shadowOf(page.sk1).getOnSeekBarChangeListener().onStopTrackingTouch(page.sk1);
        assertEquals(90f, page.txtSet1.getRotation(), 0.01);
        assertEquals(0f, page.txtSet.getRotation(), 0.01);
        page.btnRotateOk.performClick();
        assertEquals(View.GONE, page.relSeekBar1.getVisibility());
    }

    /** A palette button colours the selected label and closes the palette. */
    @Test
    public void paletteColoursTheSelectedLabel() {
        DetailPage page = open("Single", "0");
        page.btnTextSize.performClick();
        // Opening the palette is expected to hide the open size bar, so only one panel shows at a
        // time.
        page.btnColor.performClick();
        assertEquals(View.VISIBLE, page.relColor.getVisibility());
        assertEquals(View.GONE, page.relSeekBar.getVisibility());
        // The ninth palette button is expected to give pure red and close the palette.
        page.btnColor9.performClick();
        assertEquals(Color.parseColor("#ff0000"), page.txtSet.getCurrentTextColor());
        assertEquals(View.GONE, page.relColor.getVisibility());
    }

    /** The font dialog loads 19 fonts; a font button applies its font, OK leaves it. */
    @Test
    public void fontDialogAppliesTheChosenFont() {
        DetailPage page = open("Single", "0");
        page.btnTextStyle.performClick();
        // rl_back is the root of the font dialog. It is added to the page and is expected to be
        // gone once the dialog closes.
        ViewGroup fonts = (ViewGroup) page.findViewById(R.id.rl_back);
        // The OK button keeps the default typeface, so each of btnStyle1 to btnStyle19 must carry
        // a different one; their ids are looked up by name.
        Typeface plain = ((Button) fonts.findViewById(R.id.btnOkFont)).getTypeface();
        for (int n = 1; n <= 19; n++) {
            int id = page.getResources().getIdentifier("btnStyle" + n, "id", page.getPackageName());
            assertNotSame(plain, ((Button) fonts.findViewById(id)).getTypeface());
        }
        Typeface chosen = ((Button) fonts.findViewById(R.id.btnStyle5)).getTypeface();
        fonts.findViewById(R.id.btnStyle5).performClick();
        assertSame(chosen, page.txtSet.getTypeface());
        assertNull(page.findViewById(R.id.rl_back));

        // Reopening the dialog and pressing OK closes it and leaves the font chosen before.
        page.btnTextStyle.performClick();
        page.findViewById(R.id.btnOkFont).performClick();
        assertNull(page.findViewById(R.id.rl_back));
        assertSame(chosen, page.txtSet.getTypeface());
    }

    /** Save writes relContain as a PNG under "My Name Pic Images" and shows the toast. */
    @Test
    public void saveWritesThePictureAsPng() throws Exception {
        DetailPage page = open("Single", "0");
        // A plain file with the folder's name makes the write fail, and no success toast may
        // follow.
        File folder = new File(Environment.getExternalStorageDirectory(), "My Name Pic Images");
        assertTrue(folder.createNewFile());
        page.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no success toast when the write fails", ShadowToast.getLatestToast());

        // Once that file is gone the folder can be made. Exactly one PNG is expected, matching
        // relContain's measured size.
        assertTrue(folder.delete());
        page.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(page.relContain.getMeasuredWidth(), png.getWidth());
        assertEquals(page.relContain.getMeasuredHeight(), png.getHeight());
        assertEquals("Your image save in gallery successfully.", ShadowToast.getTextOfLatestToast());
    }

    /** Share writes Whiese.jpg and offers it in a chooser for an image/jpeg send. */
    @Test
    public void shareWritesTheJpegAndOpensTheChooser() {
        DetailPage page = open("Single", "0");
        page.btnShare.performClick();
        // The JPEG lands at the external storage root, and the started chooser wraps an image/jpeg
        // send that carries its Uri.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Whiese.jpg").length() > 0);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Banner shown; with a connection the interstitial closes into Home. */
    @Test
    public void backShowsTheLoadedInterstitialThenGoesHome() {
        DetailPage page = open("Double", "0");
        // Robolectric reports a connected network by default, so the page creates the interstitial
        // and the stub marks it loaded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ad).getVisibility());
        assertTrue(page.mInterstitialAd.isLoaded());
        // The stub's show() reports the ad closed at once, and that close is expected to open Home
        // with this page's "Type".
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("Double", home.getStringExtra("Type"));

        // The back button skips the ad and opens Home without a "Type", so Home starts with an
        // empty strip.
        page.btnBack.performClick();
        home = shadowOf(page).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertNull(home.getStringExtra("Type"));
    }

    /** Without a connection back goes Home at once; after onPause back does nothing. */
    @Test
    public void backWithoutConnectionGoesHomeAndDoesNothingWhilePaused() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector reports offline, so no interstitial is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<DetailPage> controller = controller("Single", "0").setup();
        DetailPage page = controller.get();
        assertNull(page.mInterstitialAd);
        page.onBackPressed();
        assertEquals("Single", shadowOf(page).getNextStartedActivity().getStringExtra("Type"));

        // Once the page is paused, back is expected to start nothing.
        controller.pause();
        page.onBackPressed();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Converts sp to pixels with the app's display metrics, because pixels are the unit
     * getTextSize returns.
     */
    static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }
}

/*
 * Checks Home from launch to tap, along with the data it shows. The manifest's launcher intent
 * must resolve to Home, the buttons and the "Type" extra must fill the picture strip, and a tap
 * must start DetailPage with the right extras. DataManager must read two distinct lists whose
 * paths all exist in the assets. The file also holds the helpers DetailPageTest shares:
 * resetGlide, run before every test, and awaitDrawable, which waits for Glide to finish a load.
 */
package com.xyz.BhMyName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Glide is one instance for all tests of a sandbox, while Robolectric drops what is left on the
     * main looper after each test: a load that a test left unfinished would stall the same load in
     * the next one. Each test starts with a new Glide.
     */
    @Before
    public void newGlide() throws Exception {
        resetGlide();
    }

    static void resetGlide() throws Exception {
        // tearDown is not public, so it is reached by reflection and invoked as a static method
        // with a null receiver.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** The README's start: the manifest's launcher intent opens Home. */
    @Test
    public void launcherStartsHomeAndOpensTheTappedPicture() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so found.get(0) is this app's own launcher
        // activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(Home.class.getName(), found.get(0).activityInfo.name);
        launcher.setClassName(app, found.get(0).activityInfo.name);

        Home home = Robolectric.buildActivity(Home.class, launcher).setup().get();
        // There is no "Type" extra, so nothing is shown before a button press.
        assertEquals(0, home.linImages.getChildCount());
        home.btnDouble.performClick();
        assertEquals(3, home.linImages.getChildCount());
        // This is the second of the three pictures, so "Position" should be "1".
        home.linImages.getChildAt(1).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailPage.class.getName(), next.getComponent().getClassName());
        assertEquals("Double", next.getStringExtra("Type"));
        assertEquals("1", next.getStringExtra("Position"));
    }

    /** Started with a "Type", Home shows that kind's pictures at once, each loaded. */
    @Test
    public void typeExtraShowsThatKindAtOnce() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class)
                .putExtra("Type", "Single");
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        assertEquals(3, home.linImages.getChildCount());
        assertNotNull(awaitDrawable((ImageView) home.linImages.getChildAt(0)));
    }

    /** The two lists come from their own tables of the shipped database, each naming assets. */
    @Test
    public void dataManagerReadsBothTablesOfTheShippedDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Word> single = new DataManager(app).getAllCategories();
        // A second manager finds the copy in place and reads the same rows.
        List<Word> doubles = new DataManager(app).getAllDoubleCategories();
        assertEquals(3, single.size());
        assertEquals(3, doubles.size());
        // Different first paths show that the two lists come from different tables.
        assertNotEquals(single.get(0).getImage(), doubles.get(0).getImage());
        for (Word word : single) {
            // open throws if no asset has that path, so every listed path must name a real file.
            app.getAssets().open(word.getImage()).close();
        }
        for (Word word : doubles) {
            app.getAssets().open(word.getImage()).close();
        }
    }

    static Object awaitDrawable(ImageView imageView) throws InterruptedException {
        // Polls at most 100 times. Each round advances the main looper by 50 ms and sleeps 20 ms
        // of real time so Glide's background work can post its result, which is about 2 s of real
        // waiting in all. Returns null if no drawable arrived.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return imageView.getDrawable();
    }
}

/*
 * Robolectric tests for AISPreference and Utils: a bitmap round trip through serializeBitmap and
 * deserializeBitmap, file deletion in the shared prefFile folder, and layout sizes derived from a
 * parent size and an aspect ratio. Each test gets its object through getInstance with the test
 * application.
 */
package lory.live.face.camera.cutestickers.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapSurvivesSerialization() {
        // Two pixels at opposite corners of a non-square 3x2 bitmap show whether width, height and
        // pixel positions all survive.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(2, 1, Color.BLUE);
        AISPreference preference = AISPreference.getInstance(app);

        Bitmap copy = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, copy.getWidth());
        assertEquals(2, copy.getHeight());
        assertEquals(Color.RED, copy.getPixel(0, 0));
        assertEquals(Color.BLUE, copy.getPixel(2, 1));
    }

    @Test
    public void removeDeletesOnlyNamedKeysAndClearEmptiesTheFolder() throws Exception {
        AISPreference preference = AISPreference.getInstance(app);
        File folder = AISPreference.prefFile;
        assertTrue(new File(folder, "sticker.txt").createNewFile());
        assertTrue(new File(folder, "frame.txt").createNewFile());

        // Each key names the file key plus .txt; "missing" has no file and must pass without
        // error, leaving only frame.txt.
        preference.remove("sticker", "missing");
        assertArrayEquals(new String[]{"frame.txt"}, folder.list());

        preference.clear();
        assertEquals(0, folder.list().length);
        assertFalse(new File(folder, "frame.txt").exists());
    }

    @Test
    public void layoutSizeFollowsRatioSides() {
        int[] parent = {1080, 1920};
        // Worked sizes for a 1080x1920 parent: 4:3 fills the width, 1080 by 1080*3/4 = 810; 3:4
        // fills the height, 1920*3/4 = 1440 by 1920, wider than the parent; 1:1 gives 1080 square.
        Utils wide = Utils.getInstance(app, parent, new int[]{4, 3});
        assertEquals(1080, wide.getLayoutWidth());
        assertEquals(810, wide.getLayoutHeight());

        Utils tall = Utils.getInstance(app, parent, new int[]{3, 4});
        assertEquals(1440, tall.getLayoutWidth());
        assertEquals(1920, tall.getLayoutHeight());

        Utils square = Utils.getInstance(app, parent, new int[]{1, 1});
        assertEquals(1080, square.getLayoutWidth());
        assertEquals(1080, square.getLayoutHeight());

        // The alpha byte is dropped: 0xFF00FF00 becomes #00FF00.
        assertEquals("#00FF00", square.getColor(0xFF00FF00));
    }
}

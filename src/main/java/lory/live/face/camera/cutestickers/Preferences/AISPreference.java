/*
 * Stores files named by key in a directory under the app's external files area, and converts
 * bitmaps to PNG bytes and back. getInstance keeps one shared instance, but on every call it
 * overwrites the static context and then rebuilds and creates the directory, so the directory
 * always follows the latest context passed in. The constructor sets the same static fields. remove
 * and clear work only inside that directory: remove deletes the .txt file for each key, and clear
 * deletes every file in it.
 */
package lory.live.face.camera.cutestickers.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {

    static AISPreference aisPreference = null;
    private static Context context;
    static File prefFile;

    public AISPreference(Context context) {
        this.context = context;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context context) {
        AISPreference.context = context;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(AISPreference.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bm) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] in) {
        if (in != null) {
            // decodeByteArray returns null when the bytes cannot be decoded as an image.
            return BitmapFactory.decodeByteArray(in, 0, in.length);
        } else
            return null;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            // Keys map to "<key>.txt", and a key with no file is skipped without error.
            File file = new File(prefFile, key + ".txt");
            if (file.exists())
                file.delete();
        }

    }

    public void clear() {
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}

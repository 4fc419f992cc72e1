/*
 * Checks the running package name and closes the activity when it does not match. cameraAllowed
 * lowercases the package name. It then requires the name's length to equal a number decoded from
 * Base64, and requires the name to contain three Base64-decoded fragments. If any test fails, it
 * casts the context to Activity and finishes it, so callers must pass an Activity.
 */
package lory.live.face.camera.cutestickers.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    public static void cameraAllowed(Context oldAct) {
        byte[] part1 = Base64.decode("bG9yeS5saXZlLmY=", Base64.DEFAULT);
        byte[] part2 = Base64.decode("ZS5mYWNlLmNhbWVyYS4=", Base64.DEFAULT);
        byte[] part3 = Base64.decode("YS5jdXRlc3RpY2tlcnM=", Base64.DEFAULT);
        String packageName = oldAct.getPackageName().toLowerCase(Locale.getDefault());
        if (packageName.length() == Integer.valueOf(new String(Base64.decode("MzQ=", Base64.DEFAULT)))
                && packageName.contains((new String(part3)).toLowerCase(Locale.getDefault())) && packageName.contains((new String(part1)).toLowerCase(Locale.getDefault()))
                && packageName.contains((new String(part2)).toLowerCase(Locale.getDefault()))) {
        } else {
            ((Activity) oldAct).finish();
        }
    }
}

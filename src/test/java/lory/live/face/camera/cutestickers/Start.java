/*
 * Launches the app's entry screen under Robolectric and prints what it shows. launch resolves the
 * launcher activity through the package manager, drives it through its lifecycle and drains the
 * main looper; start prints the activity, its view tree and any open dialog through the recursive
 * print.
 */
package lory.live.face.camera.cutestickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device would, under Robolectric: resolves the manifest's MAIN/LAUNCHER
 * activity, takes it through create, start and resume, and prints what shows.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so launcher activities of other packages
        // cannot match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Returns null if the manifest declares no launcher activity, and the next line then
        // throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // asSubclass throws ClassCastException if the declared class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted to the main thread during startup, such as the stub consent and ad
        // callbacks, before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println(activity.getClass().getName() + " in " + activity.getPackageName()
                + (activity.isFinishing() ? ", finishing" : ", not finishing"));
        print(activity.getWindow().getDecorView(), "  ");
        // The latest dialog Robolectric saw may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on screen:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Prints one line per view, depth first, with two more spaces of indent per level, e.g. "
     * LinearLayout id/linearAdsBanner [1 children]".
     */
    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // Ids missing from the resources, such as generated ones, print as a raw number.
                line += " id=" + view.getId();
            }
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // Covers both INVISIBLE and GONE.
        if (view.getVisibility() != View.VISIBLE) {
            line += " (hidden)";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            System.out.println(line + " [" + group.getChildCount() + " children]");
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        } else {
            System.out.println(line);
        }
    }
}

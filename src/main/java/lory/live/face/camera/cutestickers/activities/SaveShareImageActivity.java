/*
 * Shows the shared base layout, records its banner container in a static field, then runs the
 * inherited consent check.
 */
package lory.live.face.camera.cutestickers.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.live.face.camera.cutestickers.R;

public class SaveShareImageActivity extends BaseActivity {

    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Must follow setContentView; before inflation findViewById returns null.
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}

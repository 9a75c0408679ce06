/*
 * Finds the activity the package manager would launch for this package and runs it through setup
 * in Robolectric. It then draws the window's decor view into a bitmap of the same size and writes
 * that out as a PNG, so the first screen can be inspected as an image. The test fails only if one
 * of these steps throws.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app as a launcher does, from its manifest, and writes its screen to target/suswhte_start.png. */
@RunWith(RobolectricTestRunner.class)
public class SUSWHTE_Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        View root = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
            .setup().get().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/suswhte_start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

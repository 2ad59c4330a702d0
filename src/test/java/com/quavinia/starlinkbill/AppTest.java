/*
 * Robolectric tests of the generated resource table and the launcher setup. The first walks every
 * nested R class by reflection, checks that each id maps back to its own type and name, and parses
 * font and image resources. The second resolves the launcher intent, checks its activity, label,
 * icon and manifest theme, then starts MainActivity and reads theme attributes back.
 */
package com.quavinia.starlinkbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.awt.Font;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so the receiver is null.
        int id = field.getInt(null);
        // Entry names keep dots that R field names turn into underscores, e.g.
        // Theme.App.SplashScreen against Theme_App_SplashScreen.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        if (field.getName().contains("_fonts_")) {
          // Throws, failing the test, if the bytes are not a parseable TrueType font.
          Font.createFont(Font.TRUETYPE_FONT, res.openRawResource(id));
        } else if (field.getName().contains("_assets_")) {
          // ImageIO.read returns null when no reader recognises the format.
          assertNotNull(ImageIO.read(res.openRawResource(id)));
        }
      }
    }
  }

  @Test
  public void launcherStartsMainActivityWithAppTheme() {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    ResolveInfo launcher = pm.resolveActivity(new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.quavinia.starlinkbill"), 0);
    assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
    assertEquals("starlinkbill", launcher.loadLabel(pm).toString());
    assertEquals(R.mipmap.ic_launcher, launcher.getIconResource());
    // The manifest declares the splash theme, and MainActivity replaces it in onCreate.
    assertEquals(R.style.Theme_App_SplashScreen, launcher.activityInfo.theme);
    // setup drives the lifecycle through onCreate, so setTheme has already run.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.editTextBackground,
        android.R.attr.colorPrimary, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.drawable.rn_edit_text_material, theme.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, theme.getResourceId(1, 0));
    // Zero means the applied theme leaves the splash icon attribute unset.
    assertEquals(0, theme.getResourceId(2, 0));
  }
}

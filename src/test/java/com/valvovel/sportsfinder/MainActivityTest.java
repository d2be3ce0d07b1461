/*
 * Robolectric test of the launcher setup: it resolves the package's launch intent to its activity,
 * checks that activity's name, splash theme, label and icon, then starts it and checks the theme
 * it runs under.
 */
package com.valvovel.sportsfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherOpensMainActivityUnderSplashThenRunsUnderAppTheme() {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager packageManager = context.getPackageManager();
    Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
    // With flags of 0, the returned activityInfo carries the theme, label and icon the manifest
    // declares.
    ActivityInfo info = packageManager.resolveActivity(launch, 0).activityInfo;
    assertEquals(MainActivity.class.getName(), info.name);
    assertEquals(R.style.Theme_App_SplashScreen, info.getThemeResource());
    assertEquals(context.getString(R.string.app_name), info.loadLabel(packageManager).toString());
    assertEquals(R.mipmap.ic_launcher, info.getIconResource());

    // setup() takes the activity through create, start and resume, so the setTheme call in
    // onCreate has run before the theme is read.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(context.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
    // The window background must no longer point at the splash colour, showing the splash theme
    // was replaced.
    assertNotEquals(R.color.splashscreen_background, value.resourceId);
  }
}

/*
 * Runs the app once as a first start on a device would, against a fresh backend from
 * AppHost.backend. It resolves the launcher activity from the manifest and launches it, then keeps
 * launching whatever each screen asks to start until none asks. Finally it saves a PNG of the last
 * screen reached and prints the texts visible on it.
 */
package com.sz90.xl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start: `mvn test -Dtest=LaunchApp`. Starts the backend stand-in, starts the launcher activity the
 * manifest names, follows the screens the app opens, saves target/screens/ACTIVITY.png and prints the texts on
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer server = AppHost.backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is limited to this package, so resolveActivity picks the app's own launcher
        // entry; setting the class name next makes the launched intent name that component
        // explicitly.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity shown = AppHost.launch((Class<Activity>) Class.forName(launcher.activityInfo.name), main);
        // follow returns null once no activity start is pending, which ends the loop and leaves
        // shown on the last screen reached.
        for (Activity next; (next = AppHost.follow()) != null; ) {
            shown = next;
        }
        String name = shown.getClass().getSimpleName();
        System.out.println("Screen: " + name + " -> " + AppHost.screenshot(shown, name));
        for (String text : AppHost.texts(shown)) {
            System.out.println("  " + text);
        }
        server.stop();
    }
}

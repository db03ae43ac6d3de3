package com.mivevik.itsallpolitical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in its host, Robolectric (mvn -q test -Dtest=StartApp): launches the manifest's
 * LAUNCHER activity as Android would, prints its screen, taps its button and prints each screen
 * that opens from there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		CloseGuard.setEnabled(false); // keeps the unclosed-cursor warnings out of the printout
		Context context = SavedGame.context();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = open(intent);
		System.out.println("Tapping the title screen's button");
		screen.findViewById(R.id.index).performClick();
		while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
			screen = open(intent);
		}
	}

	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName() + (screen.isFinishing() ? " (finished)" : "") + " ==");
		System.out.print(SavedGame.shown(screen.getWindow().getDecorView()));
		return screen;
	}
}

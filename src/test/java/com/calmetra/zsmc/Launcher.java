/*
 * Starts the app the way a device would and replays the native game's calls from a system
 * property, printing what each call left behind. BillingTest and GameTest share startGame, which
 * gives them a freshly set-up activity. They also share answer, which presses a dialog button and
 * then runs the work queued on the main looper.
 */
package com.calmetra.zsmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cytevan.business.InAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: starts the launcher activity that the manifest names, then makes the calls that the
 * native game makes, given as -Dcalls="preloadEffect, playEffect 0, purchaseProduct jihuo, confirm, ...",
 * and prints what each led to. Not a test: it asserts nothing, and surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * The launch intent follows the manifest, not a fixed class. setup() takes the activity
	 * through its lifecycle to visible. A manifest without a launcher entry leaves launch null and
	 * fails on the next line.
	 */
	static void startGame() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("> start " + launch.getComponent().getClassName());
		Class<?> activity = Class.forName(launch.getComponent().getClassName());
		Robolectric.buildActivity(activity.asSubclass(Activity.class), launch).setup();
	}

	/** Answers the open billing or exit dialog: "confirm" or "cancel". */
	static void answer(String choice) {
		// Throws a NullPointerException if no dialog has been shown; any word but "confirm"
		// presses the negative button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(choice.equals("confirm") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		// Runs work posted by the button handler before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		startGame();
		// An unset property gives one empty call: "".split(",") yields [""], so words[0] is "" and
		// the default branch prints unknown call.
		for (String call : System.getProperty("calls", "").split(",")) {
			String[] words = call.trim().split(" ");
			System.out.println("> " + call.trim());
			// Counting toasts first means a toast is printed only when this call raised a new one.
			int toasts = ShadowToast.shownToastCount();
			// A call word given without its argument, such as "playEffect" alone, throws when
			// words[1] is read.
			switch (words[0]) {
				case "preloadEffect": zsmc2.preloadEffect(); break;
				case "playEffect": zsmc2.playEffect(Integer.parseInt(words[1])); break;
				case "purchaseProduct": InAppHelper.purchaseProduct(words[1]); break;
				case "openMore": InAppHelper.openMore(); break;
				case "exitApp": InAppHelper.exitApp(); break;
				case "confirm": case "cancel": answer(words[0]); break;
				default: System.out.println("unknown call");
			}
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog: " + shadowOf(dialog).getTitle());
			}
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Stops once the process counts as killed, so calls listed after a confirmed exit are
			// not run.
			if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
				System.out.println("process killed");
				return;
			}
		}
	}
}

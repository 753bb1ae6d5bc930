/*
 * Drives InAppHelper's purchase, more-games and exit calls in a game that Launcher.startGame
 * starts before each test. It then reads the effects back through Robolectric shadows: the
 * activation flag for billing code "000", the latest toast and alert dialog, whether the process
 * was killed, and what reached the native side as libgame log lines. Launcher.answer presses the
 * buttons of the dialogs that the GameInterface stub raises.
 */
package com.calmetra.zsmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;

import cn.cmgame.billing.api.GameInterface;

import com.cytevan.business.InAppHelper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/** Billing that answers paid: set here, among the tests alone. */
	@Implements(GameInterface.class)
	public static class PaidBilling {
		@Implementation
		protected static void doBilling(Context context, boolean useSms, boolean repeated, String billingCode,
				GameInterface.BillingCallback callback) {
			// Only the test that names this class in @Config gets it; success comes back
			// synchronously, so no dialog opens and the result is in place when purchaseProduct
			// returns.
			callback.onBillingSuccess(billingCode);
		}
	}

	/**
	 * Each result handed to the native side leaves one "setPurchaseProductResult <product>" entry,
	 * so an empty list means nothing reached it.
	 */
	private static List<String> nativeResults() {
		return ShadowLog.getLogsForTag("libgame").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Before
	public void start() throws Exception {
		Launcher.startGame();
	}

	@Test
	public void unpaidPurchaseClearsTheFlagAndToastsTheReason() {
		InAppHelper.purchaseProduct("jihuo");
		Launcher.answer("confirm");
		// The stub's buy button answers onBillingFail with "无计费服务", and the test expects that text
		// after the prefix in the toast.
		assertFalse(GameInterface.getActivateFlag("000"));
		assertEquals("购买失败，错误代码为:无计费服务", ShadowToast.getTextOfLatestToast());
		assertTrue(nativeResults().isEmpty());
	}

	@Test
	public void cancelledPurchaseLeavesNoToastAndNoFlag() {
		InAppHelper.purchaseProduct("jihuo");
		Launcher.answer("cancel");
		assertNull(ShadowToast.getLatestToast());
		assertFalse(GameInterface.getActivateFlag("000"));
		assertTrue(nativeResults().isEmpty());
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void paidPurchaseSetsTheFlagAndHandsTheProductToTheGame() {
		InAppHelper.purchaseProduct("jihuo");
		assertTrue(GameInterface.getActivateFlag("000"));
		assertEquals(List.of("setPurchaseProductResult jihuo"), nativeResults());
	}

	@Test
	public void noBillingStartsForAnUnknownProductOrOnceActivated() {
		// No dialog is expected for coins, nor for jihuo once flag "000" has been set by hand.
		InAppHelper.purchaseProduct("coins");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		GameInterface.setActivateFlag("000", true);
		InAppHelper.purchaseProduct("jihuo");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void openMoreShowsTheGameHallSign() {
		InAppHelper.openMore();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitKillsTheProcessOnlyOnConfirm() {
		InAppHelper.exitApp();
		Launcher.answer("cancel");
		// The first exit dialog is cancelled, so the process must still be alive before the second
		// one is confirmed.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		InAppHelper.exitApp();
		Launcher.answer("confirm");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

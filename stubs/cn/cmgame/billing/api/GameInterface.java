/*
 * Stand-in for the carrier billing SDK's GameInterface, which is not rebuilt here: only the members that
 * zsmc2 and InAppHelper call. Activation flags persist in the app's SharedPreferences; the music flag is the
 * system property "music" (on unless "off"). Billing never answers paid: buying in its dialog answers unpaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class GameInterface {
	public interface BillingCallback {
		void onBillingSuccess(String message);
		void onBillingFail(String message);
		void onUserOperCancel(String message);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	private static SharedPreferences flags;

	public static void initializeApp(Activity activity) {
		flags = activity.getSharedPreferences("billing", Context.MODE_PRIVATE);
	}

	public static boolean isMusicEnabled() {
		return !"off".equals(System.getProperty("music"));
	}

	public static boolean getActivateFlag(String billingCode) {
		return flags.getBoolean(billingCode, false);
	}

	public static void setActivateFlag(String billingCode, boolean activated) {
		flags.edit().putBoolean(billingCode, activated).apply();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, final String billingCode,
			final BillingCallback callback) {
		new AlertDialog.Builder(context).setTitle("计费点 " + billingCode).setCancelable(false)
				.setPositiveButton("购买", (dialog, which) -> callback.onBillingFail("无计费服务"))
				.setNegativeButton("取消", (dialog, which) -> callback.onUserOperCancel(billingCode))
				.show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setTitle("退出游戏?").setCancelable(false)
				.setPositiveButton("确定", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}

/*
 * Stand-in for the native game, libgame.so, which is not rebuilt here: a Robolectric shadow (registered in
 * robolectric.properties) that implements InAppHelper's native method and logs (tag libgame) the UTF-8 text
 * it got.
 */
package libgame;

import android.util.Log;

import com.cytevan.business.InAppHelper;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InAppHelper.class)
public class ShadowInAppHelper {
	@Implementation
	protected static void nativeSetPurchaseProductResult(byte[] pStr) {
		Log.i("libgame", "setPurchaseProductResult " + new String(pStr, StandardCharsets.UTF_8));
	}
}

/*
 * Bridges the native game to the billing SDK. init stores the activity and a single instance, and
 * purchaseProduct hands a product id to that instance. The instance starts billing only for a
 * known id whose activation flag is not yet set. A successful bill sets the flag and sends the
 * product id back to native code on the GL thread, a failure shows a toast, and a cancel is only
 * logged. The static exit and more-games wrappers also rely on init having stored the activity.
 */
package com.cytevan.business;

import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class InAppHelper {
	private static InAppHelper instance_;
	private static Cocos2dxActivity activity;
	
	String [] products={"jihuo"};
	String [] productscode={"000"};

	
	public static void init(Cocos2dxActivity pActivity)
    {
        activity = pActivity;
        instance_ = new InAppHelper();                   
    }
	public static void setPurchaseProductResult(String pResult)
    {
    	try {
			// The id reaches native code as UTF-8 bytes; if the encoding fails, the exception is
			// swallowed and nothing is reported.
			final byte[] bytesUTF8 = pResult.getBytes("UTF8");
			activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					nativeSetPurchaseProductResult(bytesUTF8);
				}
			});
		} catch (UnsupportedEncodingException e) {
		}
    }
	public static void purchaseProduct(String productId)
    {
        // A call made before init would find instance_ still null.
        instance_.startPurchase(productId);     
    }
	
	public void startPurchase(final String productId)
    {
		
		final GameInterface.BillingCallback callback = new GameInterface.BillingCallback() {
			@Override
			public void onUserOperCancel(String message) {
				Log.e("pay", "onUserOperCancel");
			}
	
			@Override
			public void onBillingSuccess(String message) {
				Log.e("pay", "onBillingSuccess");
				GameInterface.setActivateFlag(productscode[0], true);
				setPurchaseProductResult(productId);
			}
	
			@Override
			public void onBillingFail(String message) {
				Log.e("pay", "onBillingFail");
				GameInterface.setActivateFlag(productscode[0], false);
				Toast.makeText(activity, "购买失败，错误代码为:"+message, Toast.LENGTH_SHORT).show();
			}
		};

		//*************************多汇支付**************************************
	    for(int i=0;i<products.length;i++){
	    	if(productId.equals(products[i])){
	    		// Once the flag is set, later requests for the product bill nothing and report
	    		// nothing back.
	    		if(!GameInterface.getActivateFlag(productscode[0])){					//***首先判断是否激活
	    			GameInterface.doBilling(activity, true, false, productscode[i], callback);
	    		}
	    	}
	    }  
	}
	
	
	/********* 退出或者进入游戏大厅的接口 *******/
	 //------------------------退出游戏回调--------------------------
    public static void exitApp()
    {
    	
    	InAppHelper.exitGame();
    }
    //-------------------------进入游戏大厅回调--------------------------
    public static void openMore()
    {
    	GameInterface.viewMoreGames(activity);
    }
    //--------------------退出游戏回调--------------------
    public static void exitGame() {
		
        GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				// Confirming exit ends the app by killing its own process.
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void onCancelExit() {
				
			}
		});
		
	}

    native static void nativeSetPurchaseProductResult(byte[] pStr);
}

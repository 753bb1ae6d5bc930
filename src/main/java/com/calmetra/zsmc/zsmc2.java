/*
 * Runs a Cocos2d-x game screen backed by the native library "game", sets up the billing SDK and
 * the purchase helper, and owns one shared sound object. onCreate must run before the static sound
 * methods, because they use the game_sound field it assigns. Volume for music and effects is set
 * once, from the SDK's music setting.
 */
package com.calmetra.zsmc;

import android.os.Bundle;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.cytevan.business.InAppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxSound;

public class zsmc2 extends Cocos2dxActivity{
	 static {
	        System.loadLibrary("game");			//加载libgame.so
	 }
	//Cocos2dxSound的对象
	 public static Cocos2dxSound game_sound;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameInterface.initializeApp(this);
		//初始化多汇支付
		InAppHelper.init(this);
		
		//提前实例化sound对象
		game_sound = new Cocos2dxSound(this);
		// Music and effects are both set to full volume or both muted; there is no level in
		// between.
		if(GameInterface.isMusicEnabled()){
			Log.e("pay", "音量:1.0");
			Cocos2dxHelper.setBackgroundMusicVolume(1.0f);
			Cocos2dxHelper.setEffectsVolume(1.0f);
		}else{
			Log.e("pay", "音量:0.0");
			Cocos2dxHelper.setBackgroundMusicVolume(0.0f);
			Cocos2dxHelper.setEffectsVolume(0.0f);
		}
	}
	
	public static void preloadEffect(){
		//预加载游戏中用到的音效文件
		game_sound.preloadEffect("sound/knock.mp3");
		game_sound.preloadEffect("sound/chain1.mp3");
		game_sound.preloadEffect("sound/cross.wav");
		game_sound.preloadEffect("sound/xiao_chu.wav");
		game_sound.preloadEffect("sound/wu_xiao.wav");
	}
	
	
	public static void playEffect(int file){
		// Codes 0 to 4 each select one file, and any other code plays nothing. Code 0 also
		// preloads its file before playing it.
		if(file == 0){
			game_sound.preloadEffect("sound/knock.mp3");
			game_sound.playEffect("sound/knock.mp3", false);
		}
		
		if(file == 1){
			game_sound.playEffect("sound/chain1.mp3", false);
		}

		if(file == 2){
			game_sound.playEffect("sound/cross.wav", false);
		}
		
		if(file == 3){
			game_sound.playEffect("sound/xiao_chu.wav", false);	
		}
		if(file == 4){
			game_sound.playEffect("sound/wu_xiao.wav", false);
		}
	}
}

/*
 * Checks the sound side of zsmc2 once Launcher has started the game: both volumes follow the
 * GameInterface music flag, five effects are preloaded, and each play code maps to one of them,
 * read back from the Cocos2dxSound stub's log lines.
 */
package com.calmetra.zsmc;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Order matters: the list index is the play code, so code 0 plays knock.mp3 and code 4 plays
	 * wu_xiao.wav.
	 */
	private static final List<String> EFFECTS =
			List.of("sound/knock.mp3", "sound/chain1.mp3", "sound/cross.wav", "sound/xiao_chu.wav", "sound/wu_xiao.wav");

	private static List<String> sounds(String verb) {
		return ShadowLog.getLogsForTag("Cocos2dxSound").stream().map(log -> log.msg)
				.filter(msg -> msg.startsWith(verb)).collect(Collectors.toList());
	}

	/**
	 * Clears the property so the next test starts with music on, since GameInterface treats
	 * anything but "off" as enabled.
	 */
	@After
	public void musicOn() {
		System.clearProperty("music");
	}

	@Test
	public void startSetsBothVolumesByTheMusicFlag() throws Exception {
		Launcher.startGame();
		assertEquals(1.0f, Cocos2dxHelper.getBackgroundMusicVolume(), 0f);
		assertEquals(1.0f, Cocos2dxHelper.getEffectsVolume(), 0f);

		System.setProperty("music", "off");
		Launcher.startGame();
		assertEquals(0.0f, Cocos2dxHelper.getBackgroundMusicVolume(), 0f);
		assertEquals(0.0f, Cocos2dxHelper.getEffectsVolume(), 0f);
	}

	@Test
	public void preloadEffectPreloadsTheFiveEffects() throws Exception {
		Launcher.startGame();
		zsmc2.preloadEffect();
		assertEquals(EFFECTS.stream().map(e -> "preload " + e).collect(Collectors.toList()), sounds("preload"));
	}

	@Test
	public void codesZeroToFourPlayTheirPreloadedEffectAndOthersNothing() throws Exception {
		Launcher.startGame();
		zsmc2.preloadEffect();
		// Codes -1 and 5 lie just outside 0 to 4 and must log no play line.
		for (int code = -1; code <= 5; code++) {
			zsmc2.playEffect(code);
		}
		assertEquals(EFFECTS.stream().map(e -> "play " + e).collect(Collectors.toList()), sounds("play"));
	}
}

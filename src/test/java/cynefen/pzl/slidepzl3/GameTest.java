/*
 * Robolectric tests that build the game activity and take Screen as the first child of the
 * content's first child. They drive it with taps at cell centres and back-key presses, then assert
 * iSys[4] and iSys[7].
 */
package cynefen.pzl.slidepzl3;

import static org.junit.Assert.*;

import android.view.*;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import jp.co.nobot.libAdMaker.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameTest implements AdMakerListener {
	String failed;
	ActivityController<game> c = Robolectric.buildActivity(game.class).setup();
	ViewGroup frame = (ViewGroup)((ViewGroup)c.get().findViewById(android.R.id.content)).getChildAt(0);
	Screen s = (Screen)frame.getChildAt(0);

	void back() {
		c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Advances the main looper 50 ms so the view's reposting run loop gets a turn after the
		// key.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	void tap(int cell) {
		int w = s.getWidth()/4;
		s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell%4*w+w/2, cell/4*w+w/2, 0));
	}

	void is(int state, int menu) {
		assertEquals(state, s.iSys[4]);
		assertEquals(menu, s.iSys[7]);
	}

	/**
	 * Builds a solved board, then swaps the gap into cell k and tile k into cell 15; gapAt(14) is
	 * one slide from solved.
	 */
	void gapAt(int k) {
		for(int i=0;i<16;i++) s.board[i]=i;
		s.board[15]=k;
		s.board[k]=15;
	}

	public void onReceiveAdMaker() {
	}

	public void onFailedToReceiveAdMaker(String error) {
		failed = error;
	}

	@Test
	public void launches() {
		game a = c.get();
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)!=0);
		((libAdMaker)((ViewGroup)frame.getChildAt(1)).getChildAt(0)).setAdMakerListener(this);
		c.pause().stop().restart().start().resume();
		// Passes only if the lifecycle calls start on the ad view, whose stub always reports
		// failure.
		assertNotNull(failed);
		back();
		assertTrue(a.isFinishing());
		c.pause().stop().destroy();
	}

	@Test
	public void titleDealsAndOnlyNeighboursSlide() {
		tap(0);
		is(6, 0);
		int[] b = s.board.clone();
		Arrays.sort(b);
		for(int i=0;i<16;i++) assertEquals(i, b[i]);
		gapAt(4);
		// With the gap at 4, cells 3 (which lies in the previous row) and 6 are not neighbours;
		// only 5 slides.
		tap(3);
		tap(6);
		tap(5);
		assertEquals(5, s.board[4]);
		assertEquals(15, s.board[5]);
	}

	@Test
	public void lastSlideClearsThenTouchOrBackGoesToTitle() {
		// The first pass leaves the clear screen by a tap, the second by back.
		for(int k=0;k<2;k++){
			tap(0);
			gapAt(14);
			tap(15);
			is(11, 0);
			if(k==0) tap(0); else back();
			is(1, 0);
		}
	}

	@Test
	public void backInPlayOpensMenu() {
		tap(0);
		back();
		is(20, 1);
		tap(0);
		is(6, 0);
		back();
		// Expects a back press while the menu is open to return to the title.
		back();
		is(1, 0);
	}
}

/*
 * Starts the game's MIDlet once under MicroEmulator's Headless and plays the hero selection by
 * calling the canvas's keyPressed, checking which screen ends up on top and what state is left.
 * Before each test, openSelection puts a fresh menu on the stack if needed and presses OK. Tests
 * share the static screen stack, Hero.isGot and Billing.paid, so the paid test restores what it
 * changes.
 */
package Entry;

import static org.junit.Assert.*;

import billing.Billing;

import common.GameVariables;

import elements.Hero;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import screens.ConfirmScreen;
import screens.LoadingScreen;
import screens.MenuScreen;
import screens.SelectingHeroScreen;

/** Runs the game's MIDlet under MicroEmulator's Headless and plays it through its keys. */
public class GameTest {
	/**
	 * BACK is the code keyPressed maps to 65536; the other three rely on the emulator's
	 * getGameAction giving LEFT, RIGHT and FIRE.
	 */
	static final int LEFT = -3, RIGHT = -4, OK = -5, BACK = -7;
	static LWGameCanvas canvas;
	SelectingHeroScreen selection;

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms and fails the test after 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}
	static Object top() {
		// Takes the same lock the game loop holds, so the stack is never read mid-frame.
		synchronized (LWGameCanvas.screens) {
			return LWGameCanvas.screens.lastElement();
		}
	}
	/** Presses the key and waits until the top screen is of that class. */
	static Object press(int keyCode, Class screen) throws InterruptedException {
		canvas.keyPressed(keyCode);
		waitFor(() -> screen.isInstance(top()));
		return top();
	}
	/** Presses the key on the selection and waits until it has been handled and drawn. */
	void move(int keyCode, int slot) throws InterruptedException {
		canvas.keyPressed(keyCode);
		// Waits until drawCount has risen by at least three from its value just after the press.
		int count = selection.drawCount + 2;
		waitFor(() -> selection.drawCount > count);
		assertEquals(slot, SelectingHeroScreen.selectIndex);
	}

	@BeforeClass
	public static void start() throws InterruptedException {
		// Loading the MIDlet with the system class loader makes the game and this test share the
		// same static fields.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Entry.GameMIDlet"});
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != null && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != null);
		canvas = (LWGameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		waitFor(() -> top() instanceof MenuScreen);
	}
	/** Every test starts on the selection, opened from the menu. */
	@Before
	public void openSelection() throws InterruptedException {
		// A previous test may leave another screen on top; switching under the loop's lock
		// replaces the whole stack with a new menu.
		if (!(top() instanceof MenuScreen)) {
			synchronized (LWGameCanvas.screens) {
				LWGameCanvas.switchToScreen(new MenuScreen(0));
			}
		}
		selection = (SelectingHeroScreen) press(OK, SelectingHeroScreen.class);
		assertEquals(1, SelectingHeroScreen.selectIndex);
	}

	@Test
	public void menuOpensSelectionThatDrawsAndAnimates() throws InterruptedException {
		assertNotNull(selection.imageDown[2]);
		int step = selection.animationStep;
		// An animationStep that keeps rising shows the loop is still updating the selection.
		waitFor(() -> selection.animationStep > step + 1);
		assertEquals(0, GameVariables.heroIndex);
	}

	@Test
	public void leftAndRightWrapAndLoadTheSlotsHero() throws InterruptedException {
		// Hero index shown by each slot: slot 0 holds hero 1 and slot 1 holds hero 0.
		int[] heroes = {1, 0, 2, 3};
		move(LEFT, 0);
		// Pressing LEFT on slot 0 wraps to slot 3.
		move(LEFT, 3);
		for (int slot = 0; slot < 4; slot++) {
			move(RIGHT, slot);
			assertEquals(heroes[slot], GameVariables.heroIndex);
			// hero k's animation has k + 3 frames
			assertEquals(heroes[slot] + 3, selection.animationData.frames[0].length);
		}
	}

	@Test
	public void okOnOwnedHeroOpensItsLoading() throws InterruptedException {
		move(LEFT, 0);
		LoadingScreen loading = (LoadingScreen) press(OK, LoadingScreen.class);
		waitFor(() -> loading.progress == 100);
		assertEquals(1, GameVariables.heroIndex);
		assertEquals(4, loading.heroAnimationData.frames[0].length);
		// Only the loading screen is left; the selection was closed, which the null imageDown
		// confirms.
		assertEquals(1, LWGameCanvas.screens.size());
		assertNull(selection.imageDown);
		assertEquals(1, SelectingHeroScreen.selectIndex);
	}

	@Test
	public void unpaidBuyAndBackReturnToTheSameSlot() throws InterruptedException {
		move(RIGHT, 2);
		for (int key : new int[] {OK, BACK}) {
			press(OK, ConfirmScreen.class);
			// Slot 2 buys item 3, which costs 300.
			assertEquals(300, ConfirmScreen.itemPrice[ConfirmScreen.buyIndex]);
			// Both an unpaid OK and BACK shorten the stack back to this same selection instance.
			assertSame(selection, press(key, SelectingHeroScreen.class));
			assertEquals(2, SelectingHeroScreen.selectIndex);
			assertFalse(Hero.isGot[2]);
		}
	}

	@Test
	public void backOpensMenuAndSelectionStartsOnSlotOneAgain() throws InterruptedException {
		move(RIGHT, 2);
		press(BACK, MenuScreen.class);
		// Going back to the menu drops the old selection, so OK builds a new one starting on slot
		// 1.
		assertNotSame(selection, press(OK, SelectingHeroScreen.class));
		assertEquals(1, SelectingHeroScreen.selectIndex);
	}

	@Test
	public void paidBuyOwnsTheHeroAndOpensItsLoading() throws InterruptedException {
		// Makes the billing stub's pay return true.
		Billing.paid = true;
		try {
			move(LEFT, 0);
			move(LEFT, 3);
			// Slot 3 buys item 4, priced 500.
			press(OK, ConfirmScreen.class);
			press(OK, SelectingHeroScreen.class);
			assertTrue(Hero.isGot[3]);
			press(OK, LoadingScreen.class);
			assertEquals(3, GameVariables.heroIndex);
		} finally {
			// Reset so later tests again see unpaid purchases and hero 3 not owned.
			Billing.paid = false;
			Hero.isGot[3] = false;
		}
	}
}

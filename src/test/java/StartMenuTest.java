/*
 * Checks the main menu canvas from its first frame on: each test starts on the menu where the one
 * before left it, reads menuCanvas's state and selection, and checks pixels of the last tick,
 * ending with Quit, which stops the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Start, the main menu and its plain screens: Instructions, Sound, About, Quit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartMenuTest extends MidletDriver
{
	/**
	 * Fill colours of a plain menu button and of the selected one, read at x 40 on each button's
	 * row.
	 */
	static final int BUTTON = 0xC8C8DC, BUTTON_SELECTED = 0xFAD23C;

	@Test
	public void a_startShowsLoadingThenIntroWithSoundThenSelectOpensMenu() throws Exception
	{
		tickUntil("intro", () -> game.menuCanvas.state.equals("intro"), 100);
		assertEquals(Player.STARTED, game.introSound.getState());
		tick();
		assertEquals("intro picture", 0x1E3C78, pixel(88, 100));
		press(SELECT);
		tick();
		assertEquals("menu", game.menuCanvas.state);
		// Leaving the intro stops the sound, which leaves its player PREFETCHED rather than
		// closed.
		assertEquals(Player.PREFETCHED, game.introSound.getState());
		// Buttons sit 20 pixels apart: item 0 is read at y 55, item 1 at 75, item 2 at 95.
		assertEquals("Start Game is selected", BUTTON_SELECTED, pixel(40, 55));
		assertEquals(BUTTON, pixel(40, 75));
	}

	@Test
	public void b_menuMovesWithUpDownAnd2And8AndWraps() throws Exception
	{
		// Up from item 0 wraps to the last of the seven items, 6; down from 6 wraps back to 0.
		press(UP);
		assertEquals(6, game.menuCanvas.selected);
		press(DOWN);
		assertEquals(0, game.menuCanvas.selected);
		// '8' moves down and '2' up like the arrows: two 8s from 0 reach 2, three 2s from 2 wrap
		// round to 6.
		press('8');
		press('8');
		assertEquals(2, game.menuCanvas.selected);
		tick();
		assertEquals(BUTTON_SELECTED, pixel(40, 95));
		press('2');
		press('2');
		press('2');
		assertEquals(6, game.menuCanvas.selected);
		press(DOWN);
		assertEquals(0, game.menuCanvas.selected);
	}

	@Test
	public void c_instructionsScrollOnlyWhileHeldAndStopAtBothEnds() throws Exception
	{
		choose(1);
		assertEquals("instruction", game.menuCanvas.state);
		press(DOWN);
		tickUntil("scrolls down", () -> game.menuCanvas.scrollOffset < -20, 20);
		release(DOWN);
		int held = game.menuCanvas.scrollOffset;
		tick();
		tick();
		assertEquals("stops on release", held, game.menuCanvas.scrollOffset);
		// Holding '8' for 100 ticks reaches the end of the text; one more tick must not move it.
		press('8');
		for(int n = 0; n < 100; n++) tick();
		int bottom = game.menuCanvas.scrollOffset;
		tick();
		assertEquals("stops at the end", bottom, game.menuCanvas.scrollOffset);
		release('8');
		press(UP);
		for(int n = 0; n < 100; n++) tick();
		assertEquals("stops at the top", 0, game.menuCanvas.scrollOffset);
		release(UP);
		press(RIGHT_SOFT);
		assertEquals("menu", game.menuCanvas.state);
	}

	@Test
	public void d_soundOffFlipsLabelAndKeepsTheJumpSilent() throws Exception
	{
		choose(2);
		assertEquals("Sound(off)", game.menuCanvas.menuItems[2]);
		assertFalse(game.skiJumpCanvas.soundOn);
		// With the sound off the jump runs past frame 60 without the intro player starting.
		choose(0);
		press(SELECT);
		tickUntil("the jump runs", () -> game.skiJumpCanvas.frame > 60, 200);
		assertNotEquals(Player.STARTED, game.introSound.getState());
		press(LEFT_SOFT);
		choose(2);
		assertEquals("menu", game.menuCanvas.state);
		choose(2);
		assertEquals("Sound(on)", game.menuCanvas.menuItems[2]);
		assertTrue(game.skiJumpCanvas.soundOn);
	}

	@Test
	public void e_aboutShowsItsTextAndBackReturns() throws Exception
	{
		choose(5);
		assertEquals("about", game.menuCanvas.state);
		tick();
		boolean text = false;
		// Some pixel of row 71 between x 30 and 149 must be black text.
		for(int x = 30; x < 150; x++) text |= pixel(x, 71) == 0;
		assertTrue("about text drawn", text);
		press(RIGHT_SOFT);
		assertEquals("menu", game.menuCanvas.state);
	}

	@Test
	public void f_quitEndsTheMidlet() throws Exception
	{
		moveTo(6);
		// No wait on the event thread here: it ends with the MIDlet.
		access.keyPressed(SELECT);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
		assertNotSame(game, MIDletBridge.getCurrentMIDlet());
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless mode, once a test class (each class has a JVM
 * of its own), and plays it: keys go through the emulator's key path to keyPressed, and a tick is
 * one paint() of the shown canvas on the emulator's event thread, as RepaintThread's repaints are.
 * RepaintThread keeps running beside, so a test waits for what it expects rather than counting.
 */
abstract class MidletDriver
{
	static final int SELECT = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static template game;
	static DisplayAccess access;
	static Image shot;

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "template"});
		game = (template) MIDletBridge.getCurrentMIDlet();
		access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		shot = Image.createImage(176, 220);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		// The loading screen's first frame starts the thread that loads the menu images; faster
		// ticks than RepaintThread's must not outrun it.
		waitFor(() -> game.menuCanvas.frameImage != null);
	}

	static void onEventThread(Runnable action) throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] thrown = new Throwable[1];
		game.display.callSerially(() -> { try { action.run(); } catch(Throwable t) { thrown[0] = t; } finally { done.countDown(); } });
		assertTrue("event thread", done.await(10, java.util.concurrent.TimeUnit.SECONDS));
		if(thrown[0] != null) throw new AssertionError(thrown[0]);
	}

	static void press(int key) throws InterruptedException
	{
		access.keyPressed(key);
		onEventThread(() -> {});
	}

	static void release(int key) throws InterruptedException
	{
		access.keyReleased(key);
		onEventThread(() -> {});
	}

	static void digit(int d) throws InterruptedException
	{
		press(Canvas.KEY_NUM0 + d);
	}

	/** One game tick: paint() of the shown canvas into shot. */
	static void tick() throws InterruptedException
	{
		onEventThread(() -> {
			Displayable current = game.display.getCurrent();
			if(current instanceof Canvas)
			{
				Graphics g = shot.getGraphics();
				if(current == game.menuCanvas) game.menuCanvas.paint(g);
				else if(current == game.skiJumpCanvas) game.skiJumpCanvas.paint(g);
			}
		});
	}

	static void tickUntil(String what, BooleanSupplier condition, int most) throws InterruptedException
	{
		for(int n = 0; n < most && !condition.getAsBoolean(); n++)
		{
			tick();
		}
		assertTrue(what, condition.getAsBoolean());
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for(int n = 0; n < 200 && !condition.getAsBoolean(); n++)
		{
			Thread.sleep(25);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** From the start: through loading and the intro to the main menu. */
	static void toMenu() throws InterruptedException
	{
		tickUntil("intro", () -> game.menuCanvas.state.equals("intro"), 100);
		press(SELECT);
		assertEquals("menu", game.menuCanvas.state);
	}

	/** Moves the main menu's selection to item and presses select. */
	static void choose(int item) throws InterruptedException
	{
		moveTo(item);
		press(SELECT);
	}

	static void moveTo(int item) throws InterruptedException
	{
		for(int n = 0; n < 7 && game.menuCanvas.selected != item; n++)
		{
			press(DOWN);
		}
		assertEquals(item, game.menuCanvas.selected);
	}

	/**
	 * Plays the shown jump until done: pumps 4 and 6 while the power is under power (99 takes
	 * off), in flight presses the card shown until hits cards are hit, and in the descent
	 * landing more.
	 */
	static void play(int power, int hits, int landing, BooleanSupplier done) throws InterruptedException
	{
		SkiJumpCanvas jump = game.skiJumpCanvas;
		for(int n = 0; n < 3000 && !done.getAsBoolean(); n++)
		{
			if(jump.frame >= 50 && jump.jumpPhase == 0 && jump.power < power && jump.scrollX > -jump.runwayLength)
			{
				digit(jump.keyToggle == 0 ? 4 : 6);
			}
			else if(jump.judgingActive == 1 && jump.judgeTick > 10 && jump.judgeIndex <= 9
					&& (jump.jumpState == 2 ? jump.judgeHits - jump.distanceMeters < landing : jump.judgeHits < hits))
			{
				digit(jump.scoreCards[jump.judgeSet][jump.judgeIndex]);
			}
			tick();
		}
		assertTrue("jump played", done.getAsBoolean());
	}

	static void jump(int power, int hits, int landing) throws InterruptedException
	{
		play(power, hits, landing, () -> game.skiJumpCanvas.jumpEnded == 1);
	}

	/** Select through the score box, the judge board and the summary to the replay menu. */
	static void toReplayMenu() throws InterruptedException
	{
		for(int n = 0; n < 4 && game.skiJumpCanvas.replayMenu == 0; n++)
		{
			tickUntil("score box in place", () -> game.skiJumpCanvas.readyToPress == 1, 100);
			press(SELECT);
			tick();
		}
		assertEquals(1, game.skiJumpCanvas.replayMenu);
	}

	/** From the end of a jump: the replay to its prompt, where select submits the score. */
	static void submit() throws InterruptedException
	{
		toReplayMenu();
		digit(0);
		tickUntil("replay prompt", () -> game.skiJumpCanvas.replayPrompt == 1, 300);
		press(SELECT);
	}

	/** Whether any pixel of the last tick's picture in the box x0..x1, y0..y1 has colour. */
	static boolean shows(int colour, int x0, int y0, int x1, int y1)
	{
		for(int x = x0; x <= x1; x++)
			for(int y = y0; y <= y1; y++)
				if(pixel(x, y) == colour) return true;
		return false;
	}

	/** The colour at x, y of the last tick's picture, as 0xRRGGBB. */
	static int pixel(int x, int y)
	{
		int[] rgb = new int[1];
		shot.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}

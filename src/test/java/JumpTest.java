/*
 * Plays whole ski jumps through MidletDriver's keys and ticks and checks SkiJumpCanvas's fields
 * and the pixels of the last tick. The arguments to jump and play pick the outcome: 99, 40, 10
 * lands, 99, 40, 3 falls on landing, 99, 30, 0 falls in the air, 85 never takes off and 0, 0, 0
 * ends in a crouch fall. Each test starts where the one before left the canvas or the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Jumps from the main menu's Start Game: the intro, a full jump and its result screens, the other
 * outcomes, the replay, the trial limit, and the in-game menu and pause. The tests follow on from
 * each other, as a player's attempts do: the trial count runs across them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JumpTest extends MidletDriver
{
	/**
	 * RED is the 255, 0, 0 box that TextRenderer's highlightStyle fills behind text; CROSS is the
	 * colour read where a judge's mark is crossed out.
	 */
	static final int RED = 0xFF0000, CROSS = 0xC80000;
	static SkiJumpCanvas jump;

	@BeforeClass
	public static void menu() throws Exception
	{
		toMenu();
		jump = game.skiJumpCanvas;
	}

	@Test
	public void a_fullJumpFromIntroToReplayMenu() throws Exception
	{
		choose(0);
		waitFor(() -> game.display.getCurrent() == jump);
		assertTrue(jump.inIntro);
		press(RIGHT);
		// The panel is in once the hill map has moved a full 176-pixel screen width to the left.
		tickUntil("rules panel slides in", () -> jump.panelX < 0 && jump.mapX == -176, 60);
		press(DOWN);
		tick();
		release(DOWN);
		int scrolled = jump.textScroll;
		tick();
		// One tick while held moves the rules up; after the release a tick leaves them where they
		// were.
		assertTrue("rules scroll while held", scrolled < 0 && jump.textScroll == scrolled);
		press(LEFT);
		tickUntil("hill map slides back", () -> jump.mapX > 0 && jump.panelX > 176, 60);
		press(SELECT);
		tick();
		assertFalse(jump.inIntro);

		// Stopping after the third card lets the flight's cards be checked half done: the first
		// box lies on a hit card, the second on one still to press.
		play(99, 40, 10, () -> jump.judgeHits == 3);
		tick();
		assertTrue("cards hit are highlighted", shows(RED, 16, 10, 30, 24));
		assertFalse("cards still to press are not", shows(RED, 91, 10, 105, 24));
		// The same jump goes on: with 40 hits the distance is 40 metres, and up to 10 more hits in
		// the descent land it.
		play(99, 40, 10, () -> jump.jumpEnded == 1);
		assertEquals(1, jump.landingFlag);
		assertEquals(40, jump.distanceMeters);

		tickUntil("score box in place", () -> jump.scoreBoxY == 0, 40);
		// 60 points plus 2 a metre, so 40 metres give 140.
		assertEquals(60 + 2 * 40, jump.lengthPoints);
		press(SELECT);
		tick();
		assertEquals(1, jump.judgeBoard);
		assertEquals(60, jump.stylePoints);
		// The two lowered judges are crossed out and the other three add up to the style points.
		int[][] lowered = {{2, 4}, {1, 4}, {0, 2}, {0, 4}, {0, 1}};
		int[] marks = {jump.judge1, jump.judge2, jump.judge3, jump.judge4, jump.judge5};
		// Each pair places one judge's probe: x is the first number plus one and y the second plus
		// 18, so judge 0 is read at 16, 53.
		int[][] cross = {{15, 35}, {44, 65}, {71, 93}, {100, 122}, {129, 151}};
		int kept = 0;
		for(int judge = 0; judge < 5; judge++)
		{
			// For styleChoice 0 the row {2, 4} crosses out the third and fifth judges.
			boolean crossed = judge == lowered[jump.styleChoice][0] || judge == lowered[jump.styleChoice][1];
			assertEquals("judge " + judge, crossed, pixel(cross[judge][0] + 1, cross[judge][1] + 18) == CROSS);
			kept += crossed ? 0 : marks[judge];
		}
		assertEquals(jump.stylePoints, kept);
		press(SELECT);
		tick();
		assertEquals(1, jump.summaryOpen);
		// Length plus style: 140 + 60 gives 200.
		assertEquals(140 + 60, jump.totalScore);
		press(SELECT);
		tick();
		assertEquals(1, jump.replayMenu);
		// The replay menu's highlighted item shows red inside x 88 to 140, y 76 to 80.
		assertTrue("replay menu drawn", shows(RED, 88, 76, 140, 80));
	}

	@Test
	public void b_replayToItsPromptThenSelectSubmitsAndMenuOffersPlayAgain() throws Exception
	{
		digit(0);
		tickUntil("replay prompt", () -> jump.replayPrompt == 1, 300);
		assertEquals(200, jump.totalScore);
		press(SELECT);
		// Select at the prompt ends the game and sets menuCount back to 0; 200 beats the table's
		// top 150, so the Top Score form opens.
		assertEquals(1, jump.gameOver);
		assertEquals(0, jump.menuCount);
		waitFor(() -> game.display.getCurrent() == game.topScoreForm);
		access.commandAction(game.topScoreForm.cancelCommand, game.topScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		press(RIGHT_SOFT);
		tick();
		assertEquals("Play Again", game.menuCanvas.menuItems[0]);
		choose(0);
		assertEquals(0, jump.gameOver);
		assertTrue("a fresh jump", jump.frame < 5);
		waitFor(() -> game.display.getCurrent() == jump);
	}

	@Test
	public void c_fallOnLandingThenOneStartsANewAttempt() throws Exception
	{
		jump(99, 40, 3);
		assertEquals(0, jump.landingFlag);
		assertEquals(4, jump.landingFall);
		toReplayMenu();
		assertEquals(0, jump.stylePoints);
		// A fall earns no style points, so the total is the 140 length points alone.
		assertEquals(140, jump.totalScore);
		digit(1);
		assertEquals(0, jump.jumpEnded);
		assertEquals(0, jump.replayMenu);
		assertEquals(0, jump.power);
	}

	@Test
	public void d_thirtyHitsOrFewerIsAnAirFall() throws Exception
	{
		jump(99, 30, 0);
		assertEquals(3, jump.airFallState);
		assertEquals(14, jump.pose);
		toReplayMenu();
		assertEquals(60 + 2 * 30, jump.totalScore);
		digit(1);
	}

	@Test
	public void e_tooLittlePowerAtTheRunwayEndHoversThenFalls() throws Exception
	{
		jump(85, 0, 0);
		assertEquals(0, jump.jumpPhase);
		assertEquals(3, jump.airFallState);
		assertEquals(0, jump.crouchFlag);
		toReplayMenu();
		assertEquals("no takeoff, no score", 0, jump.totalScore);
		digit(1);
	}

	@Test
	public void f_crouchFallThenTheFourthResultShowsTheTrialMessage() throws Exception
	{
		jump(0, 0, 0);
		assertEquals(1, jump.crouchFlag);
		assertEquals(8, jump.pose);
		press(SELECT);
		tick();
		// menuCount is 4 here: the game end in the second test set it to 0, and this is the fourth
		// jump since.
		assertEquals(4, jump.menuCount);
		assertEquals("trial message, not the judge board", 0, jump.judgeBoard);
		press(SELECT);
		assertEquals(0, jump.summaryOpen);
		assertEquals(1, jump.gameOver);
		assertEquals(0, jump.menuCount);
		assertEquals("wannacompete", game.menuCanvas.state);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
	}

	@Test
	public void g_inGameMenuAndPause() throws Exception
	{
		press(RIGHT_SOFT);
		choose(0);
		play(99, 0, 0, () -> jump.frame > 80);
		// Right soft pauses and resumes; while paused, frame stays still over two ticks.
		press(RIGHT_SOFT);
		int frame = jump.frame;
		tick();
		tick();
		assertTrue(jump.paused);
		assertEquals("paused", frame, jump.frame);
		press(RIGHT_SOFT);
		tick();
		assertTrue(jump.frame > frame);

		press(LEFT_SOFT);
		assertEquals("submenu", game.menuCanvas.state);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		press(SELECT);
		waitFor(() -> game.display.getCurrent() == jump);
		assertTrue(jump.frame > frame);

		press(LEFT_SOFT);
		press(DOWN);
		press(SELECT);
		waitFor(() -> game.display.getCurrent() == jump);
		assertTrue(jump.frame < 5);
		play(99, 0, 0, () -> jump.frame > 20);

		press(LEFT_SOFT);
		press(DOWN);
		press(DOWN);
		press(SELECT);
		assertEquals("Menu", "menu", game.menuCanvas.state);
		tick();
		assertEquals("Continue", game.menuCanvas.menuItems[0]);
		choose(0);
		waitFor(() -> game.display.getCurrent() == jump);
		assertTrue("resumes as it was", jump.frame > 20);

		// Up lands on item 3, which ends the MIDlet, so the key is sent without waiting on the
		// event thread.
		press(LEFT_SOFT);
		press(UP);
		assertEquals(3, game.menuCanvas.selected);
		access.keyPressed(SELECT);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
	}
}

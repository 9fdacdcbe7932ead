/*
 * Plays jumps against the default table in the in-memory record store and checks where their
 * scores land in ScoreTable. The tests build on each other: the first stores Bob's 140, the second
 * checks that a cancelled entry leaves that table, and the third plays a jump that beats no row.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The top-score table: the form a top score opens, the table kept in the record store, the screen. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TopScoreTest extends MidletDriver
{
	@BeforeClass
	public static void menu() throws Exception
	{
		toMenu();
	}

	@Test
	public void a_topScoreIsSavedAtItsRankAndListedAfterARestart() throws Exception
	{
		choose(0);
		press(SELECT);
		jump(99, 40, 3);
		submit();
		waitFor(() -> game.display.getCurrent() == game.topScoreForm);
		game.topScoreForm.nameField.setString("Bob");
		access.commandAction(game.topScoreForm.okCommand, game.topScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("wannacompete", game.menuCanvas.state);
		// 140 goes into row 5 in place of the 0 and sorts between 150 and 130, giving 150, 140,
		// 130, 110, 90, 70.
		assertArrayEquals(new int[] {150, 140, 130, 110, 90, 70}, ScoreTable.scores);
		assertEquals("Bob", ScoreTable.names[1]);

		// A restart starts from the plain table; the screen reads the saved one back.
		ScoreTable.names = new String[] {"---", "---", "---", "---", "---", "---"};
		ScoreTable.scores = new int[] {150, 130, 110, 90, 70, 0};
		press(RIGHT_SOFT);
		choose(3);
		assertEquals("topscore", game.menuCanvas.state);
		tick();
		// One tick of the "topscore" screen has loaded the stored table back over the fresh
		// arrays.
		assertEquals("Bob", ScoreTable.names[1]);
		assertEquals(140, ScoreTable.scores[1]);
		press(RIGHT_SOFT);
		assertEquals("menu", game.menuCanvas.state);
	}

	@Test
	public void b_emptyNameShowsTheAlertAndCancelSavesNothing() throws Exception
	{
		choose(0);
		jump(99, 40, 3);
		submit();
		waitFor(() -> game.display.getCurrent() == game.topScoreForm);
		// OK with the name left empty shows an alert, then the form again.
		access.commandAction(game.topScoreForm.okCommand, game.topScoreForm);
		waitFor(() -> game.display.getCurrent() instanceof Alert);
		waitFor(() -> game.display.getCurrent() == game.topScoreForm);
		access.commandAction(game.topScoreForm.cancelCommand, game.topScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("wannacompete", game.menuCanvas.state);
		// Reading the store back shows the cancel left the table as the first test saved it.
		ScoreTable.loadScores(ScoreTable.names, ScoreTable.scores);
		assertArrayEquals(new int[] {150, 140, 130, 110, 90, 70}, ScoreTable.scores);
	}

	@Test
	public void c_scoreThatBeatsNoRowGoesStraightToWannaCompete() throws Exception
	{
		TopScoreForm last = game.topScoreForm;
		press(RIGHT_SOFT);
		choose(0);
		// A jump with no pumping scores 0, below the lowest row of 70, so no new Top Score form is
		// built.
		jump(0, 0, 0);
		submit();
		assertEquals(1, game.skiJumpCanvas.gameOver);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("wannacompete", game.menuCanvas.state);
		assertSame("no Top Score form", last, game.topScoreForm);
	}
}

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Every class reaches the display, the two canvases, the forms and the intro sound
 * through it. startApp builds them once, starts the repaint thread and shows the menu canvas in
 * its "loading" state.
 */
public final class template extends MIDlet
{
	Display display;
	GameCanvas menuCanvas;
	SkiJumpCanvas skiJumpCanvas;
	TopScoreForm topScoreForm;
	GlobalScoreForm globalScoreForm;
	GlobalScoreScreen globalScoreScreen;
	Player introSound;

	public void startApp()
	{
		// startApp runs again when the MIDlet resumes from a pause, which keeps the game as it was.
		if(display != null)
		{
			return;
		}
		display = Display.getDisplay(this);
		try
		{
			introSound = Manager.createPlayer(getClass().getResourceAsStream("/intro.mid"), "audio/midi");
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
		menuCanvas = new GameCanvas(this);
		skiJumpCanvas = new SkiJumpCanvas(this);
		new RepaintThread(this).start();
		display.setCurrent(menuCanvas);
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
	}
}

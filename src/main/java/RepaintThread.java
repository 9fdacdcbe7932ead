import javax.microedition.lcdui.Canvas;

/*
	This thread periodically repaints the canvas depending on what screen is present on the handset.
	If the current canvas is menuCanvas repaint it.
	If the current canvas is skiJumpCanvas repaint it.
*/

final class RepaintThread extends Thread
{
	template game;
	
	RepaintThread(template game)
	{
		this.game = game;
	}
	
	public void run()
	{
		// Only the displayed canvas is repainted. An exception is printed and the loop keeps
		// going, so repainting never stops.
		while(true)
		{
			try
			{
				if(game.display.getCurrent() == game.menuCanvas)
				{
					game.menuCanvas.repaint();
				}
				else if(game.display.getCurrent() == game.skiJumpCanvas)
				{
					game.skiJumpCanvas.repaint();
				}
				// Repainting at 20 FPS.
				Thread.sleep(50);
			}
			catch(Exception e)
			{
				System.out.println("Exception caught "+e);
			}
		}
	}
}

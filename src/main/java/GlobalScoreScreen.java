import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Screen that downloads the top ten players and their scores from the backend that
 * GlobalScoreForm submits to, from its own thread in run(), and lists them as the backend sends
 * them. Back returns to the main menu.
 */
final class GlobalScoreScreen extends Form implements CommandListener, Runnable
{
	template game;
	Command backCommand;
	Thread downloadThread;
	final static String SERVER_URL = "http://www.kestrelgames.example/backend/topscores.asp?game=";
	HttpConnection connection;

	GlobalScoreScreen(template game)
	{
		super("Global Scorecard");
		this.game = game;
		this.append("downloading the top 10...\n");
		backCommand = new Command("Back",Command.BACK,1);
		addCommand(backCommand);
		setCommandListener(this);
		downloadThread = new Thread(this);
		downloadThread.start();
	}

	public void commandAction(Command cm, Displayable d)
	{
		if(cm == backCommand)
		{
			game.menuCanvas.state = "menu";
			game.display.setCurrent(game.menuCanvas);
		}
	}

	public void run()
	{
		try
		{
			// The same game key that GlobalScoreForm sends its scores under.
			connection = (HttpConnection)Connector.open(SERVER_URL+"NordicSkiJumping_N60");
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream list = new ByteArrayOutputStream();
			for(int b = in.read(); b != -1; b = in.read())
			{
				list.write(b);
			}
			in.close();
			this.deleteAll();
			this.append(new String(list.toByteArray(), "UTF-8"));
		}
		catch(Exception e)
		{
			System.out.println("Exception caught " + e);
			this.deleteAll();
			this.append("Connection Failed\n");
		}
		finally
		{
			if(connection != null)
			{
				try{ connection.close(); }catch(Exception e1){}
			}
		}
	}
}

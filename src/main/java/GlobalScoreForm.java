/*
 * Collects a nickname, an optional e-mail and a country, then sends the current game's total score
 * to a remote score service over HTTP on a background thread. commandAction shows an error alert
 * if either required field is empty. Otherwise it starts run and removes OK. run replaces the
 * form's items with a status message and builds the query with each text value percent-encoded. On
 * a non-error response it returns to the menu canvas; on any failure it shows "Connection Failed"
 * and keeps Cancel as the way out.
 */
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class GlobalScoreForm extends Form implements CommandListener, Runnable
{
	template game;
	TextField nickField;
	TextField emailField;
	TextField countryField;
	Command okCommand;
	Command cancelCommand;
	Thread submitThread;
	final static String SERVER_URL = "http://www.kestrelgames.example/backend/scoresubmission.asp?game=";
	HttpConnection connection;
	Alert alert;
	
	GlobalScoreForm(template game)
	{
		super("Global Scorecard");
		this.game = game;
		alert = new Alert("Global Scorecard");
		alert.setString("Please enter mandatory fields marked with \'*\'.");
		alert.setType(AlertType.ERROR);
		// setCurrent(alert, this) shows the alert for 1000 ms and then returns to this form with
		// its fields intact.
		alert.setTimeout(1000);
		// Lengths are capped at 10 characters for the nick, 50 for the e-mail and 30 for the
		// country.
		nickField = new TextField("* Enter your nick:","",10,TextField.ANY);
		emailField = new TextField("Enter your e-mail address:","",50,TextField.EMAILADDR);
		countryField = new TextField("* Enter your Country:","",30,TextField.ANY);
		okCommand = new Command("OK",Command.OK,1);
		cancelCommand = new Command("Cancel",Command.CANCEL,2);
		this.append(nickField);
		this.append(emailField);
		this.append(countryField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command cm, Displayable d)
	{
		if(cm == okCommand)
		{
			if(nickField.getString().equals("") || countryField.getString().equals(""))
			{
				game.display.setCurrent(alert,this);
				return;
			}
			submitThread = new Thread(this);
			submitThread.start();
			removeCommand(okCommand);
		}
		else if(cm == cancelCommand)
		{
			// Cancel drops the fields; GameCanvas builds a new form for each visit.
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			countryField = null;
			game.menuCanvas.state = "menu";
			game.menuCanvas.selected = 0;
			game.display.setCurrent(game.menuCanvas);
		}
	}

	// Percent-encodes a value for use in the query string.
	static String encode(String value) throws UnsupportedEncodingException
	{
		// Works on the UTF-8 bytes, so a non-ASCII character becomes several escapes. For example,
		// é is the bytes C3 A9 and is sent as %C3%A9. Space and every character other than
		// letters, digits, _, - and . is escaped.
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer sb = new StringBuffer();
		// & 0xFF gives each signed byte a value from 0 to 255. OR-ing with 0x100 forces three hex
		// digits, so substring(1) leaves exactly two: b = 10 gives 10a, which becomes 0A.
		for(int k = 0; k < bytes.length; k++)
		{
			int b = bytes[k] & 0xFF;
			if((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || b == '_' || b == '-' || b == '.')
				sb.append((char)b);
			else
				sb.append('%').append(Integer.toHexString(0x100 | b).substring(1).toUpperCase());
		}
		return sb.toString();
	}

	public void run()
	{
		try
		{
			System.out.println(this.size());
			// Deletes items from the end until the form is empty, then shows the status text.
			while(this.size()>0)
			{
				this.delete(this.size()-1);
			}
			this.append("\nsubmitting your score...");

			this.append("\nNick " +nickField.getString()+
					"\nScore "+game.skiJumpCanvas.totalScore+
					"\ne-mail Address "+emailField.getString()+
					"\nCountry "+countryField.getString() + "\n");
			// Spaces in the nick become underscores before encoding; the score is a number and is
			// appended without encoding.
			connection = (HttpConnection)Connector.open(SERVER_URL+ "NordicSkiJumping"+
					"_N60&nick="+encode(nickField.getString().replace(' ','_'))+
					"&score="+game.skiJumpCanvas.totalScore+
					"&series=60"+
					"&email="+encode(emailField.getString())+
					"&country="+encode(countryField.getString()));
			System.out.println("Connection accepted " +connection);
			// Asking for the response code takes the connection out of its setup state, which is
			// what sends the request. It throws when the server can't be reached, and an error
			// answer from the server is a failure too, so the score is not shown as sent.
			int responseCode = connection.getResponseCode();
			// HTTP_BAD_REQUEST is 400, so any 4xx or 5xx answer is thrown into the catch block,
			// which reports failure.
			if(responseCode >= HttpConnection.HTTP_BAD_REQUEST)
			{
				throw new IOException("HTTP " + responseCode);
			}
			while(this.size()>0)
			{
				this.delete(this.size()-1);	
			}
			removeCommand(okCommand);
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			countryField = null;
			game.menuCanvas.state = "menu";
			game.display.setCurrent(game.menuCanvas);
		}
		catch(Exception e)
		{
			System.out.println("Exception caught " + e);
			e.printStackTrace();
			while(this.size()>=1)
			{
				this.delete(this.size()-1);	
			}
			// OK was already removed, so the request cannot be resent from this form; Cancel stays
			// and leads back to the menu.
			this.append("Connection Failed\n");
		}
		finally
		{
			// Runs on both success and failure, so the connection is closed either way.
			if(connection != null)
			{
				try{ connection.close(); }catch(Exception e1){}
			}
		}
	}
}

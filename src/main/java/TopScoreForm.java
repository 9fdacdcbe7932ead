/*
 * Asks for a name after a game, writes the total score and that name into ScoreTable slot 5, and
 * saves the table. OK with an empty name shows an error alert instead. OK with a name, and Cancel,
 * both switch the menu canvas to its wannacompete screen, which offers global score submission.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class TopScoreForm extends Form implements CommandListener
{
	template game;
	TextField nameField;
	Command okCommand;
	Command cancelCommand;
	Alert alert;

	TopScoreForm(template game)
	{
		super("Top Score");
		this.game = game;
		alert = new Alert("Top Score");
		alert.setString("Please enter your name.");
		alert.setType(AlertType.ERROR);
		alert.setTimeout(1000);
		// Names are capped at 8 characters.
		nameField = new TextField("Enter your name","",8,TextField.ANY);
		okCommand = new Command("OK",Command.OK,1);
		cancelCommand = new Command("Cancel",Command.CANCEL,1);
		this.append(nameField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command cm, Displayable d)
	{
		if(cm == okCommand)
		{
			if(nameField.getString().equals(""))
			{
				game.display.setCurrent(alert,this);
				return;
			}
			// Slot 5 is overwritten whatever it holds; this method does no sorting.
			ScoreTable.scores[5] = game.skiJumpCanvas.totalScore;
			ScoreTable.names[5] = nameField.getString();
			ScoreTable.saveScores(ScoreTable.names, ScoreTable.scores);
			nameField = null;
			okCommand = null;
			game.display.setCurrent(game.menuCanvas);
			// The state changes after setCurrent, and the canvas draws the new state on its next
			// paint.
			game.menuCanvas.state = "wannacompete";
			game.menuCanvas.selected = 0;
		}
		else if(cm == cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			nameField = null;
			game.menuCanvas.state = "wannacompete";
			game.menuCanvas.selected = 0;
			game.display.setCurrent(game.menuCanvas);
		}
	}
}

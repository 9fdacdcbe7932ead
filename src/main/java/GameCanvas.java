/*
 * Runs the game's full-screen front end as a state machine keyed by the string field state. paint
 * draws whichever screen state names, and keyPressed and keyReleased change selected,
 * scrollDirection and state. The constructor loads only the logo. The first loading frame starts
 * run on a new thread to load the other images, while the progress bar grows by five pixels per
 * paint until it reaches 105 and switches to the intro. Menu choices hand control to other
 * displayables through game.display. Starting or resuming a game writes fields of
 * game.skiJumpCanvas directly, so those fields are state shared with that canvas.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends FullCanvas implements Runnable
{
	template game;
	int width;
	int height;
	/**
	 * Compared with equals in every branch; a value that no paint branch matches leaves only the
	 * white background on screen.
	 */
	String state = "loading";
	/**
	 * Index of the highlighted button in menuItems or submenuItems; keyPressed wraps it at both
	 * ends of whichever list is active.
	 */
	int selected = 0;
	/**
	 * Reused by each state: in loading it is the progress bar's width in pixels, in intro it
	 * returns to 0 once it passes 50, and in menu once it passes 10.
	 */
	int frameCounter = 0;
	/**
	 * Added to every instruction line's y position; it stays at 0 or below and moves in steps of 5
	 * while a scroll key is held.
	 */
	int scrollOffset;
	/**
	 * 0 means idle, 1 scrolls up and 2 scrolls down; a key press sets it, the key's release clears
	 * it, and the instruction branch of paint reads it.
	 */
	int scrollDirection = 0;
	/**
	 * Counts every paint in every state; the instruction arrows are hidden on each paint where it
	 * is a multiple of 8.
	 */
	int tick = 0;
	Image arrowUpImage;
	Image arrowDownImage;
	Image buttonImage;
	Image buttonSelectedImage;
	Image menuBackgroundImage;
	Image logoImage;
	Image introImage;
	Image joystickImage;
	Image introLinesImage;
	// Drawn by SkiJumpCanvas: the select hint, the score panel and the replay frame.
	Image hintImage;
	Image panelImage;
	Image frameImage;
	/**
	 * keyPressed maps selected indices to actions in this order. Entries 0 and 2 are rewritten at
	 * run time, and entry 2 is matched by its exact text to toggle sound, so changing these
	 * strings changes behaviour.
	 */
	String menuItems[] = {"Start Game","Instructions","Sound(on)","Top Score","Global Score","About","Quit"};
	String submenuItems[] = {"Continue","New Game","Menu","Quit"};
	public String aboutLines[] = {
									"Did you know that Fugu","is a fatal delicacy?",
									"Now experience the same",
									"heart pounding but yet",
									"deliciously prepared",
									"menu of games @",
									"www.kestrelgames.example.",
									"What r u waiting for?",
									"Get Hooked!"
								};
	public String instructionLines[] =  {
									"In-run speed - ",
									"Press keys 4 and 6",
									"alternatively to ",
									"gather maximum",
									"speed During the  ",
									"Flight-Press accurately",
									"the set of numbers ",
									"displayed on the",
									"screen to attain",
									"maximum distance",
									"Landing - Press ",
									"accurately the set",
									"of numbers displayed",
									"on the screen for a",
									"perfect landing"};


	/**
	 * The screen size is read once here and width and height are never updated afterwards. If the
	 * logo fails to load, the error is printed and logoImage stays null.
	 */
	GameCanvas(template game)
	{
		this.game = game;
		width = getWidth();
		height = getHeight();
		try
		{
			logoImage = Image.createImage("/fuguLogo.png");
		}
		catch(Exception e)
		{
			System.out.println("kestrellogo exception"+e);
		}
	}
	
	/**
	 * Runs on the thread started by the first loading frame. A single try covers all eleven
	 * images, so one failure stops every image after it in the list from loading. Images are
	 * assigned as they load and may still be null during the loading screen, which draws only the
	 * logo.
	 */
	public void run()
	{
		try
		{
			arrowUpImage = Image.createImage("/arrup.png");
			arrowDownImage = Image.createImage("/arrdown.png");
			buttonImage = Image.createImage("/btn1.png");
			buttonSelectedImage = Image.createImage("/btn2.png");
			introImage = Image.createImage("/intro.png");
			introLinesImage = Image.createImage("/introlines.png");
			menuBackgroundImage = Image.createImage("/menu.png");
			joystickImage = Image.createImage("/joy.png");
			hintImage = Image.createImage("/hint.png");
			panelImage = Image.createImage("/panel.png");
			frameImage = Image.createImage("/frame.png");
			System.out.println("images loaded");
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}


	/**
	 * Clears to white and advances tick before drawing exactly one screen chosen by state.
	 */
	public void paint(Graphics g)
	{
		g.setColor(255,255,255);
		g.fillRect(0,0,width,height);
		tick++;
		if(state.equals("loading"))
		{
			if(frameCounter == 0)
			{
				// Load the remaining images once, on the first loading frame.
				new Thread(this).start();
			}	
			g.drawImage(logoImage,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER);
			g.setColor(0,0,0);
			g.fillRect(39, 192, 105,8);
			g.setColor(255,0,0);
			// At 5 pixels per paint the 105-pixel bar takes 21 paints: the counter goes 0, 5, …,
			// 100, then reaches 105 and the state changes.
			g.fillRect(39, 192, frameCounter, 8);
			frameCounter += 5;
			if(frameCounter >= 105)
			{
				state = "intro";
				try
				{
					// If the sound fails to start, the error is printed and ignored so the intro
					// still appears.
					game.introSound.start();
				}
				catch(Exception e)
				{
					System.out.println("exception caught");
				}
			}
		}
		else if(state.equals("intro"))
		{
				frameCounter++;
				g.drawImage(introImage,0,0,Graphics.TOP|Graphics.LEFT);
				// Within each 51-frame cycle the overlay lines show only on frames 1–3 and 6–8,
				// which gives two short flashes.
				if((frameCounter>=1 && frameCounter<=3))
				{
					g.drawImage(introLinesImage,6,6,Graphics.TOP|Graphics.LEFT);
				}
				else if((frameCounter>=6 && frameCounter<=8))
				{
					g.drawImage(introLinesImage,6,6,Graphics.TOP|Graphics.LEFT);
				}
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				// Skipping every fifth frame makes the joystick hint blink.
				if(frameCounter%5 != 0)
					g.drawImage(joystickImage,width/2,height-10,Graphics.TOP|Graphics.HCENTER);
				if(frameCounter>50)
				{
					frameCounter = 0;
				}
		}
		else if(state.equals("submenu"))
		{
				g.setColor(0,0,255);
				g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
				// Buttons are drawn in one pass and labels in a second, so every label is drawn
				// over all the buttons. Rows are 20 pixels apart, starting from y = 50.
				for(int a=0;a<submenuItems.length;++a)
				{
					// The clip hides anything left of x = 10 while a button is drawn, and the line
					// after restores the full screen before the next row.
					g.setClip(10,0,width-5,height);
					if(a == selected)
					{
						g.drawImage(buttonSelectedImage,width/2-40,50+a*20-1,Graphics.TOP|Graphics.HCENTER);
					}
					else
						g.drawImage(buttonImage,width/2-40,50+a*20-1,Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,width,height);
				}
				for(int a=0;a<submenuItems.length;++a)
				{
					TextRenderer.drawText(g,submenuItems[a],width/2-35,50+a*20+6,Graphics.TOP|Graphics.LEFT,0,TextRenderer.defaultFont);
				}
		}
		else if(state.equals("menu"))
		{
				try
				{
					// This runs on every menu paint, not only when the menu is entered; any
					// exception is printed and drawing continues.
					game.introSound.stop();
				}
				catch(Exception e)
				{
					System.out.println("Exception in Playing Intro Sound " + e);
				}
				frameCounter++;
				g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
				g.setColor(0,0,255);
				// Set the contents of the first menu item based on if the game is running or not.
				if(game.skiJumpCanvas.started == 1 && game.skiJumpCanvas.gameOver==0)
				{
					menuItems[0] = "Continue";
				}
				else if(game.skiJumpCanvas.started == 1 && game.skiJumpCanvas.gameOver==1)
				{
					menuItems[0] = "Play Again";
				}
					
				for(int a=0;a<menuItems.length;++a)
				{
					g.setClip(10,0,width-5,height);
					if(a == selected)
					{
						g.drawImage(buttonSelectedImage,width/2-40,50+a*20-1,Graphics.TOP|Graphics.HCENTER);
					}
					else
						g.drawImage(buttonImage,width/2-40,50+a*20-1,Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,width,height);
				}
				for(int a=0;a<menuItems.length;++a)
				{
					TextRenderer.drawText(g,menuItems[a],width/2-35,50+a*20+6,Graphics.TOP|Graphics.LEFT,0,TextRenderer.defaultFont);
				}
				// The joystick blinks on every fifth frame of the 11-frame menu cycle.
				if(frameCounter%5 != 0)
					g.drawImage(joystickImage,width/2,height-15,Graphics.TOP|Graphics.HCENTER);
				if(frameCounter > 10)
				{
					frameCounter = 0;
				}
		}
		else if(state.equals("instruction"))
		{
				g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString("Instructions",width/2,35,Graphics.HCENTER|Graphics.TOP);
				// The clip limits the text to the band from y = 65 to 195, so lines scrolled
				// outside it are hidden.
				g.setClip(0,65,width,130);
				for(int a=0;a<instructionLines.length;++a)
				{
					g.drawString(instructionLines[a],width/2,65+a*15+scrollOffset,Graphics.HCENTER|Graphics.TOP);
				}
				// Scrolling happens only when the text's bottom edge, 65 plus 15 per line, is past
				// height - 65. With 15 lines the bottom is at 290, so any screen shorter than 355
				// pixels scrolls.
				if((65 + instructionLines.length * 15) > height-65)
				{
					if(scrollDirection == 1)
					{
						// Scrolling up stops once the offset is back to 0 and the first line is in
						// its starting position.
						if(scrollOffset < 0)
						{
							scrollOffset += 5;
						}
					}
					else if(scrollDirection == 2)
					{
						// Scrolling down continues while the shifted bottom is still past height -
						// 65. For a 208-pixel screen the limit is 143, and since 290 - 145 = 145
						// is still past it, the offset stops at -150.
						if(65 + instructionLines.length * 15 + scrollOffset > height-65)
						scrollOffset -= 5;
					}
				}
				g.setClip(0,0,width,height);
				// Draw Arrows for scrolling..
				if(65 + instructionLines.length * 15 > height-65)
				{
					// The arrows follow the same limits as the scroll steps above: up shows while
					// the offset is below 0, and down shows while more text lies below.
					if(scrollOffset < 0 &&  tick%8 != 0)
					{
						g.drawImage(arrowUpImage,width/2,55,Graphics.HCENTER|Graphics.TOP);
					}
					if((65 + instructionLines.length * 15 + scrollOffset) > height-65 && tick%8 != 0)
					{
						g.drawImage(arrowDownImage,width/2,205,Graphics.HCENTER|Graphics.BOTTOM);
					}
				}
				
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.drawString("Back",width-10,height-2,Graphics.RIGHT|Graphics.BOTTOM);				
				
			
		}
		else if (state.equals("topscore"))
		{
				g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
				g.setColor(0,0,0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Top Score", width/2, 55, Graphics.HCENTER | Graphics.TOP);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

				// The table is reloaded from ScoreTable on every paint of this screen. Rows are
				// listed only for indices below scores.length - 1.
				ScoreTable.loadScores(ScoreTable.names, ScoreTable.scores);
				for(int a=0;a<ScoreTable.scores.length -1;++a)
				{
					g.drawString(""+ScoreTable.names[a], 50, 80 + a*20, Graphics.TOP |Graphics.LEFT);
					g.drawString(""+ScoreTable.scores[a], 120, 80 + a*20, Graphics.TOP |Graphics.LEFT);
				}	
				g.setColor(0,0,0);
				// One horizontal rule is drawn per slot, 20 pixels apart from y = 75, just above
				// each row's text at 80 plus 20 per row.
				for(int a = 0; a< ScoreTable.scores.length; a++)
				{
					g.drawLine(15, 75 + a*20, width-15,75 + a*20);
				}
				// The vertical rules always span 100 pixels, five rows of 20, whatever the table
				// length.
				g.drawLine(15,75, 15, 175);
				g.drawLine(width/2, 75, width/2, 175);
				g.drawLine(width-15, 75, width-15,175);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("Back",width-10,height-2,Graphics.RIGHT|Graphics.BOTTOM);
		}
		else if (state.equals("wannacompete"))
		{
			g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,128);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.drawString("Submit your score to", width/2, 60, Graphics.HCENTER|Graphics.TOP);
			g.drawString("compete with gamers", width/2, 75, Graphics.HCENTER|Graphics.TOP);
			g.drawString("all round the globe.", width/2, 90, Graphics.HCENTER|Graphics.TOP);
			g.drawString("(This feature will", width/2, 105, Graphics.HCENTER|Graphics.TOP);
			g.drawString("depend on carrier ",width/2,120, Graphics.HCENTER|Graphics.TOP);
			g.drawString("networks and handset", width/2, 135, Graphics.HCENTER|Graphics.TOP);
			g.drawString("compatibility.)", width/2, 150, Graphics.HCENTER|Graphics.TOP);
			g.setColor(0,0,0);
			// Yes and No sit over the soft keys: -6 opens GlobalScoreForm in this state, and -7
			// returns to the menu.
			g.drawString("Yes",10,height - 15,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("No",width-20,height - 15,Graphics.TOP|Graphics.LEFT);
		}
		else if (state.equals("about"))
		{
			g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			g.drawString("About",width/2,40,Graphics.HCENTER|Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			for(int a=0;a<aboutLines.length;++a)
			{
				g.drawString(""+aboutLines[a],width/2,65+a*15,Graphics.TOP|Graphics.HCENTER);
			}
			g.setColor(0,0,0);		
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			g.drawString("Back",width-10,height-5,Graphics.RIGHT|Graphics.BOTTOM);
		}
		else if(state.equals("HOF"))
		{
			g.drawImage(menuBackgroundImage,0,0,Graphics.TOP|Graphics.LEFT);
			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.drawString("Global Scorecard", width/2, 65, Graphics.TOP | Graphics.HCENTER);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("List of top 10 players", width/2, 100, Graphics.TOP | Graphics.HCENTER);
			g.drawString("and their score.",width/2, 115, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Downloading data may", width/2, 130, Graphics.TOP | Graphics.HCENTER);
			g.drawString("take some time.", width/2, 145, Graphics.TOP | Graphics.HCENTER);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Back", width - 10, height - 15, Graphics.RIGHT| Graphics.TOP);
			g.drawString("Continue", 10, height - 15, Graphics.LEFT| Graphics.TOP);
		}
	}

	/**
	 * Negative device codes for directions and soft keys, and the matching keypad digits, trigger
	 * the same actions. Most cases act only in the states they test; -7 switches to menu from any
	 * state and leaves selected unchanged.
	 */
	public void keyPressed(int keyCode)
	{
		switch(keyCode)
		{
			//Navigate up.
			case -1:
			case Canvas.KEY_NUM2:
				if(state.equals("menu"))
				{
					selected --;
					if(selected < 0)
					{
						selected = menuItems.length - 1;
					}
				}
				else if(state.equals("submenu"))
				{
					selected --;
					if(selected < 0)
					{
						selected = submenuItems.length - 1;
					}
				}
				else if(state.equals("objective"))
				{
					scrollDirection = 1;
				}
				else if(state.equals("instruction"))
				{
					scrollDirection = 1;
				}
				break;
			//Navigate down.
			case -2:
            case Canvas.KEY_NUM8:
				if(state.equals("menu"))
				{
					selected ++;
					if(selected > menuItems.length -1)
					{	
						selected = 0;
					}
				}
				else if(state.equals("submenu"))
				{
					selected ++;
					if(selected > submenuItems.length -1)
					{
						selected = 0;
					}
				}
				else if(state.equals("objective"))
				{
					scrollDirection = 2;
				}
				else if(state.equals("instruction"))
				{
					scrollDirection = 2;
				}
				break;
			//Navigate left.
			case -3:
			case Canvas.KEY_NUM4:
				break;
			//Navigate Right.
			case -4:
			case Canvas.KEY_NUM6:
				break;
			//Left soft key: Continue / Yes.
			case -6:
				if(state.equals("HOF"))
				{
					// A new screen object is built on every press, so nothing entered on an
					// earlier visit carries over.
					game.globalScoreScreen = new GlobalScoreScreen(game);
					game.display.setCurrent(game.globalScoreScreen);
				}
				else if(state.equals("wannacompete"))
				{
					game.globalScoreForm = new GlobalScoreForm(game);
					game.display.setCurrent(game.globalScoreForm);
				}
				break;
			//Navigate Back..
			case -7:
				state = "menu";
				break;
			//Perform Selected Action.
			case -5:
			case Canvas.KEY_NUM5:
				if(state.equals("intro"))
				{
					state = "menu";
				}
				else if(state.equals("menu"))
				{
					if(selected == 0)
					{
						// started is set before the gameOver check, so on returning, the menu's
						// first item reads Continue or Play Again.
						game.skiJumpCanvas.started = 1;
						
						// Reset only if the previous game is over.
						if(game.skiJumpCanvas.gameOver == 1)
						{
							// Setting up skiJumpCanvas parameters before launching the game.
							game.skiJumpCanvas.freshStart = true;
							game.skiJumpCanvas.runSpeed = 0;
							game.skiJumpCanvas.jumpDistance = 0;
							game.skiJumpCanvas.positionX = 176;
							game.skiJumpCanvas.positionY = 0;
							game.skiJumpCanvas.keyStep = 0;
							game.skiJumpCanvas.landingStep = 0;
							game.skiJumpCanvas.flightTime = 0;
							game.skiJumpCanvas.landingScore = 0;
							game.skiJumpCanvas.keyCount = 0;
							game.skiJumpCanvas.jumpCount = 0;
							game.skiJumpCanvas.resetGame();
							game.skiJumpCanvas.gameOver = 0;
						}
						game.display.setCurrent(game.skiJumpCanvas);
					}
					else if(selected == 1)
					{
						scrollOffset = 0;
						state = "instruction";
					}
					else if(selected == 2)
					{
						// The label's own text records the sound setting, so the label and soundOn
						// are switched together.
						if(menuItems[selected].equals("Sound(on)"))
						{
							menuItems[selected] = "Sound(off)";
							game.skiJumpCanvas.soundOn = false;
						}
						else if(menuItems[selected].equals("Sound(off)"))
						{
							menuItems[selected] = "Sound(on)";
							game.skiJumpCanvas.soundOn = true;
						}
						
					}
					else if(selected == 3)
					{
						state = "topscore";
					}
					else if(selected == 4)
					{
						state = "HOF";
					}
					else if(selected == 5)
					{
						state = "about";
					}
					else if(selected == 6)
					{
						quitGame();
					}
				}
				else if(state.equals("submenu"))
				{
					if(selected == 0)
					{
						game.display.setCurrent(game.skiJumpCanvas);
					}
					else if(selected == 1)
					{
						// New Game here resets only through resetGame and gameOver, without
						// zeroing the fields that the main menu's start path clears.
						game.skiJumpCanvas.resetGame();
						game.skiJumpCanvas.gameOver = 0;
						game.display.setCurrent(game.skiJumpCanvas);
					}
					else if(selected == 2)
					{
						state = "menu";
						selected = 0;
					}
					else if(selected == 3)
					{
						quitGame();
					}
				}
				break;
		}
	}
	
	/**
	 * Releasing either scroll key stops scrolling; other keys are ignored on release.
	 */
	public void keyReleased(int keyCode)
	{
		switch(keyCode)
		{
			case -1:
            case Canvas.KEY_NUM2:
				if(state.equals("objective"))
				{
					scrollDirection = 0;
				}
				else if(state.equals("instruction"))
				{
					scrollDirection = 0;
				}
				break;
			case -2:
            case Canvas.KEY_NUM8:
				if(state.equals("objective"))
				{
					scrollDirection = 0;
				}
				else if(state.equals("instruction"))
				{
					scrollDirection = 0;
				}
				break;
		}
	}
	
	/**
	 * Both Quit entries, menu index 6 and submenu index 3, come here and end the application
	 * through game.notifyDestroyed.
	 */
	final void quitGame()
	{
		game.notifyDestroyed();
	}
}

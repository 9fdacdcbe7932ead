/*
 * Stand-in for the handset maker's UI API (FullCanvas), which no registry serves: a MIDP 2.0
 * canvas in full-screen mode, so the soft keys reach keyPressed as -6 and -7. Only what the game
 * calls is here.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
	protected FullCanvas()
	{
		setFullScreenMode(true);
	}
}

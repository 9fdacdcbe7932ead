/*
 * Stand-in for the handset maker's UI API (DirectGraphics), which no registry serves: drawing
 * with an image manipulation. Only what the game calls is here.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	/** Draws the image mirrored left to right. */
	int FLIP_HORIZONTAL = 1;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the menu labels, the flight's digit cards and the replay menu. defaultFont keeps the
 * caller's colour, normalStyle draws in black, and highlightStyle draws white on a red box, so the
 * cards already hit stand out from the ones still to press.
 */
final class TextRenderer
{
	final static int defaultFont = 0;
	final static int normalStyle = 1;
	final static int highlightStyle = 2;
	static Font fonts[];

	// Called once from SkiJumpCanvas's constructor, before anything is drawn.
	static void load()
	{
		Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		Font medium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		fonts = new Font[] {small, medium, medium};
	}

	/**
	 * Draws text at x, y by the anchor, as Graphics.drawString does. flags is 0 at every caller:
	 * no flag is defined. The caller's colour and font are kept.
	 */
	static void drawText(Graphics g, String text, int x, int y, int anchor, int flags, int style)
	{
		int color = g.getColor();
		Font font = g.getFont();
		g.setFont(fonts[style]);
		if(style == normalStyle)
		{
			g.setColor(0,0,0);
		}
		else if(style == highlightStyle)
		{
			int w = fonts[style].stringWidth(text);
			int h = fonts[style].getHeight();
			int left = (anchor & Graphics.HCENTER) != 0 ? x - w/2 : (anchor & Graphics.RIGHT) != 0 ? x - w : x;
			int top = (anchor & Graphics.BOTTOM) != 0 ? y - h : y;
			g.setColor(255,0,0);
			g.fillRect(left - 2, top, w + 4, h);
			g.setColor(255,255,255);
		}
		g.drawString(text, x, y, anchor);
		g.setColor(color);
		g.setFont(font);
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/**
 * Global scores against the stand-in score server on this machine: the proxy setting sends the
 * game's fixed host to it, as the README's start command does.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GlobalScoreTest extends MidletDriver
{
	static HttpServer server;

	@BeforeClass
	public static void serverAndMenu() throws Exception
	{
		server = ScoreServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		toMenu();
	}

	@Test
	public void a_submitScoreNeedsNickAndCountryThenSends() throws Exception
	{
		choose(0);
		press(SELECT);
		jump(99, 40, 10);
		toGlobalScoreForm();
		game.globalScoreForm.nickField.setString("Ann Lee");
		access.commandAction(game.globalScoreForm.okCommand, game.globalScoreForm);
		waitFor(() -> game.display.getCurrent() instanceof Alert);
		assertEquals("nothing sent", "", topTen());

		waitFor(() -> game.display.getCurrent() == game.globalScoreForm);
		game.globalScoreForm.countryField.setString("Norway");
		game.globalScoreForm.emailField.setString("ann@example.org");
		access.commandAction(game.globalScoreForm.okCommand, game.globalScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("menu", game.menuCanvas.state);
		assertEquals("1. Ann_Lee  200\n", topTen());
	}

	@Test
	public void b_globalScoreShowsTheTopTenInOrderAndBackReturns() throws Exception
	{
		choose(0);
		jump(99, 40, 3);
		toGlobalScoreForm();
		// '&' and letters past ASCII are sent percent-encoded and arrive as typed.
		game.globalScoreForm.nickField.setString("Bob&Zo\u00eb");
		game.globalScoreForm.countryField.setString("Chile");
		access.commandAction(game.globalScoreForm.okCommand, game.globalScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);

		choose(4);
		assertEquals("HOF", game.menuCanvas.state);
		press(LEFT_SOFT);
		waitFor(() -> game.display.getCurrent() == game.globalScoreScreen);
		waitFor(() -> text(game.globalScoreScreen).startsWith("1."));
		assertEquals("1. Ann_Lee  200\n2. Bob&Zo\u00eb  140\n", text(game.globalScoreScreen));
		access.commandAction(game.globalScoreScreen.backCommand, game.globalScoreScreen);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("menu", game.menuCanvas.state);
	}

	@Test
	public void c_noOnWannaCompeteAndBackOnHofReturnToMenu() throws Exception
	{
		choose(0);
		jump(0, 0, 0);
		toWannaCompete();
		press(RIGHT_SOFT);
		assertEquals("menu", game.menuCanvas.state);
		choose(4);
		press(RIGHT_SOFT);
		assertEquals("menu", game.menuCanvas.state);
	}

	@Test
	public void d_cancelReturnsAndAServerDownOrAnErrorAnswerShowsConnectionFailed() throws Exception
	{
		choose(0);
		jump(0, 0, 0);
		toGlobalScoreForm();
		access.commandAction(game.globalScoreForm.cancelCommand, game.globalScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		assertEquals("menu", game.menuCanvas.state);

		// The stand-in down: the proxy setting points at a port where nothing listens.
		try(java.net.ServerSocket closed = new java.net.ServerSocket(0))
		{
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		submitAndSeeConnectionFailed();
		access.commandAction(game.globalScoreForm.cancelCommand, game.globalScoreForm);
		waitFor(() -> game.display.getCurrent() == game.menuCanvas);

		choose(4);
		press(LEFT_SOFT);
		waitFor(() -> game.display.getCurrent() == game.globalScoreScreen);
		waitFor(() -> text(game.globalScoreScreen).equals("Connection Failed\n"));
		access.commandAction(game.globalScoreScreen.backCommand, game.globalScoreScreen);

		// The server up but answering an error: the score was not taken, and the form says so.
		HttpServer failing = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> { exchange.sendResponseHeaders(500, -1); exchange.close(); });
		failing.start();
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		submitAndSeeConnectionFailed();
		failing.stop(0);
	}

	/** Submits the jump just played and goes on past the Top Score form, if one opens. */
	static void toWannaCompete() throws Exception
	{
		submit();
		waitFor(() -> game.display.getCurrent() != game.skiJumpCanvas);
		if(game.display.getCurrent() == game.topScoreForm)
		{
			access.commandAction(game.topScoreForm.cancelCommand, game.topScoreForm);
			waitFor(() -> game.display.getCurrent() == game.menuCanvas);
		}
		assertEquals("wannacompete", game.menuCanvas.state);
	}

	/** Yes on the "wannacompete" prompt of the jump just played opens GlobalScoreForm. */
	static void toGlobalScoreForm() throws Exception
	{
		toWannaCompete();
		press(LEFT_SOFT);
		waitFor(() -> game.display.getCurrent() == game.globalScoreForm);
	}

	/** Plays a jump, fills GlobalScoreForm and presses OK: the form ends on "Connection Failed". */
	static void submitAndSeeConnectionFailed() throws Exception
	{
		choose(0);
		jump(0, 0, 0);
		toGlobalScoreForm();
		game.globalScoreForm.nickField.setString("Cy");
		game.globalScoreForm.countryField.setString("Peru");
		access.commandAction(game.globalScoreForm.okCommand, game.globalScoreForm);
		waitFor(() -> text(game.globalScoreForm).equals("Connection Failed\n"));
	}

	static String text(javax.microedition.lcdui.Form form)
	{
		return form.size() == 1 && form.get(0) instanceof StringItem ? ((StringItem) form.get(0)).getText() : "";
	}

	/** The stand-in's top ten, asked directly. */
	static String topTen() throws Exception
	{
		URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/backend/topscores.asp?game=NordicSkiJumping_N60");
		try(InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream(); Scanner all = new Scanner(in, "UTF-8"))
		{
			return all.useDelimiter("\\A").hasNext() ? all.next() : "";
		}
	}
}

/*
 * Stand-in for the game's score server, which can't be had here. GlobalScoreForm submits to it and
 * GlobalScoreScreen downloads the top ten from it. It keeps the entries in memory while it runs.
 * The game's URLs name a fixed host: start the emulator with http.proxyHost=127.0.0.1 and
 * http.proxyPort set to this server's port, and the absolute URLs come here.
 *
 *   java -cp target/skijump-stubs.jar ScoreServer [port]     (port 8081 when none is given)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScoreServer implements HttpHandler
{
	// One entry a submission: game key, nick and score.
	final List<String[]> entries = new ArrayList<String[]>();

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ScoreServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("score server on 127.0.0.1:" + server.getAddress().getPort());
	}

	// Query parameters, each split at its first '='. A value is decoded by the caller.
	static Map<String, String> parameters(String query)
	{
		Map<String, String> map = new HashMap<String, String>();
		for(String pair : (query == null ? "" : query).split("&"))
		{
			int equals = pair.indexOf('=');
			if(equals > 0)
			{
				map.put(pair.substring(0, equals), pair.substring(equals + 1));
			}
		}
		return map;
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
		String game = query.containsKey("game") ? query.get("game") : "";
		String answer;
		int status = 200;
		synchronized(entries)
		{
			if(path.endsWith("/scoresubmission.asp") && query.containsKey("nick") && query.containsKey("score"))
			{
				// The form sends game=<game key>&nick=<nick>&score=..&series=..&email=..&country=..
				entries.add(new String[] {game, URLDecoder.decode(query.get("nick"), "UTF-8"),
						String.valueOf(Integer.parseInt(query.get("score")))});
				answer = "OK\n";
			}
			else if(path.endsWith("/topscores.asp"))
			{
				List<String[]> list = new ArrayList<String[]>();
				for(String[] entry : entries)
				{
					if(entry[0].equals(game))
					{
						list.add(entry);
					}
				}
				// Highest score first; an equal score keeps the order of submission.
				list.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
				StringBuilder text = new StringBuilder();
				for(int rank = 1; rank <= Math.min(10, list.size()); rank++)
				{
					text.append(rank).append(". ").append(list.get(rank - 1)[1]).append("  ").append(list.get(rank - 1)[2]).append('\n');
				}
				answer = text.toString();
			}
			else
			{
				status = 404;
				answer = "not found\n";
			}
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

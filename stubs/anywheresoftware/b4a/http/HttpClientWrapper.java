// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.http;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import anywheresoftware.b4a.BA;

/**
 * Sends requests on a background thread and raises on the main thread
 * eventName + "_responsesuccess"(response, taskId) for a 2xx reply, else
 * eventName + "_responseerror"(reason, statusCode, taskId).
 */
public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Starts the request and returns true; its events follow. */
	public boolean Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		new Thread(new Runnable() {
			public void run() {
				send(ba, request, taskId);
			}
		}, "HttpClient " + taskId).start();
		return true;
	}

	private void send(final BA ba, HttpUriRequestWrapper request, final int taskId) {
		String reason;
		int status = -1;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
			try {
				connection.setConnectTimeout(request.timeout);
				connection.setReadTimeout(request.timeout);
				status = connection.getResponseCode();
				reason = connection.getResponseMessage();
				if (status >= 200 && status < 300) {
					InputStream in = connection.getInputStream();
					try {
						raise(ba, eventName + "_responsesuccess", new HttpResponeWrapper(in.readAllBytes()), taskId);
					} finally {
						in.close();
					}
					return;
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			reason = String.valueOf(e.getMessage());
		}
		raise(ba, eventName + "_responseerror", reason, status, taskId);
	}

	private static void raise(final BA ba, final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(null, event, params);
			}
		});
	}

	public static class HttpUriRequestWrapper {
		String url;
		int timeout = 30000;

		public void InitializeGet(String url) {
			this.url = url;
		}

		/** Gives up connecting, and reading, after this many ms. */
		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	}

	public static class HttpResponeWrapper {
		private final byte[] body;

		HttpResponeWrapper(byte[] body) {
			this.body = body;
		}

		/** The body decoded in the charset ("UTF8" names UTF-8). */
		public String GetString(String charset) {
			return new String(body, Charset.forName(charset));
		}
	}
}

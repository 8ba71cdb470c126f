/*
 * Reports an exception to a remote GraphQL log endpoint. logError takes the top stack frame's line
 * and file, the message, the cause's message and the full trace, and escapes each into a quoted
 * argument of a log mutation. It URL-encodes the mutation into the query string of a GET request
 * and adds that request to a Volley queue with a bearer token from AppPreferences.
 * LogResponseListener only writes the reply to the debug log, and LogErrorListener drops failures.
 * The other public methods are aliases that pass straight to logError.
 */
package app.core3;

import android.content.Context;

import app.base.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ErrorLogger {

	public final AppPreferences prefs;
    public final Context context;

    public final void logError(Exception exception, String userId, String moduleName, String functionName) throws UnsupportedEncodingException {
		int lineNumber;
		String fileName;
		String errorMessage;
		String errorCode;
		String stackTrace;
		try {
			// An exception with an empty stack trace fails here with
			// ArrayIndexOutOfBoundsException, which the catch below rethrows to the caller.
			lineNumber = exception.getStackTrace()[0].getLineNumber();
			fileName = exception.getStackTrace()[0].getFileName();
			// String.valueOf turns a null message into the text "null". errorCode is empty when
			// there is no cause, and a cause with no message also ends up as "null" in the query.
			errorMessage = String.valueOf(exception.getMessage());
			errorCode = exception.getCause() != null ? exception.getCause().getMessage() : "";
			stackTrace = Arrays.toString(exception.getStackTrace());

			StringBuilder sb = new StringBuilder();
			sb.append("mutation { log( user_id: ");
			// The user id goes in unquoted, so it is sent as a bare GraphQL literal, such as a
			// number.
			sb.append(userId);
			sb.append(" module: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(moduleName));
			sb.append('\"');
			sb.append(" function: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(functionName));
			sb.append('\"');
			sb.append(" line: ");
			sb.append(lineNumber);
			sb.append(" file: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(fileName));
			sb.append('\"');
			sb.append(" code: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(errorCode));
			sb.append('\"');
			sb.append(" message: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(errorMessage));
			sb.append('\"');
			sb.append(" trace: ");
			sb.append('\"');
			sb.append(escapeGraphqlString(stackTrace));
			sb.append('\"');
			sb.append(" device: ");
			sb.append('\"');
			sb.append("Android Consumer");
			sb.append('\"');
			sb.append(" ) { status message } }");

			// Encoding turns spaces into "+" and quotes into %22, so the whole mutation travels as
			// one query parameter.
			String queryUrl = "https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode(sb.toString(), "UTF-8");
			BaseActivity.logDebug("queryURL___", queryUrl);
			final Response.Listener successListener = new LogResponseListener();
			final Response.ErrorListener errorListener = new LogErrorListener();


			StringRequest req = new StringRequest(Request.Method.GET, queryUrl, successListener, errorListener) {
				@Override
				public final Map<String, String> getHeaders() {
					HashMap<String, String> headers = new HashMap<>();
					headers.put("Authorization", "Bearer " + ErrorLogger.this.prefs.getAccessToken());
					return headers;
				}
			};
			RequestQueueFactory.newRequestQueue(this.context).add(req);

		} catch (Throwable th) {
			// Throwing the result tells the compiler the method ends here; the original throwable,
			// checked or not, reaches the caller unchanged.
			throw rethrowUnchecked(th);
		}
	}

	public ErrorLogger(Context context, AppPreferences appPreferences) {
		this.prefs = appPreferences;
		this.context = context;
	}

	public final void report(Exception e, String userId, String moduleName, String functionName) throws UnsupportedEncodingException { logError(e, userId, moduleName, functionName); }

	public final void reportError(Exception e, String userId, String moduleName, String functionName) throws UnsupportedEncodingException { logError(e, userId, moduleName, functionName); }

	public final void logException(Exception e, String userId, String moduleName, String functionName) throws UnsupportedEncodingException { logError(e, userId, moduleName, functionName); }

	public final void log(Exception e, String userId, String moduleName, String functionName) throws UnsupportedEncodingException { logError(e, userId, moduleName, functionName); }

	public final void logNetworkError(Exception e, String userId, String moduleName, String functionName) throws UnsupportedEncodingException { logError(e, userId, moduleName, functionName); }

	/** Escapes a value for use inside a quoted GraphQL string. */
	private static String escapeGraphqlString(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	/** Rethrows any throwable, checked ones included, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

package ads.tasks;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.server.HttpFunctions;
import com.ironsource.mediationsdk.server.ServerURL;

import org.json.JSONObject;

/**
 * Runnable that requests the built URL and checks that the response parses as JSON; failures are
 * caught and not rethrown.
 */
public final class UrlRequestTask implements Runnable {
    public final String url;
    public final boolean hit;
    public final int serverType;

    /**
     * Creates a new task to request the given URL.
     *
     * <h2>Parameters</h2>
     * <ul>
     *   <li>{@code serverType} - Passed on when building the request URL</li>
     *   <li>{@code url} - The base URL</li>
     *   <li>{@code hit} - Passed on when building the request URL</li>
     * </ul>
     */
    public UrlRequestTask(final int serverType, final String url, final boolean hit) {
        this.url = url;
        this.hit = hit;
        this.serverType = serverType;
    }

    @Override
    public void run() {
        final String reqUrl = this.url;
        final boolean hitDebug = this.hit;
        final int serverType = this.serverType;
        try {
            // getRequestURL receives the url, the flag and serverType in that order.
            final String strFromURL = HttpFunctions.getStringFromURL(ServerURL.getRequestURL(reqUrl, hitDebug, serverType));
            // parsed only to check that the response is valid JSON
            new JSONObject(strFromURL);
            IronSourceLoggerManager.getLogger();
            final String message = "callRequestURL(reqUrl:" + reqUrl + ", hit:" + hitDebug + ")";
        } catch (final Throwable e) {
            String tString = "callRequestURL(reqUrl:" + (null == reqUrl ? "null" : reqUrl);
            tString += ", hit:" + hitDebug;
            tString += ")";
            IronSourceLoggerManager.getLogger();
            tString += ", e:" + Log.getStackTraceString(e);
        }
    }
}

/*
 * Mutable holder with the same four public fields as CommandParams, unset until assigned.
 */
package app.controller.async;

import org.json.JSONObject;

public final class ResponseParams {

	public JSONObject args;
	public String commandName;
	public String sessionId;
	public String requestId;
}

/*
 * Executes file commands that arrive as JSON. Each request is wrapped in q8_2, and its filePath
 * and fileName are resolved into a q6_2 under cacheDir. That file goes through ensurePathSafety
 * before the command name selects a p4_2 operation. saveFile replies later through
 * FileResultCallback; the other known commands reply at once through r8_2.b with a result field
 * added to request.e(). Any exception becomes an errMsg reply through r8_2.a, and an unrecognised
 * command gets no reply.
 */
package app.controller.async;

import com.ironsource.p4_2;
import com.ironsource.q6_2;
import com.ironsource.q8_2;
import com.ironsource.r8_2;
import com.ironsource.sdk.controller.t;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import org.json.JSONObject;

public final class FileCommandHandler {

	public final String cacheDir;
	public final p4_2 fileManager;

	public FileCommandHandler(String cacheDir, p4_2 fileManager) {
		this.cacheDir = cacheDir;
		this.fileManager = fileManager;
	}

	/**
	 * Adds payload under result to the JSON from request.e() and returns it. If that throws, an
	 * empty JSONObject is returned so callers always have an object to send.
	 */
	public static JSONObject wrapResult(q8_2 request, JSONObject payload) {
		try {
			return request.e().put("result", payload);
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	public final void processCommand(JSONObject rawRequest, t.u_2.e0_2 listener) {
		q8_2 request = new q8_2(rawRequest);
		r8_2 callback = new r8_2(listener);

		try {
			String cmd = request.b();
			JSONObject params = request.c();
			// Both keys must exist; the thrown message becomes the errMsg of the error reply built
			// in the catch below.
			if (!params.has("filePath") || !params.has("fileName")) {
				throw new Exception("Missing params for file");
			}

			String relativePath = params.getString("filePath");
			String fileName = params.getString("fileName");
			String absoluteDir = IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheDir, relativePath);

			q6_2 file = new q6_2(absoluteDir, fileName);
			// Runs before the command switch, so every command, even an unknown one, is checked;
			// an exception thrown here ends in the error reply.
			IronSourceStorageUtils.ensurePathSafety(file, cacheDir);

			int opCode;
			// Maps the command name to an opcode, for example deleteFolder gives 2 and any other
			// name gives -1. A null name makes the switch throw NullPointerException, which the
			// catch turns into an error reply.
			switch (cmd) {
				case "saveFile":
					opCode = 0;
					break;
				case "deleteFile":
					opCode = 1;
					break;
				case "deleteFolder":
					opCode = 2;
					break;
				case "getFiles":
					opCode = 3;
					break;
				case "getTotalSizeOfFiles":
					opCode = 4;
					break;
				case "updateAttributesOfFile":
					opCode = 5;
					break;
				default:
					opCode = -1;
					break;
			}

			// saveFile returns early because its outcome is delivered later through
			// FileResultCallback, so no reply is sent from here.
			if (opCode == 0) {
				String url = params.optString("fileUrl");
				// optInt yields 0 for a missing timeout key.
				int connTimeout = params.optInt("connectionTimeout");
				int readTimeout = params.optInt("readTimeout");
				FileResultCallback resultCb = new FileResultCallback(this, callback, request);
				fileManager.a(file, url, connTimeout, readTimeout, resultCb);
				return;
			}

			JSONObject resultData;
			JSONObject outputPayload;
			switch (opCode) {
				case 1:
					fileManager.a(file);
					outputPayload = wrapResult(request, file.a());
					break;
				case 2:
					fileManager.b(file);
					outputPayload = wrapResult(request, file.a());
					break;
				case 3:
					resultData = fileManager.c(file);
					outputPayload = wrapResult(request, resultData);
					break;
				case 4:
					long size = fileManager.d(file);
					// The size is a long, so it is put directly rather than through wrapResult,
					// which takes a JSONObject.
					try {
						outputPayload = request.e().put("result", size);
					} catch (Exception e) {
						e.printStackTrace();
						outputPayload = new JSONObject();
					}
					break;
				case 5:
					fileManager.a(file, params.optJSONObject("attributesToUpdate"));
					outputPayload = wrapResult(request, file.a());
					break;
				default:
					// Unknown commands get no reply.
					return;
			}
			// Success reply for opcodes 1 to 5.
			callback.b(request, outputPayload);
		} catch (Exception e) {
			// The message may be null; JSONObject.put with a null value removes the key instead of
			// adding errMsg.
			String errorMessage = e.getMessage();
			JSONObject errorPayload;
			try {
				errorPayload = request.e().put("errMsg", errorMessage);
			} catch (Exception ex) {
				ex.printStackTrace();
				errorPayload = new JSONObject();
			}
			callback.a(request, errorPayload);
		}
	}
}

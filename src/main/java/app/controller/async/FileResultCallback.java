/*
 * Completion callback for the asynchronous saveFile command. On success it sends the file's a()
 * JSON, wrapped as result, through r8_2.b. On failure it sends the i6_2's b() string as errMsg
 * through r8_2.a. Both methods catch and print exceptions so none propagate to whoever invokes the
 * callback.
 */
package app.controller.async;

import com.ironsource.fa_2;
import com.ironsource.i6_2;
import com.ironsource.q6_2;
import com.ironsource.q8_2;
import com.ironsource.r8_2;

import org.json.JSONObject;

public final class FileResultCallback implements fa_2 {

	public final FileCommandHandler handler;
	public final r8_2 callback;
	public final q8_2 request;

	public FileResultCallback(FileCommandHandler handler, r8_2 callback, q8_2 request) {
		this.handler = handler;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void a(q6_2 f) {
		try {
			callback.b(request, FileCommandHandler.wrapResult(request, f.a()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(q6_2 f, i6_2 e) {
		try {
			String errorMessage = e.b();
			JSONObject errorPayload;
			try {
				errorPayload = request.e().put("errMsg", errorMessage);
			} catch (Exception ex) {
				ex.printStackTrace();
				errorPayload = new JSONObject();
			}
			callback.a(request, errorPayload);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

package app.controller.async;

import android.webkit.JavascriptInterface;

import messaging.TokenHolder;

/**
 * JavaScript bridge that returns the messaging token once per bridge instance.
 */
public final class TokenBridge {

	public boolean tokenRequested;
	public TokenHolder controller;

	// Hands out the token only on the first call.
	@JavascriptInterface
	public String getTokenForMessaging() {
		// Every call after the first returns an empty string.
		if (this.tokenRequested) {
			return "";
		} else {
			this.tokenRequested = true;
			return this.controller.token;
		}
	}

}

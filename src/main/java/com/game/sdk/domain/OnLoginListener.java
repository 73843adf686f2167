/*
 * Game callback that showLogin hands to LoginActivity for the login outcome.
 */
package com.game.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallback);

	void loginError(LoginErrorMsg errorMsg);
}

/*
 * Game callback for role reports, which submitRole answers on the main thread.
 */
package com.game.sdk.domain;

public interface onRoleListener {
	void onSuccess(RolecallBack roleResult);

	void onError(RolecallBack roleResult);
}

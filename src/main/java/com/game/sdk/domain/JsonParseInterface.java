/*
 * Contract for types that build and parse their own JSON.
 */
package com.game.sdk.domain;

import org.json.JSONObject;

public interface JsonParseInterface {
	String getShotName();

	JSONObject buildJson();

	void parseJson(JSONObject json);
}

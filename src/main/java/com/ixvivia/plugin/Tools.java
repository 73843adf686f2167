package com.ixvivia.plugin;

import java.util.HashMap;

import org.json.JSONObject;

public class Tools {
	/**
	 * The event map as the JSON string handed to Lua, e.g. {"type":1,"code":100}.
	 */
	public static String MapToJsonString(HashMap<String, Object> event)
	{
		return new JSONObject(event).toString();
	}
}

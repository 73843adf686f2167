/*
 * Serializable record of a code, title and time range, all text, with a toString that lists every
 * field.
 */
package com.game.sdk.domain;

import java.io.Serializable;

public class LogList implements Serializable {
	private static final long serialVersionUID = 1L;

	public String code;
	public String title;
	public String starttime;
	public String endtime;

	@Override
	public String toString() {
		return "LogList{code=" + code + ", title=" + title + ", starttime=" + starttime + ", endtime=" + endtime + "}";
	}
}

/*
 * Serializable record of one gift entry, with every field kept as a string. toString leaves out
 * content and method, so log lines show ids, dates, counts and codes but not the gift text.
 */
package com.game.sdk.domain;

import java.io.Serializable;

public class GiftInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String title;
	public String gameid;
	public String content;
	public String method;
	public String starttime;
	public String endtime;
	public String total;
	public String remainGif;
	public String showCode;
	public String activationCode;

	@Override
	public String toString() {
		return "GiftInfo{id=" + id + ", title=" + title + ", gameid=" + gameid + ", starttime=" + starttime
				+ ", endtime=" + endtime + ", total=" + total + ", remainGif=" + remainGif + ", showCode=" + showCode
				+ ", activationCode=" + activationCode + "}";
	}
}

/*
 * Serializable notice record. Only read has a getter, and a value of "1" marks the notice as read.
 */
package com.game.sdk.domain;

import java.io.Serializable;

public class Proclamation implements Serializable {
	private static final long serialVersionUID = 1L;

	public String proid;
	public String title;
	public String popup;
	public String content;
	public String createtime;
	public String type;
	public String read; // "1" 已读

	public String getRead() {
		return read;
	}
}

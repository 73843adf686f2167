/*
 * Serializable record of one order, with amount, status and time kept as strings.
 */
package com.game.sdk.domain;

import java.io.Serializable;

public class Order implements Serializable {
	private static final long serialVersionUID = 1L;

	public String game;
	public String orderid;
	public String amount;
	public String status;
	public String create_time;
	public String paytype;
}

/*
 * Callback for an HTTP exchange: outcome, reader over the reply, message.
 */
package com.belsanex.cn.ganga.base;

public interface IHttpListener {
	void response(boolean success, DataReader result, String message);
}

/*
 * Callback for a request: a success flag, a reader over the reply body, and a message.
 */
package com.belsanex.cn.ganga.base;

public interface IHttpListener {
	void response(boolean success, IPR result, String message);
}

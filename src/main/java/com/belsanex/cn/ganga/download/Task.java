/*
 * Something that can be started; HttpExecutor.submit returns one.
 */
package com.belsanex.cn.ganga.download;

public interface Task {
	void start();
}

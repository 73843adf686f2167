// Stand-in for the Umeng push SDK (com.umeng.message.local): a local notification due at a
// "yyyy-MM-dd HH:mm:ss" time.
package com.umeng.message.local;

/**
 * Only stores the due time, title, content and builder it is given; no setter checks its value.
 */
public class UmengLocalNotification {
	private String dateTime;
	private String title;
	private String content;
	private UmengNotificationBuilder builder = new UmengNotificationBuilder();

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public UmengNotificationBuilder getNotificationBuilder() {
		return builder;
	}

	public void setNotificationBuilder(UmengNotificationBuilder builder) {
		this.builder = builder;
	}
}

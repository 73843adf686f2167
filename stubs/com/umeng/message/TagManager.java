// Stand-in for the Umeng push SDK (com.umeng.message): the device's tags, kept here instead of on
// the push server.
package com.umeng.message;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class TagManager {
	public final LinkedHashSet<String> tags = new LinkedHashSet<String>();

	public static class Result {
		public final String status;
		public final int remain;

		Result(String status, int remain) {
			this.status = status;
			this.remain = remain;
		}

		@Override
		public String toString() {
			return "status:" + status + " remain:" + remain;
		}
	}

	public synchronized Result add(String... add) {
		tags.addAll(Arrays.asList(add));
		return new Result("ok", tags.size());
	}

	public synchronized Result delete(String... del) {
		tags.removeAll(Arrays.asList(del));
		return new Result("ok", tags.size());
	}
}

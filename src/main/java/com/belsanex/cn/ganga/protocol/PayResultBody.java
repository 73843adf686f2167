package com.belsanex.cn.ganga.protocol;

/** The raw body of one command of a reply. */
public final class PayResultBody {
	public Result result;

	public static final class Result {
		private final byte[] data;

		Result(byte[] data) {
			this.data = data;
		}

		public byte[] getData() {
			return data;
		}
	}
}

/*
 * Assembles a message from its parts in the order they were added; ProtocolCodec.parse splits the
 * same layout back into parts.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

import java.util.ArrayList;
import java.util.List;

/** A protocol message: parts written as command id, body length, body (big-endian ints). */
public final class OrderRequest {
	private final List<ProtocolField> fields = new ArrayList<ProtocolField>();

	public void add(ProtocolField field) {
		fields.add(field);
	}

	public byte[] toByteArray() {
		DataWriter out = new DataWriter();
		for (ProtocolField field : fields) {
			// Each body is written into its own DataWriter first, so its length is known for the
			// header. A DeviceField with "A" and "9" goes out as 5, 6, then 00 01 41 00 01 39.
			DataWriter body = new DataWriter();
			field.write(body);
			out.writeInt(field.id);
			out.writeInt(body.size());
			byte[] bytes = body.toByteArray();
			out.write(bytes, 0, bytes.length);
		}
		return out.toByteArray();
	}
}

package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

/** The product map of an order: count, then the records the caller wrote to getWriter(). */
public final class ProductList extends ProtocolField {
	public static final int ID = 2;
	public int count;
	private final DataWriter writer = new DataWriter();

	public ProductList() {
		super(ID);
	}

	public DataWriter getWriter() {
		return writer;
	}

	@Override
	public void write(DataWriter out) {
		out.writeInt(count);
		byte[] records = writer.toByteArray();
		out.write(records, 0, records.length);
	}
}

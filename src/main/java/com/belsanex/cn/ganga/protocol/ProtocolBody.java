package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.DataReader;

import java.io.IOException;

/** Reads the body of one command of a reply. */
public interface ProtocolBody {
	Object read(DataReader body) throws IOException;
}

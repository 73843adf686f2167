package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.IPR;

import java.io.IOException;

/** Reads the body of one command of a reply. */
public interface ProtocolBody {
	Object read(IPR body) throws IOException;
}

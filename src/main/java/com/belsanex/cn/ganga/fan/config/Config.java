/*
 * Loads, once per process, the game settings from a bundled resource: reads all of its bytes,
 * passes them through IBH.decodeXorVB1 with 7, checks a leading integer, then reads serverFlag and
 * gameId. The instance is cached even when loading fails, so later calls return the same object
 * with both fields still 0. It also holds the static RoleData that ExtendImpl writes and
 * ActivityStubImpl.onDestroy reads.
 */
package com.belsanex.cn.ganga.fan.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.DataReader;
import com.belsanex.cn.ganga.base.IR;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Config {
	public int gameId;
	public int serverFlag;
	private static Config instance = null;
	private static RoleData roleData = null;
	
	public static void setRoleData(RoleData data) {
		roleData = data;
	}
	
	public static RoleData getRoleData() {
		return roleData;
	}

	public static Config load() {
		if(instance == null) {
			instance = new Config();
			try{
				ByteArrayOutputStream raw = readResource();
				byte[] dataArray = raw.toByteArray();
				dataArray = IBH.decodeXorVB1(dataArray, 7);
				DataReader input = new DataReader(dataArray);
				// magic number at the start of the configuration data
				int sign = input.readI32();
				// A mismatch jumps to the catch before either field is read, so both stay 0.
				if(-1995896575 != sign) {
					throw new Exception();
				}
				instance.serverFlag = input.readI32();
				instance.gameId = input.readI32();
			}catch (Throwable err) {
				new Exception("don't find the necessary configuration file").printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * Reads the resource in 1024-byte chunks until read returns -1. It returns null when anything
	 * fails, including a missing resource whose null stream fails at the first read, and closes
	 * the stream in every case.
	 */
	private static ByteArrayOutputStream readResource() {
		InputStream in = null;
		try{
			in = Config.class.getResourceAsStream(IR.Base() + new String(ConfigNames.RESOURCE_NAME));
			ByteArrayOutputStream res = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			while(true) {
				int count = in.read(buf, 0, buf.length);
				if(count < 0) {
					break;
				}
				res.write(buf, 0, count);
			}
			return res;
		}catch (Throwable err) {
		}finally{
			if(null != in) {
				try {
					in.close();
				} catch (Throwable t) {}
			}
		}
		return null;
	}
}

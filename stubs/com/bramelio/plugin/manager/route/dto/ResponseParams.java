// Stand-in for the pay plug-in's result object (outside code): "00" paid, "01" error, "02" cancelled.
package com.bramelio.plugin.manager.route.dto;

public class ResponseParams {
	public String respCode;
	public String errorCode;
	public String respMsg;
}

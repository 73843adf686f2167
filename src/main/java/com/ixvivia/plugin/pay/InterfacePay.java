package com.ixvivia.plugin.pay;

import java.util.HashMap;

/**
 * What ProxyPay forwards to the pay plugin.
 */
public interface InterfacePay {
	boolean Pay(HashMap<String, String> info);
}

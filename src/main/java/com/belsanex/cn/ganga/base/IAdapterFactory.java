package com.belsanex.cn.ganga.base;

/**
 * Makes the parts of a channel's implementation.
 */
public interface IAdapterFactory {
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}

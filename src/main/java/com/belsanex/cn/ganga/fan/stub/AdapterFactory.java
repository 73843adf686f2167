/*
 * Creates each adapter on the first call to its accessor and returns that same object afterwards.
 * The cache belongs to the factory instance and has no locking, so two factories give out separate
 * adapters, although ActivityStubImpl and UserManagerImpl keep their shared state in static
 * fields.
 */
package com.belsanex.cn.ganga.fan.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory{
	private PaymentHolder chargerImpl;
	private ActivityStubImpl activityStubImpl;
	private ExiterImpl exiterImpl;
	private UserManagerImpl userManagerImpl;
	private ExtendImpl extend;

	@Override
	public ICharger charger() {
		if(null == chargerImpl) {
			chargerImpl = new PaymentHolder();
		}
		return chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {
		if(null == activityStubImpl) {
			activityStubImpl = new ActivityStubImpl();
		}
		return activityStubImpl;
	}

	@Override
	public IExiter exiter() {
		if(null == exiterImpl) {
			exiterImpl = new ExiterImpl();
		}
		return exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if(null == userManagerImpl) {
			userManagerImpl = new UserManagerImpl();
		}
		return userManagerImpl;
	}

	@Override
	public IExtend extend() {
		if(null == extend) {
			extend = new ExtendImpl();
		}
		return extend;
	}
}

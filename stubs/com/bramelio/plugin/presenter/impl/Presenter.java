// Stand-in for the pay plug-in's presenter (outside code): receives a model's task results.
package com.bramelio.plugin.presenter.impl;

import com.bramelio.plugin.core.task.dto.TaskMessage;

public interface Presenter {
	void modelCallBack(TaskMessage taskMessage);
}

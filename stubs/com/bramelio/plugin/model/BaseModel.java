// Stand-in for the pay plug-in's model base class (outside code): holds the presenter that task
// results go back to.
package com.bramelio.plugin.model;

import android.app.ProgressDialog;

import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.presenter.impl.Presenter;

public abstract class BaseModel {
	protected Presenter visitor;
	protected ProgressDialog progressDialog;

	public BaseModel(Presenter presenter, ProgressDialog progressDialog) {
		this.visitor = presenter;
		this.progressDialog = progressDialog;
	}

	public abstract void taskCallBack(TaskMessage taskMessage);
}

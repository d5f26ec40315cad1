/*
 * Holds per-request data tied to a RequestActivity: the return type code, a fastjson
 * TypeReference, request identifiers, the raw response string and parsed RetData, and three toast
 * flags. The constructor can open a spinner ProgressDialog on that activity, and hideProgress
 * dismisses it. The success handlers and the Handler are not stored here; they are looked up from
 * the activity on every call.
 */
package cn.alrarel.baselib.util;

import android.app.ProgressDialog;
import android.os.Handler;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;

import com.alibaba.fastjson.TypeReference;

public class WhenData {
	private int retType;
	private String whichRequest;
	private String whichRequestSeq;
	private String retStr;
	private TypeReference typeReference;
	private RetData retData;
	/**
	 * Defaults: successToast and unsuccessMessageToast are off and failToast is on; the setters
	 * change them.
	 */
	private boolean successToast=false;
	private boolean unsuccessMessageToast=false;

	private boolean failToast=true;
	private RequestActivity requestActivity;

	public boolean isSuccessToast() {
		return successToast;
	}

	public boolean isUnsuccessMessageToast() {
		return unsuccessMessageToast;
	}

	public void setUnsuccessMessageToast(boolean unsuccessMessageToast) {
		this.unsuccessMessageToast = unsuccessMessageToast;
	}

	public void setSuccessToast(boolean successToast) {
		this.successToast = successToast;
	}

	public boolean isFailToast() {
		return failToast;
	}

	public void setFailToast(boolean failToast) {
		this.failToast = failToast;
	}

	public WhenData(RequestActivity requestActivity,int retType, TypeReference typeReference,boolean showProgress) {
		this.requestActivity=requestActivity;
		this.retType = retType;
		this.typeReference = typeReference;
		// Called last, so requestActivity is already set when the dialog is built.
		this.showProgress(showProgress);
	}


	public int getRetType() {
		return retType;
	}

	public void setRetType(int retType) {
		this.retType = retType;
	}

	public RetData getRetData() {
		return retData;
	}

	public void setRetData(RetData retData) {
		this.retData = retData;
	}

	/**
	 * Fetched from the activity on each call, so requestActivity must not be null.
	 */
	public HandleSuccess getHandleSuccess() {
		return requestActivity.getHandleSuccess();
	}

	public HandleSuccessSeq getHandleSuccessSeq() {
		return requestActivity.getHandleSuccessSeq();
	}

	public RequestActivity getRequestActivity() {
		return requestActivity;
	}

	public String getRetStr() {
		return retStr;
	}

	public void setRetStr(String retStr) {
		this.retStr = retStr;
	}

	public TypeReference getTypeReference() {
		return typeReference;
	}

	public void setTypeReference(TypeReference typeReference) {
		this.typeReference = typeReference;
	}

	public String getWhichRequest() {
		return whichRequest;
	}

	public void setWhichRequest(String whichRequest) {
		this.whichRequest = whichRequest;
	}

	public String getWhichRequestSeq() {
		return whichRequestSeq;
	}

	public void setWhichRequestSeq(String whichRequestSeq) {
		this.whichRequestSeq = whichRequestSeq;
	}
	/**
	 * Set by showProgress and cleared by hideProgress.
	 */
	private ProgressDialog pd ;

	public void showProgress(boolean showProgress){
		if(showProgress){
			if (this.requestActivity != null) {
				pd = new ProgressDialog(requestActivity);
			}

			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			// The dialog is shown only while the activity reports isActive; otherwise it is
			// created but stays hidden.
			if(this.requestActivity!=null && this.requestActivity.isActive()) {
				pd.show();
			}
		}
	}
	public void hideProgress(){
		// pd is dismissed and cleared only if it is showing, so a second call does nothing.
		if(pd!=null && pd.isShowing()){
			pd.dismiss();
			pd=null;
		}
	}

	public Handler getHandler() {
		return requestActivity.getHandler();
	}
}

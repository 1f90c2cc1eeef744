package com.galderel.module.live;

import com.tencent.imsdk.v2.V2TIMCallback;

final class ImManagerClosure2 implements V2TIMCallback{
	@Override
	public void onError(int code, String desc) {
	}

	@Override
	public void onSuccess() {
	}
}

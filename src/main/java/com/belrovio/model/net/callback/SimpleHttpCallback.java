/*
 * Base callback for results extending BaseEntity. success does nothing unless overridden, and
 * error ignores code and passes msg to ToastUtils.show with the stored context.
 */
package com.belrovio.model.net.callback;

import android.content.Context;

import com.belrovio.entity.BaseEntity;
import com.belrovio.util.ToastUtils;

public class SimpleHttpCallback<T extends BaseEntity> {
    protected Context context;

    public SimpleHttpCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void success(T entity) {
    }

    public void error(int code, String msg) {
        ToastUtils.show(context, msg);
    }
}

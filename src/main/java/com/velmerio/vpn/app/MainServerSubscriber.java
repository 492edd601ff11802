/*
 * Receives the first probe's result in AppDelegate's fallback chain. Success leaves the global
 * domain as it is, while an error passes the failure to the shared RxErrorHandler and then starts
 * checkBackupServer.
 */
package com.velmerio.vpn.app;

import android.content.Context;

import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class MainServerSubscriber extends ErrorHandleSubscriber<MessageBean> {
    private AppDelegate delegate;
    private Context context;

    MainServerSubscriber(AppDelegate delegate, RxErrorHandler rxErrorHandler, Context context) {
        super(rxErrorHandler);
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void onNext(MessageBean s) {
        // Nothing changes the domain here, so requests keep using the domain that was in effect
        // when the probe ran.
        f_2.b("Tomorrow", "主服务器可用");
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        f_2.b("Tomorrow", "主服务器不可用--使用备用服务器2");
        delegate.checkBackupServer(context);
    }
}

/*
 * Handles the third and final probe in AppDelegate's fallback chain. A response sets backup server
 * 3 as the global domain, while an error is only passed to the shared RxErrorHandler, because this
 * subscriber calls nothing further.
 */
package com.velmerio.vpn.app;

import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.jess.arms.d.f_2;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class LastBackupServerSubscriber extends ErrorHandleSubscriber<MessageBean> {
    private AppDelegate delegate;

    LastBackupServerSubscriber(AppDelegate delegate, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.delegate = delegate;
    }

    @Override
    public void onNext(MessageBean s) {
        f_2.b("Tomorrow", "备用服务器3可用");
        // Sets the same domain that checkLastBackupServer already switched to before sending the
        // probe.
        RetrofitUrlManager.getInstance().setGlobalDomain("https://backup3.example/");
    }

    @Override
    public void onError(Throwable t) {
        // Nothing else is tried after this, so the global domain stays on backup server 3.
        super.onError(t);
        f_2.b("Tomorrow", "服务器3不可用");
    }
}

/*
 * Handles the result of the second probe in AppDelegate's server fallback chain. A response keeps
 * backup server 2 as the global domain, while an error moves the chain on to the last backup
 * server through the stored delegate and context.
 */
package com.velmerio.vpn.app;

import android.content.Context;

import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.jess.arms.d.f_2;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class BackupServerSubscriber extends ErrorHandleSubscriber<MessageBean> {
    private AppDelegate delegate;
    /**
     * Kept so it can be passed back into AppDelegate.checkLastBackupServer when this probe fails.
     */
    private Context context;

    BackupServerSubscriber(AppDelegate delegate, RxErrorHandler rxErrorHandler, Context context) {
        super(rxErrorHandler);
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void onNext(MessageBean s) {
        f_2.b("Tomorrow", "备用服务器2可用");
        RetrofitUrlManager.getInstance().setGlobalDomain("https://backup2.example/");
    }

    @Override
    public void onError(Throwable t) {
        // The error goes to the shared RxErrorHandler before the fallback to server 3 starts.
        super.onError(t);
        f_2.b("Tomorrow", "备用服务器2不可用--使用备用服务器3");
        delegate.checkLastBackupServer(context);
    }
}

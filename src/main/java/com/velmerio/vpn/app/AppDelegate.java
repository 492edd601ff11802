/*
 * Runs app startup work and then probes server availability in a fixed fallback order.
 * checkMainServer goes first; if its request fails, MainServerSubscriber calls checkBackupServer,
 * and that failure in turn makes BackupServerSubscriber call checkLastBackupServer. Each backup
 * check points RetrofitUrlManager's global domain at its server before sending the same
 * AliveApi.checkAlive request, so the domain left in place is the one later requests use. The
 * subscribers hold this delegate so they can call back into it, and onCreate also stores the
 * RefWatcher that FragmentLifecycleLogger later reads.
 */
package com.velmerio.vpn.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velmerio.vpn.app.security.KeyStoreCipher;
import com.velmerio.vpn.mvp.model.api.AliveApi;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.onesignal.OneSignal;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description App 生命周期回调,负责启动时的初始化,并依次检查主服务器和备用服务器是否可用
 */
public class AppDelegate implements com.jess.arms.base.delegate.AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // LeakCanary 的分析进程中不做初始化
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // LeakCanary's heap-analysis process also runs onCreate, and returning here keeps the
            // key store setup, the server probes and the push and chat SDK setup out of that
            // process.
            return;
        }
        KeyStoreCipher.getInstance().initKeyStore(application);
        // 缓存一个不做检测的 RefWatcher
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        // The probe is asynchronous, so the SDK setup below runs without waiting for any server
        // answer.
        checkMainServer(application);
        //Initialize OneSignal
        OneSignal.a_2 osb = OneSignal.f(application);
        osb.a(OneSignal.OSInFocusDisplayOption.Notification);
        osb.a(true);
        osb.a();

        FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY");
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        Freshchat.getInstance(application).init(freshchatConfig);
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    /**
     * Probes without touching the global domain, so the request goes to whatever domain is
     * currently in effect, which at startup is the base URL from GlobalConfiguration; a failure
     * makes MainServerSubscriber move on to checkBackupServer.
     */
    public void checkMainServer(Context context) {
        // The alive request is subscribed on the io scheduler and observed on the main thread, so
        // the subscriber callbacks, which may start the next probe, run on the main thread.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .a(AliveApi.class)
                .checkAlive()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainServerSubscriber(this, ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler(), context));
    }

    public void checkBackupServer(Context context) {
        // The domain is switched before the request is built so that this probe itself goes to
        // backup server 2; it stays switched after a failure until checkLastBackupServer replaces
        // it.
        RetrofitUrlManager.getInstance().setGlobalDomain("https://backup2.example/");
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .a(AliveApi.class)
                .checkAlive()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackupServerSubscriber(this, ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler(), context));
    }

    public void checkLastBackupServer(Context context) {
        // This is the end of the chain: after this switch no further probe is started, so this
        // domain stays set whatever the outcome.
        RetrofitUrlManager.getInstance().setGlobalDomain("https://backup3.example/");
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .a(AliveApi.class)
                .checkAlive()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LastBackupServerSubscriber(this, ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()));
    }

}

package com.free.bitcoin.miner.btc.main;

import android.app.Application;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.WalletFragment;

/**
 * The application. It keeps the wallet screen that is open, so that a withdrawal can ask it to
 * refetch.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, before any activity is created. It is null until then.
     */
    private static MyApplication instance;
    public WalletFragment walletFragment;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

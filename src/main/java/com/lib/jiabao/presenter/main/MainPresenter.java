package com.lib.jiabao.presenter.main;

import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.MainActivity;

/** Presenter of MainActivity; the tabs load their own data. */
public class MainPresenter extends BasePresenter<MainActivity> {
}

package com.lib.jiabao.presenter.main.business;

import com.lib.jiabao.presenter.base.BasePresenter;
import com.lib.jiabao.view.main.business.ConsumptionActivity;

/** Presenter of ConsumptionActivity; its two pages load their own data. */
public class ConsumptionPresenter extends BasePresenter<ConsumptionActivity> {
}

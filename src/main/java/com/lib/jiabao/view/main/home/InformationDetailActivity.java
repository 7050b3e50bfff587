package com.lib.jiabao.view.main.home;

import com.lib.jiabao.modules.home.WebActivity;

/** One news article: the page in the "url" extra. */
public class InformationDetailActivity extends WebActivity {
}

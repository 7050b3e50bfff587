package com.lib.jiabao.view.main.home;

/** Web page screen opened with "url" and "title" extras. */
public class WebActivity extends com.lib.jiabao.modules.home.WebActivity {
}

package com.lib.jiabao.modules.home

/** Adapter of the home page's goods list; the page declares it but does not show the list yet. */
class GoodsAdapter

package com.lanlatro.httplib.model

/** A home banner image; id (header banners) or relationId (special banners) names the goods it opens. */
data class HeaderBanner(val id: String?, val cover: String?, val relationId: String?)

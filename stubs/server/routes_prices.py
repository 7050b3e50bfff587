"""Endpoints of the price list, the sorting guide, the knowledge list and the older home screens.
Icons are stored once under "category_icons": sent as their image data (data: URLs) in the lists, and as
PNG files at /common/image/<name>.png for the covers the app fetches from this server."""
import base64
import api_server
from api_server import route, ok, fail, DB, ROUTES, login_required

PAGE = 5  # knowledge articles per page


def with_icons(x):
    if isinstance(x, list):
        return [with_icons(i) for i in x]
    if isinstance(x, dict):
        return {k: DB["category_icons"].get(v, v) if k in ("icon", "cover") else with_icons(v) for k, v in x.items()}
    return x


@route("/common/category/price-list")
def price_list(req):
    return ok({"list": with_icons(DB["price_categories"])})


@route("/common/category/tree")
def category_tree(req):
    return ok({"list": with_icons(DB["sort_guide"])})


@route("/common/category/waste-small-list")
def waste_small_list(req):
    kinds = [k for c in DB["price_categories"] for k in c["children"]]
    return ok({"list": with_icons([{"name": k["name"], "icon": k["icon"], "price": k["guidance_price"] if k["price_type"] == 0
                                    else k["min_price"] + "-" + k["max_price"]} for k in kinds])})


@route("/customer/homepage/knowledge-list")
def knowledge_list(req):
    page = int(req["params"].get("page") or 1)
    return ok({"list": with_icons(DB["knowledge_articles"][(page - 1) * PAGE:page * PAGE])}, currPage=page)


@route("/customer/homepage/banner")
def banner(req):
    return ok({"list": DB["homepage_banners"]})


@route("/customer/homepage/tab-bar")
@login_required
def tab_bar(req, user):
    unread = ROUTES.get("/customer/message/unread")  # the message centre's own count, where it is served
    data = unread(req).get("data") if unread else None
    return ok({"message_unread": (data or {}).get("messageUnread") or 0})


@route("/customer/homepage/activity")
def activity(req):
    return ok(DB["home_activity"]) if DB.get("home_activity") else fail("暂无活动")


def image(name):
    return lambda req: base64.b64decode(DB["category_icons"][name].split(",", 1)[1])


for name in DB["category_icons"]:
    route("/common/image/%s.png" % name)(image(name))

_send = api_server.Handler._send


def _send_image(self, status, obj):
    """Images (bytes answers) go out as PNG; everything else as before."""
    if not isinstance(obj, bytes):
        return _send(self, status, obj)
    self.send_response(status)
    self.send_header("Content-Type", "image/png")
    self.send_header("Content-Length", str(len(obj)))
    self.end_headers()
    self.wfile.write(obj)


api_server.Handler._send = _send_image

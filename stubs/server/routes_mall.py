"""Endpoints of the green-pay screens: the mall, exchange and recycling points near a position
(nearest first, within RADIUS km, distance as text), the mall's web pages (index and goods) and the
身边 tab's page of the points."""
import html, math
import api_server
from api_server import route, ok, fail, DB

RADIUS = 20


def km(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(a))


def nearby(kind):
    def answer(req):
        try:
            lng, lat = float(req["params"]["longitude"]), float(req["params"]["latitude"])
        except (KeyError, ValueError):
            return fail("定位失败，请稍后再试")
        rows = sorted(((km(lat, lng, p["lat"], p["lng"]), p) for p in DB[kind]), key=lambda r: r[0])
        return ok({"list": [dict(block=p["block"], address=p["address"], distance="%.2fkm" % d)
                            for d, p in rows if d <= RADIUS]})
    return answer


POINTS = (("mall-point", "mall_points", "积分商店"), ("exchange-point", "exchange_points", "换购中心"),
          ("recycling-point", "recycling_sites", "回收站"), ("collection-point", "collection_points", "回收点"))
for path, kind, _ in POINTS:
    route("/customer/homepage/" + path)(nearby(kind))


def page(title, body):
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            '<title>%s</title></head><body>%s</body></html>' % (html.escape(title), body))


@route("/h5/mall/index.html")
def mall(req):
    return page("商城", "<h3>绿叶币商城</h3>" + "".join(
        '<p><a href="goods.html?id=%d">%s</a> %s绿叶币</p>' % (g["id"], html.escape(g["name"]), g["price"])
        for g in DB["mall_goods"]))


@route("/h5/aside/index.html")
def aside(req):
    return page("身边", "".join("<h3>%s</h3>" % title + "".join(
        "<p>%s %s</p>" % (html.escape(p["block"]), html.escape(p["address"])) for p in DB[kind])
        for _, kind, title in POINTS))


@route("/h5/mall/goods.html")
def goods(req):
    g = next((g for g in DB["mall_goods"] if str(g["id"]) == req["params"].get("id")), None)
    if g is None:
        return page("商城", '<p>商品不存在</p><a href="index.html">返回商城</a>')
    return page(g["name"], "<h3>%s</h3><p>%s绿叶币</p><p>%s</p>" % (html.escape(g["name"]), g["price"], html.escape(g["intro"])))


_send = api_server.Handler._send


def _send_page(self, status, obj):
    """Pages (str answers) go out as HTML; everything else as JSON."""
    if not isinstance(obj, str):
        return _send(self, status, obj)
    data = obj.encode("utf-8")
    self.send_response(status)
    self.send_header("Content-Type", "text/html; charset=utf-8")
    self.send_header("Content-Length", str(len(data)))
    self.end_headers()
    self.wfile.write(data)


api_server.Handler._send = _send_page

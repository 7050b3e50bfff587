"""Endpoints of the home tab and the pages it opens: home data by area, weather, goods, news, messages,
low-carbon travel, nearest points, areas, the green-coin balance and its records."""
import math, time, uuid
from api_server import route, ok, fail, DB, user_of, login_required
from routes_mall import km

START = time.time()
URL_TOKENS = {}  # user id -> token of the web pages
PAGE = 10


def cover(key):
    return DB["covers"].get(key, "")


def area_of(name):
    return next((a for a in DB["areas"] if a["name"] == name), None)


def ago_text(at):
    minutes = int((time.time() - at) // 60)
    for unit, size in (("天", 1440), ("小时", 60)):
        if minutes >= size:
            return "%d%s前" % (minutes // size, unit)
    return "%d分钟前" % max(minutes, 1)


@route("/customer/homepage/index")
def home_index(req):
    area = req["params"].get("area", "")
    feed = sorted((o for o in DB["recent_orders"] if area in ("", o["area"])), key=lambda o: o["ago"])
    month = [o for o in feed if o["ago"] < 30 * 1440]
    banners = lambda place: [dict(b, cover=cover(b["cover"])) for b in DB["home_banners"][place]]
    return ok(dict(headerBanner=banners("header"), specialBanner=banners("special"),
                   orderList=[dict(nickname=o["nickname"], avatar=cover(o["avatar"]), content=o["content"],
                                   time=ago_text(START - o["ago"] * 60)) for o in feed[:20]],
                   recyclingCount=dict(count=len(month), user_count=len({o["nickname"] for o in month}))))


@route("/customer/homepage/weather")
def weather(req):
    return ok(dict(observe=DB["weather"].get(req["params"].get("area", ""))))


@route("/customer/homepage/goods")
def home_goods(req):
    return ok([dict(id=g["id"], title=g["title"], cover=cover(g["cover"])) for g in DB["goods"]])


@route("/customer/goods/detail-url")
def goods_url(req):
    goods = next((g for g in DB["goods"] if g["id"] == req["params"].get("goods_id")), None)
    return ok(dict(url=goods["url"])) if goods else fail("商品不存在")


@route("/customer/homepage/news")
def news(req):
    page = max(int(req["params"].get("page") or 1), 1)
    items = sorted(DB["news"], key=lambda n: -int(n["updated_at"]))
    rows = [dict(n, cover=cover(n["cover"])) for n in items[(page - 1) * PAGE:page * PAGE]]
    return ok(dict(list=rows), totalPage=str(math.ceil(len(items) / PAGE)))


def messages_of(user):
    return [m for m in DB["messages"] if user and m["user_id"] == user["id"]]


@route("/customer/message/unread")
def unread(req):
    return ok(dict(messageUnread=sum(not m["read"] for m in messages_of(user_of(req)))))


@route("/customer/message/list")
@login_required
def message_list(req, user):
    return ok(dict(list=[dict(title=m["title"], content=m["content"], created_at=m["created_at"])
                         for m in messages_of(user)]))


@route("/customer/user/url-token")
def url_token(req):
    user = user_of(req)
    if user is None:
        return ok(dict(url_token="", carbon_url=""))
    token = URL_TOKENS.setdefault(user["id"], uuid.uuid4().hex)
    return ok(dict(url_token=token, carbon_url=DB["carbon_page"] + "?token=" + token))


def trips_of(user):
    return [t for t in DB["carbon_trips"] if user and t["user_id"] == user["id"]]


@route("/customer/homepage/carbon-travel")
def carbon_travel(req):
    trips = trips_of(user_of(req))
    return ok(dict(orderNum=str(len(trips)), orderWeight="%g" % sum(t["weight"] for t in trips),
                   carbonIntegral=str(sum(t["integral"] for t in trips))))


@route("/customer/homepage/nearby-point")
def nearby_point(req):
    p = req["params"]
    area = area_of(p.get("area"))
    if area is None:
        return fail("该地区暂未开通回收服务")
    lat, lng = float(p["lat"]), float(p["lng"])
    dist = lambda x: km(lat, lng, x["lat"], x["lng"])
    point = min(DB["recycling_sites"], key=dist)  # the first rows of the lists the card opens
    mall = min(DB["exchange_points"], key=dist)
    return ok(dict(startWeight=area["start_weight"], blockDistance="%.1f" % dist(point),
                   mallName=mall["block"], mallDistance="%.1f" % dist(mall)))


@route("/common/area/list")
def area_list(req):
    return ok([{k: a[k] for k in ("name", "province", "city", "lat", "lng")} for a in DB["areas"]])


def records_of(user):
    return [dict(r, created_at=time.strftime("%Y-%m-%d %H:%M", time.localtime(START - r["days_ago"] * 86400)))
            for r in DB["green_records"] if r["user_id"] == user["id"]]


@route("/customer/user/balance")
@login_required
def balance(req, user):
    orders = [o for o in DB.get("orders", []) if o.get("user_id") == user["id"]]
    weight = sum(float(i.get("weight") or 0) for o in orders for i in o.get("list") or o.get("orderList") or [])
    return ok(dict(balance=str(sum(r["amount"] for r in records_of(user))),
                   carbon_credits=str(sum(t["integral"] for t in trips_of(user))),
                   recovery_num=str(len(orders)), recovery_weight="%g" % weight))


@route("/customer/user/green-exchange")
@login_required
def green_exchange(req, user):
    month = req["params"].get("month", "")
    return ok(dict(list=[dict(title=r["title"], content="%+d" % r["amount"], created_at=r["created_at"])
                         for r in records_of(user) if r["created_at"].startswith(month)]))
